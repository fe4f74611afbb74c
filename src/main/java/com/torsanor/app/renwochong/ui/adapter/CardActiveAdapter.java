/*
 * Binds each charging card to a list row that shows its chip number, owning group and a status
 * label, and lets the user report the card lost, reactivate it, or open its usage-scope and
 * usage-record screens. One adapter-wide `states` value, fixed at construction, decides the labels
 * for every row and which of the two toggle actions a tap on `cardState` offers. The lost and
 * activate actions go through a confirm dialog and then a `RestClient` call. On success, this
 * activity is replaced by a new `ChargingCardActivity`. Scope and record taps query the server
 * first and open the detail screen only when the returned list is non-empty.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.CardRecordOrderActivity;
import com.torsanor.app.renwochong.ui.activity.CardScopeActivity;
import com.torsanor.app.renwochong.ui.activity.ChargingCardActivity;
import com.torsanor.app.renwochong.ui.dialog.MyDialogCancel;
import com.torsanor.app.renwochong.ui.dialog.MyDialogImg;
import com.torsanor.app.renwochong.ui.dialog.MyDialogSuccessImg;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.user.Card;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardActiveAdapter extends BaseQuickAdapter<Card, BaseViewHolder> {
    private static final String TAG = CardActiveAdapter.class.getSimpleName();

    /**
     * Held as an Activity rather than a Context because the callbacks need `runOnUiThread`,
     * `startActivity` and `finish` on it.
     */
    private Activity context;
    /**
     * Applies to every row. 0 shows active labels and offers reporting the card lost, and 1 shows
     * lost labels. Any other value leaves the layout's default texts, yet a tap on `cardState`
     * still takes the activate branch, because that test is only `states == 0`.
     */
    private int states;

    public CardActiveAdapter(Activity context, int layoutResId, List<Card> data, int state) {
        super(layoutResId, data);
        this.states = state;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Card item) {
        // The row's views are not handed to another item, so the texts, background and listeners
        // set below stay with this card.
        helper.setIsRecyclable(false);

        // Created fresh on every bind and never stored; it only groups the lookups for this call.
        ViewHolder2 holder = new ViewHolder2();

        try {
            holder.cardNum = (TextView) helper.getView(R.id.cardNum);
            holder.cardStatus = (TextView) helper.getView(R.id.cardStatus);
            holder.cardBusiness = (TextView) helper.getView(R.id.cardBusiness);
            holder.cardState = (TextView) helper.getView(R.id.cardState);
            holder.scopeTv = (TextView) helper.getView(R.id.scopeTv);
            holder.recordTv = (TextView) helper.getView(R.id.recordTv);
        } catch (Exception e) {
            // If a lookup fails, the first access to the missing field in the next block throws
            // and is logged there, so the row keeps its layout defaults.
            Log.e(TAG, e.getMessage(), e);
        }
        try {
            // The row shows the chip number, while `getCardNo` is what the scope and record
            // queries send.
            holder.cardNum.setText(item.getCardChipNo());

            holder.cardBusiness.setText(item.getCommName());

            if (states == 0) { // 已激活
                holder.cardState.setText("卡挂失");
                holder.cardState.setTextColor(context.getResources().getColor(R.color.card_loss));
                holder.cardStatus.setText("已激活");
                holder.cardStatus.setTextColor(context.getResources().getColor(R.color.white));
            } else if (1 == states) { // 已挂失
                holder.cardState.setText("卡解挂");
                holder.cardState.setTextColor(context.getResources().getColor(R.color.headbackground));
                holder.cardStatus.setBackground(context.getResources().getDrawable(R.drawable.text_bg_unable));
                holder.cardStatus.setText("已挂失");
                holder.cardStatus.setTextColor(context.getResources().getColor(R.color.white));
            }

            /*** 查询充电卡使用范围 ***/
            holder.scopeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list-wide `states` is passed along so the opened screen receives the
                    // same status for every card.
                    getRangeOfCardUsed(item.getCardNo(), item.getCardChipNo(), states, item.getCommName());
                }
            });

            /*** 查询充电卡使用记录 ***/
            holder.recordTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    queryOrderListOfCard(item.getCardNo(), item.getCardChipNo(), states, item.getCommName());
                }
            });

            /*** 充电卡挂失或解挂 ***/
            holder.cardState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Reporting lost and activating build the same dialog and differ only in the
                    // message and in which request the confirm button triggers.
                    if (states == 0) {
                        MyDialogCancel roundCornerDialog = new MyDialogCancel(context);
                        roundCornerDialog.setTitle("提示");
                        roundCornerDialog.setMessage("您将对卡号为" + item.getCardChipNo() + item.getCommName() + "集团所属的充电卡进行挂失，挂失后将不能正常使用，确定要继续挂失吗？");
                        roundCornerDialog.setConfirmText("确定");
                        roundCornerDialog.setCancelText("取消");
                        roundCornerDialog.setConfirmListener(new MyDialogCancel.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {
                                // Nothing is sent until the user confirms, and the request is
                                // keyed by chip number, not card number.
                                CardInvalid(item.getCardChipNo());
                            }
                        });
                        // Cancelling, for example with the back button, only closes the dialog and
                        // sends no request.
                        roundCornerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                roundCornerDialog.dismiss();
                            }
                        });
                        roundCornerDialog.show();
                    } else {
                        MyDialogCancel roundCornerDialog = new MyDialogCancel(context);
                        roundCornerDialog.setTitle("提示");
                        roundCornerDialog.setMessage("您将对卡号为" + item.getCardChipNo() + item.getCommName() + "所属的充电卡进行激活，确定要继续激活吗？");
                        roundCornerDialog.setConfirmText("确定");
                        roundCornerDialog.setCancelText("取消");
                        roundCornerDialog.setConfirmListener(new MyDialogCancel.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {
                                CardActive(item.getCardChipNo());
                            }
                        });
                        roundCornerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                roundCornerDialog.dismiss();
                            }
                        });
                        roundCornerDialog.show();
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    private ItemOnClickListener mItemOnClickListener;

    public void setmItemOnClickListener(ItemOnClickListener clickListener) {
        mItemOnClickListener = clickListener;
    }

    public interface ItemOnClickListener {
        void itemOnClickListener(View v, String info);
    }


    /**
     * 卡挂失
     */
    public void CardInvalid(final String carNo) {
        // The request body carries only the chip number under `cardChipNo`.
        Map<String, Object> map = new HashMap<>();
        map.put("cardChipNo", carNo);

        // Both callbacks switch to the main thread before building dialogs, whatever thread
        // `RestClient` calls them on.
        RestClient.cardInactive(TAG, context, map, result -> context.runOnUiThread(() -> {
            MyDialogSuccessImg roundCornerDialog = new MyDialogSuccessImg(context);
            roundCornerDialog.setTitle("");
            roundCornerDialog.setMessage("挂失成功");
            roundCornerDialog.setConfirmText("确定");
            roundCornerDialog.setConfirmListener(new MyDialogSuccessImg.ConfirmListener() {
                @Override
                public void onConfirmClick() {
                    roundCornerDialog.dismiss();
                    // The new `ChargingCardActivity` replaces this screen, whose rows still carry
                    // the old `states` value.
                    Intent intent = new Intent(context, ChargingCardActivity.class);
                    context.startActivity(intent);
                    context.finish();
                }
            });
            roundCornerDialog.show();
        }), error -> context.runOnUiThread(() -> {
            // On failure the server's message is shown, and dismissing the dialog leaves the list
            // unchanged.
            Log.d(TAG, error.getError());
            MyDialogImg roundCornerDialog = new MyDialogImg(context);
            roundCornerDialog.setTitle("操作失败");
            roundCornerDialog.setMessage(error.getError());
            roundCornerDialog.setConfirmText("确定");
            roundCornerDialog.setConfirmListener(new MyDialogImg.ConfirmListener() {
                @Override
                public void onConfirmClick() {
                    roundCornerDialog.dismiss();
                }
            });
            roundCornerDialog.show();
        }));
    }


    /**
     * 卡激活
     */
    public void CardActive(final String carNo) {
        // Same flow as `CardInvalid`, with `cardActive` as the request and a different success
        // message.
        Map<String, Object> map = new HashMap<>();
        map.put("cardChipNo", carNo);

        RestClient.cardActive(TAG, context, map, result -> context.runOnUiThread(() -> {
            MyDialogSuccessImg roundCornerDialog = new MyDialogSuccessImg(context);
            roundCornerDialog.setTitle("");
            roundCornerDialog.setMessage("激活成功");
            roundCornerDialog.setConfirmText("确定");
            roundCornerDialog.setConfirmListener(new MyDialogSuccessImg.ConfirmListener() {
                @Override
                public void onConfirmClick() {
                    roundCornerDialog.dismiss();
                    Intent intent = new Intent(context, ChargingCardActivity.class);
                    context.startActivity(intent);
                    context.finish();
                }
            });
            roundCornerDialog.show();
        }), error -> context.runOnUiThread(() -> {
            Log.d(TAG, error.getError());
            MyDialogImg roundCornerDialog = new MyDialogImg(context);
            roundCornerDialog.setTitle("操作失败");
            roundCornerDialog.setMessage(error.getError());
            roundCornerDialog.setConfirmText("确定");
            roundCornerDialog.setConfirmListener(new MyDialogImg.ConfirmListener() {
                @Override
                public void onConfirmClick() {
                    roundCornerDialog.dismiss();
                }
            });
            roundCornerDialog.show();
        }));
    }


    /**
     * 查询充电卡使用记录
     *
     * @param vin        充电卡号码
     * @param cardChipNo 充电卡内码
     * @param status     充电卡状态
     * @param cardName   充电卡所属集团的名称
     */
    public void queryOrderListOfCard(final String vin, String cardChipNo, int status, String cardName) {
        // Fetches the first page of up to 10 records only to learn whether any exist; the records
        // themselves are not passed on.
        Map<String, Object> map = new HashMap<>();
        map.put("cardNo", vin);
        // `_index` 1 with `_size` 10 asks for the first page.
        map.put("_index", 1);
        map.put("_size", 10);

        RestClient.getOrderListByCard(TAG, this.context, map, data -> context.runOnUiThread(() -> {
            // A null or empty list shows a toast and opens nothing.
            if (CollectionUtils.isNullOrEmpty(data.getData())) {
                Toast.makeText(context, "暂无充电卡使用记录", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, CardRecordOrderActivity.class);
                Bundle bundle = new Bundle();
                // The key names differ from the values: "vin" holds the card number and "cardNo"
                // holds the chip number. Status 1, for example, is sent as the string "1".
                bundle.putString("vin", vin);
                bundle.putString("cardNo", cardChipNo);
                bundle.putString("cardStatus", String.valueOf(status));
                bundle.putString("cardName", cardName);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }), error -> context.runOnUiThread(() -> ToastUtils.showToast(context, error.getError())));
    }

    /**
     * 获取充电卡使用范围
     */
    public void getRangeOfCardUsed(final String cardNo, String cardChipNo, int status, String cardName) {
        // The card number is passed directly instead of in a parameter map, and an empty result
        // again stops at a toast.
        RestClient.getSiteIdListOfCardScope(TAG, context, cardNo, data -> context.runOnUiThread(() -> {
            if (CollectionUtils.isNullOrEmpty(data.getData())) {
                Toast.makeText(context, "暂无充电卡使用范围", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, CardScopeActivity.class);
                Bundle bundle = new Bundle();
                // Uses the same bundle keys as the record screen, so both screens read the card
                // the same way.
                bundle.putString("vin", cardNo);
                bundle.putString("cardNo", cardChipNo);
                bundle.putString("cardStatus", String.valueOf(status));
                bundle.putString("cardName", cardName);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }), error -> context.runOnUiThread(() -> ToastUtils.showToast(context, error.getError())));
    }

    /**
     * Holds the six text views looked up for one row in `convert`.
     */
    public class ViewHolder2 {
        public TextView cardNum;
        public TextView cardStatus;
        public TextView cardBusiness;
        public TextView cardState;
        public TextView scopeTv;
        public TextView recordTv;
    }
}
