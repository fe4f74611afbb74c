/*
 * Shows a list of charging cards and lets the user report a card lost, reactivate it, view where
 * it can be used, or view its charging records. A single states flag, fixed at construction,
 * decides for every row whether the action label offers a loss report or an activation. getView
 * binds each row through a cached holder and attaches click handlers. Confirming the action dialog
 * calls CardInvalid or CardActive, which send the chip number to the server and, on success, open
 * ChargingCardActivity and finish the host screen. The scope and record handlers query the server
 * and open a detail activity only when the returned list is non-empty.
 */
package com.torsanor.app.renwochong.adapter;

import com.torsanor.app.renwochong.http.URLUtils;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.Card;
import com.torsanor.app.renwochong.bean.Order;
import com.torsanor.app.renwochong.ui.CardRecordOrderActivity;
import com.torsanor.app.renwochong.ui.CardScopeActivity;
import com.torsanor.app.renwochong.ui.ChargingCardActivity;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.dialog.MyDialogCancel;
import com.torsanor.app.renwochong.ui.dialog.MyDialogImg;
import com.torsanor.app.renwochong.ui.dialog.MyDialogSuccessImg;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 充电卡列表
 */

public class CardActiveAdapter extends ArrayAdapter<Card> {
    private ItemOnClickListener mItemOnClickListener;
    private int newResourceId;
    /**
     * Applies to all rows alike: 0 shows the card as active with a loss-report action, and 1 shows
     * it as lost with an activate action. Any other value leaves the status and action texts from
     * the layout, yet a tap on the action label still takes the activation branch.
     */
    private int states;
    /**
     * The context is cast to Activity by every request and by the success handlers, so an Activity
     * must be passed here.
     */
    public CardActiveAdapter(Context context, int resourceId, List<Card> objects, int states) {
        super(context, resourceId, objects);
        this.newResourceId = resourceId;
        this.states = states;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder2 viewHolder;

        // A recycled row already carries its holder in the tag set below, so the findViewById
        // lookups run only once per inflated row.
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder2) convertView.getTag();
        } else {
            viewHolder = new ViewHolder2();
            view = LayoutInflater.from(getContext()).inflate(R.layout.card_item,
                    parent,
                    false);
            Context context = getContext();
            // If a lookup fails here, the holder field stays null, and the setText calls further
            // down throw into the outer catch, which leaves that row unbound.
            try {
                viewHolder.cardNum= view.findViewById(R.id.cardNum);
                viewHolder.cardStatus= view.findViewById(R.id.cardStatus);
                viewHolder.cardBusiness= view.findViewById(R.id.cardBusiness);
                viewHolder.cardState= view.findViewById(R.id.cardState);
                viewHolder.scopeTv= view.findViewById(R.id.scopeTv);
                viewHolder.recordTv= view.findViewById(R.id.recordTv);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Stores the holder on the view so that a later call receiving this view as
            // convertView can reuse it.
            view.setTag(viewHolder);
        }

        // Any exception while binding is only printed, and the view is still returned, possibly
        // with only some of its fields filled.
        try {
            viewHolder.cardNum.setText(getItem( position).getCardChipNo());
            viewHolder.cardBusiness.setText(getItem( position).getCommName());
            // For states 0 the action label is the loss report, and the status label reads as
            // activated.
            if(states ==0){
                viewHolder.cardState.setText("卡挂失");
                viewHolder.cardState.setTextColor(getContext().getResources().getColor(R.color.card_loss));
                viewHolder.cardStatus.setText("已激活");
                viewHolder.cardStatus.setTextColor(getContext().getResources().getColor(R.color.white));

            }else if(1 == states)
            {
                viewHolder.cardState.setText("卡解挂");
                viewHolder.cardState.setTextColor(getContext().getResources().getColor(R.color.headbackground));
                // Only this branch replaces the status background. Because states never changes
                // for the adapter, a recycled row never carries a background from the other case.
                viewHolder.cardStatus.setBackground(getContext().getResources().getDrawable(R.drawable.text_bg_unable));
                viewHolder.cardStatus.setText("已挂失");
                viewHolder.cardStatus.setTextColor(getContext().getResources().getColor(R.color.white));
            }


            // Listeners are attached again on every bind, so a recycled row drops the handler for
            // its old position and uses the current one.
            viewHolder.scopeTv.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The card number goes in as the vin argument, and the chip number goes in as
                    // cardNo. The request sends the first of these, so the server receives
                    // getCardNo under the key "cardNo".
                    getRangeOfCardUsed(getItem(position).getCardNo(), getItem(position).getCardChipNo(),states,getItem( position).getCommName());

                }
            });

            viewHolder.recordTv.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    queryOrderListOfCard(getItem(position).getCardNo(), getItem(position).getCardChipNo(),states,getItem( position).getCommName());
                }
            });

            viewHolder.cardState.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The same states flag that chose the label text also chooses which
                    // confirmation dialog and which request follow the tap.
                    if(states == 0){
                        final MyDialogCancel roundCornerDialog = new MyDialogCancel(getContext());
                        roundCornerDialog.setTitle("提示");
                        roundCornerDialog.setMessage("您将对卡号为"+getItem( position).getCardChipNo()+getItem( position).getCommName()+"集团所属的充电卡进行挂失，挂失后将不能正常使用，确定要继续挂失吗？");
                        roundCornerDialog.setConfirmText("确定");
                        roundCornerDialog.setCancelText("取消");
                        roundCornerDialog.setConfirmListener(new MyDialogCancel.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {
                                // The item is read again when the dialog is confirmed, not when it
                                // was opened, so the chip number comes from whatever sits at this
                                // position at that moment.
                                CardInvalid(getItem( position).getCardChipNo());
                            }
                        });
                        // Cancelling the dialog, for example with the back key, only dismisses it
                        // and sends no request.
                        roundCornerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                roundCornerDialog.dismiss();
                            }
                        });
                        roundCornerDialog.show();

                    }
                    else
                    {
                        // Every value other than 0 ends up here, so the confirmation offers
                        // activation.
                        final MyDialogCancel roundCornerDialog = new MyDialogCancel(getContext());
                        roundCornerDialog.setTitle("提示");
                        roundCornerDialog.setMessage("您将对卡号为"+
                                getItem( position).getCardChipNo()+ getItem( position).getCommName()+"所属的充电卡进行激活，确定要继续激活吗？");
                        roundCornerDialog.setConfirmText("确定");
                        roundCornerDialog.setCancelText("取消");
                        roundCornerDialog.setConfirmListener(new MyDialogCancel.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {
                                CardActive(getItem( position).getCardChipNo());
                            }
                        });
                        roundCornerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                roundCornerDialog.dismiss();
                            }
                        });
                        roundCornerDialog.show();

                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;

    }
    /**
     * Stores the listener. getView wires its row clicks directly to the request methods below.
     */
    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener){
        this.mItemOnClickListener = mItemOnClickListener;
    }

    public interface ItemOnClickListener{
        void itemOnClickListener(View electricity, String vin);
    }

    /**
     * Caches the six text views of a card_item row so that recycled rows skip the lookups.
     */
    public class ViewHolder2 {
        public TextView cardState;
        public TextView cardNum;
        public TextView cardStatus,cardBusiness;
        public TextView scopeTv,recordTv;

    }

    /**
     * Reports the card as lost by sending its chip number as a GET request to card/online/invalid.
     * The failure and start callbacks are empty, so a network error shows the user nothing.
     */
    public void CardInvalid(String cardChipNo){

        RequestParams params = new RequestParams();
        params.add( "cardChipNo", cardChipNo);

        AsyncHttpUtil.ParamsGet((Activity) getContext() , URLUtils.BASE_URL + "card/online/invalid"  , params, new AsyncHttpUtil.InternetResultListener() {

            @Override
            public void onPostFailure(Throwable error, String content) {

            }

            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int code, Object o) {

                try {
                    // A code of 0 means the request was accepted, and o is then expected to be an
                    // Integer result. If o is null, unboxing it for the comparison throws into the
                    // catch.
                    if (code == 0) {

                        // -1: the card still has unprocessed orders
                        Integer success =(Integer)o;
                        // Any integer other than -1 counts as a successful loss report.
                        if(success == -1){
                            final MyDialogImg roundCornerDialog = new MyDialogImg(getContext());
                            roundCornerDialog.setTitle("");
                            roundCornerDialog.setMessage("充电卡订单尚未处理，需订单处理后，再挂失");
                            roundCornerDialog.setConfirmText("确定");
                            roundCornerDialog.setConfirmListener(new MyDialogImg.ConfirmListener() {
                                @Override
                                public void onConfirmClick() {
                                    roundCornerDialog.dismiss();

                                }
                            });
                            roundCornerDialog.show();

                        }
                        else{
                            final MyDialogSuccessImg roundCornerDialog = new MyDialogSuccessImg(getContext());
                            roundCornerDialog.setTitle("");
                            roundCornerDialog.setMessage("挂失成功");
                            roundCornerDialog.setConfirmText("确定");
                            roundCornerDialog.setConfirmListener(new MyDialogSuccessImg.ConfirmListener() {
                                @Override
                                public void onConfirmClick() {
                                    roundCornerDialog.dismiss();
                                    // Opens a new ChargingCardActivity and finishes the host
                                    // activity. This is why the adapter's context has to be that
                                    // Activity.
                                    Intent intent = new Intent(getContext(), ChargingCardActivity.class);
                                    getContext().startActivity(intent);
                                    ((Activity) getContext()).finish();

                                }
                            });
                            roundCornerDialog.show();
                        }
                    }
                    else {
                        // A non-zero code carries the server's message in o, and it is shown as
                        // is. A null message reads as "null", because it is turned into text by
                        // string concatenation.
                        Log.d("ACCOUNT", o + "");
                        final MyDialogImg roundCornerDialog = new MyDialogImg(getContext());
                        roundCornerDialog.setTitle("操作失败");
                        roundCornerDialog.setMessage(o+"");
                        roundCornerDialog.setConfirmText("确定");
                        roundCornerDialog.setConfirmListener(new MyDialogImg.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {
                                roundCornerDialog.dismiss();

                            }
                        });
                        roundCornerDialog.show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Activates the card by sending the chip number as a POST to card/online/active, while the
     * loss report uses GET. On code 0 the content of o is not examined, and the success dialog
     * always follows.
     */
    public void CardActive(String cardChipNo){

        RequestParams params = new RequestParams();
        params.add( "cardChipNo", cardChipNo);

        AsyncHttpUtil.ParamsPost((Activity) getContext() , URLUtils.BASE_URL + "card/online/active"  , params, new AsyncHttpUtil.InternetResultListener() {

            @Override
            public void onPostFailure(Throwable error, String content) {

            }

            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int code, Object o) {

                try {
                    // The success dialog then opens a new ChargingCardActivity and finishes the
                    // host activity, as after a loss report.
                    if (code == 0) {

                        {
                            final MyDialogSuccessImg roundCornerDialog = new MyDialogSuccessImg(getContext());
                            roundCornerDialog.setTitle("");
                            roundCornerDialog.setMessage("激活成功");
                            roundCornerDialog.setConfirmText("确定");
                            roundCornerDialog.setConfirmListener(new MyDialogSuccessImg.ConfirmListener() {
                                @Override
                                public void onConfirmClick() {
                                    roundCornerDialog.dismiss();
                                    Intent intent = new Intent(getContext(), ChargingCardActivity.class);
                                    getContext().startActivity(intent);
                                    ((Activity) getContext()).finish();

                                }
                            });
                            roundCornerDialog.show();
                        }
                    }
                    else {

                        Log.d("ACCOUNT", o + "");
                        final MyDialogImg roundCornerDialog = new MyDialogImg(getContext());
                        roundCornerDialog.setTitle("操作失败");
                        roundCornerDialog.setMessage(o+"");
                        roundCornerDialog.setConfirmText("确定");
                        roundCornerDialog.setConfirmListener(new MyDialogImg.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {
                                roundCornerDialog.dismiss();

                            }
                        });
                        roundCornerDialog.show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The vin parameter actually holds the card number from getCardNo, and it is sent under the
     * key "cardNo". The request asks only to check whether records exist, using fixed values 1 and
     * 10 for _index and _size. The detail screen receives all four arguments.
     */
    public void queryOrderListOfCard(String vin, String cardNo, int states,String commName) {

        RequestParams param = new RequestParams();
        param.add("cardNo", vin);
        param.add("_index", "1");
        param.add("_size", "10");

        AsyncHttpUtil.ParamsGet((Activity) getContext(), URLUtils.BASE_URL + "charging/queryOrderListOfCard",
                param, new AsyncHttpUtil.InternetResultListener() {

                    @Override
                    public void onPostStart() {

                    }

                    @Override
                    public void onPostSuccess(int code, Object o) {

                        try {
                            if (code == 0) {

                                List<Order> orders = new ArrayList();
                                List<Order> orders2 = new ArrayList();
                                // The raw result is treated as a list. The ObjectMapper's
                                // convertValue then turns each element into an Order, so
                                // map-shaped JSON items become beans.
                                List<Order> list = (List<Order>) o;
                                Order[] orders3 = JsonUtils.getObjectMapper().convertValue(list, Order[].class);
                                orders.addAll(Arrays.asList(orders3));

                                // An empty result only shows a toast. Otherwise
                                // CardRecordOrderActivity opens with vin, cardNo, cardStatus
                                // (states as text, for example "0") and cardName.
                                if (orders.size() == 0) {
                                    Toast.makeText(getContext(), "暂无充电卡使用记录", Toast.LENGTH_SHORT).show();
                                }else{
                                    Intent intent = new Intent(getContext(), CardRecordOrderActivity.class);
                                    Bundle bundle=new Bundle();
                                    bundle.putString("vin", vin);
                                    bundle.putString("cardNo", cardNo);
                                    bundle.putString("cardStatus", String.valueOf(states));
                                    bundle.putString("cardName", commName);
                                    intent.putExtras(bundle);
                                    getContext().startActivity(intent);                                }

                            } else {
                                // A non-zero code shows o directly as the toast text.
                                Toast.makeText(getContext(), "" + o, Toast.LENGTH_SHORT).show();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onPostFailure(Throwable throwable, String s) {


                    }
                });


    }

    /**
     * Passes the same four values as queryOrderListOfCard and sends vin, the card number, as
     * "cardNo". It opens CardScopeActivity with the same bundle keys, but only when the returned
     * list is non-empty.
     */
    public void getRangeOfCardUsed(String vin, String cardNo, int states, String commName) {

        RequestParams param = new RequestParams();
        param.add("cardNo", vin);
        AsyncHttpUtil.ParamsGet((Activity) getContext() ,   URLUtils.BASE_URL + "site/getRangeOfCardUsed",
                param, new AsyncHttpUtil.InternetResultListener() {

                    @Override
                    public void onPostStart() {

                    }

                    @Override
                    public void onPostSuccess(int code, Object o) {

                        // As in queryOrderListOfCard, a non-zero code shows o as a toast.
                        // Otherwise o is cast straight to a list. When o is null or not a list,
                        // the cast or size() throws into the catch, which only prints the trace,
                        // so the user sees nothing.
                        try {
                                if (code != 0) {
                                    Toast.makeText(getContext(), "" + o, Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                List<Order> orders = new ArrayList();
                                List<Order> orders2 = new ArrayList();
                                List<Order> list = (List<Order>) o;
                                // This check only tests whether the list is empty. The elements
                                // are not converted, and the list itself is not passed on to the
                                // next screen.
                                if (list.size() == 0) {
                                    Toast.makeText(getContext(), "暂无充电卡使用范围", Toast.LENGTH_SHORT).show();
                                }else{
                                    Intent intent = new Intent(getContext(), CardScopeActivity.class);
                                    Bundle bundle=new Bundle();
                                    bundle.putString("vin", vin);
                                    bundle.putString("cardNo", cardNo);
                                    bundle.putString("cardStatus", String.valueOf(states));
                                    bundle.putString("cardName", commName);
                                    intent.putExtras(bundle);
                                    getContext().startActivity(intent);
                                }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onPostFailure(Throwable throwable, String s) {


                    }
                });


    }

}
