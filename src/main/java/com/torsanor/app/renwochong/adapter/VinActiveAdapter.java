/*
 * Binds VIN entries into list rows that show the car plate, the VIN and a status label, and wires
 * three row actions to server calls. One `states` value, given at construction, applies to every
 * row: 0 shows rows as valid with an unbind action, and 1 shows them as stopped with a rebind
 * action. Unbind and rebind first ask for confirmation, then call the server, and on success
 * restart VinActivity and finish the host screen so the list reloads. The record and scope actions
 * query the server and open a detail screen only for a non-empty result; otherwise they show a
 * toast. Every `(Activity) getContext()` cast requires the adapter to be built with an Activity
 * context.
 */
package com.torsanor.app.renwochong.adapter;

import com.torsanor.app.renwochong.http.URLUtils;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.bean.Order;
import com.torsanor.app.renwochong.bean.VIN;
import com.torsanor.app.renwochong.ui.VinActivity;
import com.torsanor.app.renwochong.ui.VinRecordOrderActivity;
import com.torsanor.app.renwochong.ui.VinScopeActivity;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.dialog.MyDialogCancel;
import com.torsanor.app.renwochong.ui.dialog.MyDialogImg;
import com.torsanor.app.renwochong.ui.dialog.MyDialogSuccessImg;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.utils.HttpUtils;
import com.nicodelee.utils.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VinActiveAdapter extends ArrayAdapter<VIN> {
    private int newResourceId;
    /**
     * List-wide mode read by getView and the click handlers: 0 means bound, 1 means unbound. Any
     * other value leaves the state and status texts as the layout or a recycled row had them, and
     * makes the state label do nothing when tapped.
     */
    private int states;

    /**
     * textViewResourceId goes to ArrayAdapter and is stored, but getView always inflates
     * R.layout.vin_item.
     */
    public VinActiveAdapter(Context context, int textViewResourceId, List<VIN> objects,int status) {
        super(context, textViewResourceId, objects);
        newResourceId = textViewResourceId;
        states = status;
    }

    /**
     * Reuses convertView with the ViewHolder2 stored in its tag, so findViewById runs only once
     * per inflated row. position is final because the click listeners below capture it.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder2 viewHolder2;
        if (convertView != null) {
            view = convertView;
            viewHolder2 = (ViewHolder2) view.getTag();
        } else {
            viewHolder2 = new ViewHolder2();
            view = LayoutInflater.from(getContext()).inflate(R.layout.vin_item,parent,false);
            getContext();
            try {
                viewHolder2.cardNum = (TextView) view.findViewById(R.id.cardNum);
                viewHolder2.cardStatus = (TextView) view.findViewById(R.id.cardStatus);
                viewHolder2.cardBusiness = (TextView) view.findViewById(R.id.cardBusiness);

                viewHolder2.cardState = (TextView) view.findViewById(R.id.cardState);
                viewHolder2.scopeTv = (TextView) view.findViewById(R.id.scopeTv);
                viewHolder2.recordTv = (TextView) view.findViewById(R.id.recordTv);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The holder is stored as the tag here, which is what the recycled branch above reads
            // back.
            view.setTag(viewHolder2);
        }
        // Only an exactly empty plate gets the "--" placeholder; any other value is shown as
        // given.
        if ("".equals(getItem(position).getCarNo())) {
            viewHolder2.cardNum.setText("--");
        } else {
            viewHolder2.cardNum.setText(getItem(position).getCarNo());
        }

        viewHolder2.cardBusiness.setText(getItem(position).getVin());
        // Because `states` is the same for every row, each recycled row goes through the same
        // branch, so the stopped-state background set only in branch 1 stays consistent across
        // rows.
        if(0 == states) {
            viewHolder2.cardState.setText("VIN码解绑");
            viewHolder2.cardState.setTextColor(getContext().getResources().getColor(R.color.card_loss));
            viewHolder2.cardStatus.setText("有效");

        }else if(1 == states) {
            viewHolder2.cardState.setText("VIN码绑定");
            viewHolder2.cardState.setTextColor(getContext().getResources().getColor(R.color.headbackground));
            viewHolder2.cardStatus.setBackground(getContext().getResources().getDrawable(R.drawable.text_bg_unable));
            viewHolder2.cardStatus.setText("停用");

        }

        // Listeners are replaced on every bind, so a recycled row acts on its current position
        // rather than the one it was first built for.
        viewHolder2.recordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's VIN string, the position for reading plate and VIN back later,
                // and the list mode, which is forwarded to the detail screen.
                queryOrderListOfVin(getItem(position).getVin(),position,states);
            }
        });


        viewHolder2.scopeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scope lookup uses the VIN record id, not the VIN string.
                getRangeOfVinUsed(getItem(position).getId(),position,states);
            }
        });

        viewHolder2.cardState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In bound mode, confirming sends only the record id to the unbind call;
                // cancelling just closes the dialog.
                if (states == 0) {
                        final MyDialogCancel roundCornerDialog = new MyDialogCancel(getContext());
                        roundCornerDialog.setTitle("提示");
                        roundCornerDialog.setMessage("您将解除车牌号为" + getItem(position).getCarNo() +
                                "的车辆VIN码的绑定，解绑后将不能使用VIN码启动充电，确定要继续解绑吗？");
                        roundCornerDialog.setConfirmText("确定");
                        roundCornerDialog.setCancelText("取消");
                        roundCornerDialog.setConfirmListener(new MyDialogCancel.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {
                                VINinactive(getItem(position).getId());
                            }
                        });
                        roundCornerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                roundCornerDialog.dismiss();
                            }
                        });
                        roundCornerDialog.show();
                }else if(1 == states){
                        final MyDialogCancel roundCornerDialog = new MyDialogCancel(getContext());
                        roundCornerDialog.setTitle("提示");
                        roundCornerDialog.setMessage("您将重新绑定车牌号为" + getItem(position).getCarNo() +
                                "的车辆VIN码，绑定后将重新启用VIN码进行充电，确定要重新绑定吗？");
                        roundCornerDialog.setConfirmText("确定");
                        roundCornerDialog.setCancelText("取消");
                        roundCornerDialog.setConfirmListener(new MyDialogCancel.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {
                                VINactive(getItem(position).getId(),getItem(position).getVin(),getItem(position).getCommId(),getItem(position).getUserId());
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
        return view;

    }

    /**
     * Caches the row's TextViews. It is attached as the row view's tag.
     */
    public class ViewHolder2 {
        public TextView cardBusiness;
        public TextView cardNum;
        public TextView cardState;
        public TextView cardStatus;
        public TextView recordTv;
        public TextView scopeTv;

    }

    /**
     * 激活vin码
     */
    public void VINactive(String id,String vin,String commId,String userId) {
        // Builds a JSON body from the four fields with Gson, adds the session headers taken from
        // the APP singleton, and sends the POST asynchronously with a new OkHttpClient.
        OkHttpClient client = new OkHttpClient();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("commId", commId);
        parameters.put("id", id);
        parameters.put("userId", userId);
        parameters.put("vin", vin);

        Gson gson = new Gson();
        String json = gson.toJson(parameters);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(URLUtils.BASE_URL + "vin/active")
                .addHeader("Content-type", "application/json")
                .addHeader("client",APP.getInstance().getClient())
                .addHeader("appCommId",APP.getInstance().getAppCommId())
                .addHeader("appVersion",APP.getInstance().getAppVersion())
                .addHeader("token",APP.getInstance().getToken())
                .addHeader("cusId",APP.getInstance().getCusId())
                .addHeader("appId",APP.getInstance().getAppId())
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        // OkHttp calls these methods on its own background thread, not on the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only printed; the user sees no dialog.
                System.out.println(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() >= 200) {
                    response.code();
                }
                // string() reads and consumes the body, so it is read once and kept in
                // responseStr.
                final String responseStr = new String(response.body().string());
                System.out.print("---" + responseStr);
                final int status;
                final String error;
                // The reply must be a JSON object with an Integer "status". A parse error, a
                // missing status (null unboxing) or a non-Integer status is caught, and the method
                // returns without showing anything.
                try {
                    com.alibaba.fastjson.JSONObject response0 = JSONObject.parseObject(responseStr);
                    status = (Integer) response0.get("status");
                    error = (String) response0.get("error");
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }


                // Status 0 means the bind succeeded; any other value shows the server's "error"
                // text.
                if (status == 0) {
                    // The success dialog is posted to the UI thread with HttpUtils.runOnUiThread
                    // from a helper thread. That thread prepares a Looper first and quits it once
                    // the posting code has run.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Looper.prepare();
                                HttpUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final MyDialogSuccessImg roundCornerDialog = new MyDialogSuccessImg(getContext());
                                        roundCornerDialog.setTitle("");
                                        roundCornerDialog.setMessage("激活成功");
                                        roundCornerDialog.setConfirmText("确定");
                                        roundCornerDialog.setConfirmListener(new MyDialogSuccessImg.ConfirmListener() {
                                            @Override
                                            public void onConfirmClick() {
                                                roundCornerDialog.dismiss();
                                                // Starting VinActivity again and finishing the
                                                // current Activity makes the list rebuild with fresh
                                                // server data.
                                                Intent intap3 = new Intent(getContext(),VinActivity.class);
                                                getContext().startActivity(intap3);
                                                ((Activity) getContext()).finish();
                                            }
                                        });
                                        roundCornerDialog.show();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Looper.myLooper().quit();
                        }
                    }).start();

                } else {
                    // dialogs must be created on the UI thread, not on the OkHttp callback thread
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final MyDialogImg roundCornerDialog = new MyDialogImg(getContext());
                            roundCornerDialog.setTitle("操作失败");
                            // A null error becomes an empty message instead of being passed to the
                            // dialog.
                            roundCornerDialog.setMessage(error != null ? error : "");
                            roundCornerDialog.setConfirmText("确定");
                            roundCornerDialog.setConfirmListener(new MyDialogImg.ConfirmListener() {
                                @Override
                                public void onConfirmClick() {
                                    roundCornerDialog.dismiss();
                                }
                            });
                            roundCornerDialog.show();
                        }
                    });
                }
            }
        });
    }


    /**
     * Sends vinId as a form parameter through AsyncHttpUtil.ParamsPost. status and o come from
     * that helper: 0 shows the success dialog and reloads VinActivity, and any other status shows
     * o as the failure message.
     */
    public void VINinactive(String vinId) {
        RequestParams params = new RequestParams();
        params.add("vinId", vinId);
        AsyncHttpUtil.ParamsPost((Activity) getContext(), URLUtils.BASE_URL + "vin/inactive", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {
            }

            @Override
            public void onPostSuccess(final int status, final Object o) {
                try {

                    if(status == 0) {
                        final MyDialogSuccessImg roundCornerDialog = new MyDialogSuccessImg(getContext());
                        roundCornerDialog.setTitle("");
                        roundCornerDialog.setMessage("解绑成功");
                        roundCornerDialog.setConfirmText("确定");
                        roundCornerDialog.setConfirmListener(new MyDialogSuccessImg.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {
                                roundCornerDialog.dismiss();
                                Intent intap3 = new Intent(getContext(), VinActivity.class);
                                getContext().startActivity(intap3);
                                ((Activity) getContext()).finish();
                            }
                        });
                        roundCornerDialog.show();
                    }else{
                        // o is turned into text by concatenation, so a null payload is logged and
                        // shown as "null".
                        Log.d("ACCOUNT", "" +  o);
                        final MyDialogImg roundCornerDialog = new MyDialogImg(getContext());
                        roundCornerDialog.setTitle("操作失败");
                        roundCornerDialog.setMessage(""+ o);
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

            // Request failures are ignored here, so the user gets no feedback.
            @Override
            public void onPostFailure(Throwable error, String msg) {
            }

        });
    }

    /**
     * Requests only the first page, at most 10 orders, for this VIN and the current customer id.
     * The detail screen is opened only if that page is non-empty.
     */
    public void queryOrderListOfVin(final String vin,final int po,final int flag) {
        RequestParams params = new RequestParams();
        params.add("userId", APP.getInstance().getCusId());
        params.add("vin", vin);
        params.add("_index", "1");
        params.add("_size", "10");
        AsyncHttpUtil.ParamsGet((Activity) getContext(), URLUtils.BASE_URL + "charging/queryOrderListOfVin", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {
            }

            @Override
            public void onPostSuccess(final int status, final Object o) {
                try {

                    List<Order> list = new ArrayList<>();
                    List<Order> orders = new ArrayList<>();

                    if (status == 0) {
                        // On status 0 the payload must be a List. The mapper returned by JsonUtils
                        // converts its elements into Order objects. A payload of another type
                        // throws, the exception is caught below, and nothing is shown.
                        list = (List) o;
                        Order[] orderArray = JsonUtils.getObjectMapper().convertValue(list, Order[].class);
                        orders = new ArrayList<>();
                        orders.addAll(Arrays.asList(orderArray));
                        // An empty first page shows a toast and opens no screen.
                        if (orders.size() == 0) {
                            Toast.makeText(getContext(), "暂无VIN码使用记录", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(getContext(), VinRecordOrderActivity.class);
                            Bundle bundle = new Bundle();
                            // "vin" and "vinNum" both hold the VIN string here. vinStatus is the
                            // list mode as text, "0" or "1".
                            bundle.putString("vin",vin);
                            bundle.putString("vinNum", getItem(po).getVin());
                            bundle.putString("vinStatus", String.valueOf(flag));
                            bundle.putString("vinCarNo", getItem(po).getCarNo());
                            intent.putExtras(bundle);
                            getContext().startActivity(intent);
                        }
                    }else{
                        // A non-zero status shows the payload itself, usually the server message,
                        // as a toast.
                        Toast.makeText(getContext(), ""+o, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostFailure(Throwable error, String msg) {
            }

        });
    }

    /**
     * Looks up where this VIN record may be used, keyed by its id, and opens VinScopeActivity only
     * when that list is non-empty.
     */
    public void getRangeOfVinUsed(final String vinId,final int p,final int flag) {
        RequestParams params = new RequestParams();
        params.add("vinId", vinId);
        AsyncHttpUtil.ParamsGet((Activity) getContext(), URLUtils.BASE_URL + "site/getRangeOfVinUsed", params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {
            }

            @Override
            public void onPostSuccess(final int status, final Object o) {
                try {

                    List list = new ArrayList<>();

                    if (status == 0) {
                        // A null or non-List payload throws when cast or sized. The catch below
                        // swallows it, so no toast or screen appears.
                        list = (List) o;
                        if (list.size() == 0) {
                            Toast.makeText(getContext(), "暂无VIN码使用范围", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(getContext(), VinScopeActivity.class);
                            Bundle bundle = new Bundle();
                            // Unlike queryOrderListOfVin, the "vin" extra here carries the record
                            // id, while "vinNum" carries the VIN string.
                            bundle.putString("vin",vinId);
                            bundle.putString("vinNum", getItem(p).getVin());
                            bundle.putString("vinStatus", String.valueOf(flag));
                            bundle.putString("vinCarNo", getItem(p).getCarNo());
                            intent.putExtras(bundle);
                            getContext().startActivity(intent);
                        }
                    }else{
                        // A non-zero status shows the payload as a toast.
                        Toast.makeText(getContext(), ""+o, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network failures are ignored without feedback.
            @Override
            public void onPostFailure(Throwable error, String msg) {
            }

        });
    }
}
