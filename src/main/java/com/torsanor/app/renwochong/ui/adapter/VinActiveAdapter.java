/*
 * Lists a user's vehicle VIN bindings in a RecyclerView. Each row can unbind or rebind its VIN,
 * open its charging records, or open the stations where it may be used. One state value given at
 * construction applies to every row: 0 shows bound VINs with an unbind action, and 1 shows
 * inactive VINs with a rebind action. convert wires each row's clicks to the request methods
 * below. Those methods send through RestClient and pass every success and error callback to the
 * activity's UI thread. A successful bind or unbind opens a new VinActivity and finishes the
 * current activity.
 */
package com.torsanor.app.renwochong.ui.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.ui.activity.VinActivity;
import com.torsanor.app.renwochong.ui.activity.VinRecordOrderActivity;
import com.torsanor.app.renwochong.ui.activity.VinScopeActivity;
import com.torsanor.app.renwochong.ui.dialog.MyDialogCancel;
import com.torsanor.app.renwochong.ui.dialog.MyDialogImg;
import com.torsanor.app.renwochong.ui.dialog.MyDialogSuccessImg;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.user.VIN;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VinActiveAdapter extends BaseQuickAdapter<VIN, BaseViewHolder> {
    private static final String TAG = VinActiveAdapter.class.getSimpleName();
    private int newResourceId;
    /**
     * The hosting activity is kept rather than a plain Context because the request methods need
     * its runOnUiThread and finish.
     */
    private Activity context;
    /**
     * Applies to every row alike. Only 0 and 1 change the row texts and click behavior; any other
     * value leaves the layout's own texts and makes the action click do nothing.
     */
    private int states;
    public VinActiveAdapter(Activity context, int textViewResourceId,
                            List<VIN> cityList,int state) {
        super(textViewResourceId,cityList );
        newResourceId = textViewResourceId;
        this.states = state;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VIN item) {
        // Stops the RecyclerView from reusing this row's holder for another item, so the views and
        // listeners set here stay with this one VIN.
        helper.setIsRecyclable(false);
        // A fresh holder is built on each bind and serves only as local storage for the looked-up
        // views. cardNum goes through getView and the rest through findView. If one lookup throws,
        // the catch logs it and the fields after it stay null.
        ViewHolder2 holder2 = new ViewHolder2();
        try {
            holder2.cardNum = helper.getView(R.id.cardNum);
            holder2.cardStatus = helper.findView(R.id.cardStatus);
            holder2.cardBusiness = helper.findView(R.id.cardBusiness);
            holder2.cardState = helper.findView(R.id.cardState);
            holder2.scopeTv = helper.findView(R.id.scopeTv);
            holder2.recordTv = helper.findView(R.id.recordTv);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        // Only an exactly empty plate shows "--". A null plate goes to setText as null, which
        // TextView shows as empty.
        if("".equals(item.getCarNo())){
            holder2.cardNum.setText("--");
        }else{
            holder2.cardNum.setText(item.getCarNo());
        }
        holder2.cardBusiness.setText(item.getVin());
        // For bound rows (0), the action reads as unbind in the loss color and the status reads
        // valid. For inactive rows (1), the action reads as bind, and the status reads disabled on
        // the unable background.
        if (states== 0) {
            holder2.cardState.setText("VIN码解绑");
            holder2.cardState.setTextColor(context.getResources().getColor(R.color.card_loss));
            holder2.cardStatus.setText("有效");
        } else if (1 == states) {
            holder2.cardState.setText("VIN码绑定");
            holder2.cardState.setTextColor(context.getResources().getColor(R.color.headbackground));
            holder2.cardStatus.setBackground(context.getResources().getDrawable(R.drawable.text_bg_unable));
            holder2.cardStatus.setText("停用");
        }
        // The records lookup needs the VIN string, so an empty or null VIN stops here with a toast
        // and sends no request.
        holder2.recordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(item.getVin())) {
                        Toast.makeText(context, "车辆缺少VIN码信息", Toast.LENGTH_SHORT).show();
                        return;
                    }
                queryOrderListOfVin(item,states);
                }
        });
        // The scope lookup goes by the VIN's id, so no VIN-string check comes before it.
        holder2.scopeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRangeOfVinUsed(item,states);
            }
        });
        // Both branches only ask for confirmation. The request is sent from the confirm callback,
        // and cancelling just dismisses the dialog with nothing sent.
        holder2.cardState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1.激活。0.解除
                if (states == 0) {
                    final MyDialogCancel roundCornerDialog = new MyDialogCancel(context);
                    roundCornerDialog.setTitle("提示");
                    roundCornerDialog.setMessage("您将解除车牌号为"+ item.getCarNo() + "的车辆VIN码的绑定，解绑后将不能使用VIN码启动充电，确定要继续解绑吗？");
                    roundCornerDialog.setConfirmText("确定");
                    roundCornerDialog.setCancelText("取消");
                    roundCornerDialog.setConfirmListener(new MyDialogCancel.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                            //解除绑定
                            VINinactive(item.getId());
                        }
                    });
                    roundCornerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            roundCornerDialog.dismiss();
                        }
                    });
                    roundCornerDialog.show();
                } else if (1 == states) {
                    final MyDialogCancel roundCornerDialog = new MyDialogCancel(context);
                    roundCornerDialog.setTitle("提示");
                    roundCornerDialog.setMessage("您将重新绑定车牌号为" + item.getCarNo() + "的车辆VIN码，绑定后将重新启用VIN码进行充电，确定要重新绑定吗？");
                    roundCornerDialog.setConfirmText("确定");
                    roundCornerDialog.setCancelText("取消");
                    roundCornerDialog.setConfirmListener(new MyDialogCancel.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                            //激活
                     VINactive(item.getId(),item.getVin(),item.getCommId(),item.getUserId());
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
    }
    //VIN码激活
    public void VINactive(Long id,String vin,String commId,final String userId){
        Log.i(TAG, "VIN码激活. vin = " + vin);
        final Activity ctx = context;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("commId", commId);
        map.put("id", id + "");
        map.put("userId", userId);
        map.put("vin", vin);
        // runOnUiThread runs the block at once if the callback already arrives on the UI thread
        // and posts it otherwise, so the dialogs are always built on the UI thread.
        RestClient.vinActive(TAG, ctx, map, response -> ctx.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final MyDialogSuccessImg roundCornerDialog = new MyDialogSuccessImg(ctx);
                        roundCornerDialog.setTitle("");
                        roundCornerDialog.setMessage("激活成功");
                        roundCornerDialog.setConfirmText("确定");
                        roundCornerDialog.setConfirmListener(new MyDialogSuccessImg.ConfirmListener() {
                            @Override
                            public void onConfirmClick() {
                                roundCornerDialog.dismiss();
                                Intent intent = new Intent(ctx,VinActivity.class);
                                ctx.startActivity(intent);
                                ctx.finish();
                            }
                        });
                        roundCornerDialog.show();
                    }
                }), error -> ctx.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                // Activation failure shows a fixed title with the server's error text, like the
                // unbind failure below.
                final MyDialogImg roundCornerDialog=new MyDialogImg(ctx);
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
                    }
                }));
    }
    //VIN码 解除绑定
    public void VINinactive(final Long id) {
        Log.i(TAG, "VIN码停用。vinId = " + id);
        Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("vinId", id);
        final Activity ctx = context;
        RestClient.vinInactive(TAG, ctx, queryMap, baseResponse -> ctx.runOnUiThread(()->{
                    final MyDialogSuccessImg roundCornerDialog = new MyDialogSuccessImg(ctx);
                    roundCornerDialog.setTitle("");
                    roundCornerDialog.setMessage("解绑成功");
                    roundCornerDialog.setConfirmText("确定");
                    roundCornerDialog.setConfirmListener(new MyDialogSuccessImg.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                            roundCornerDialog.dismiss();
                            Intent intent = new Intent(ctx,VinActivity.class);
                            ctx.startActivity(intent);
                            ctx.finish();
                        }
                    });
                    roundCornerDialog.show();
                }), response -> ctx.runOnUiThread(()->{
                    Log.d(TAG,response.toString());
                    final MyDialogImg roundCornerDialog=new MyDialogImg(ctx);
                    roundCornerDialog.setTitle("操作失败");
                    roundCornerDialog.setMessage(response.getError());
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
    //查询此VIN码的使用记录
    public void queryOrderListOfVin(final VIN vin, int status){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", AppDataUtils.instance().getCusId());
        map.put("vin", vin.getVin());
        map.put("_index", 1);
        map.put("_size", 10);
        final int states = status;
        RestClient.getOrderListByVin(TAG, context, map, orderListRes -> context.runOnUiThread(()->{
                    if(CollectionUtils.isNullOrEmpty(orderListRes.getData())){
                        Toast.makeText(context, "暂无VIN码使用记录", Toast.LENGTH_SHORT).show();
                    }else{
                        Intent intent = new Intent(context, VinRecordOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("vin",vin.getVin());
                        // The same VIN string is put under both the vin and vinNum keys.
                        bundle.putString("vinNum",vin.getVin());
                        // The status goes as a string, so a bound list passes "0" and an inactive
                        // list passes "1".
                        bundle.putString("vinStatus",String.valueOf(states));
                        bundle.putString("vinCarNo",vin.getCarNo());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }), response -> context.runOnUiThread(()->{
                    ToastUtils.showToast(context,response.getError() );
                }));
    }
    //查询此VIN码的使用范围
    public void getRangeOfVinUsed(final VIN vin, int status){
        int states = status;
        RestClient.getSiteIdListOfVinScope(TAG, context, vin.getId(), listRes -> context.runOnUiThread(()->{
                    if(CollectionUtils.isNullOrEmpty(listRes.getData())){
                        Toast.makeText(context, "暂无VIN码使用范围", Toast.LENGTH_SHORT).show();
                    } else {
                    Intent intent = new Intent(context, VinScopeActivity.class);
                    Bundle bundle = new Bundle();
                    // putLong unboxes the Long id, so a null id would throw inside this callback.
                    bundle.putLong("vinId",vin.getId());
                    bundle.putString("vinNum",vin.getVin());
                    bundle.putString("vinStatus",String.valueOf(states));
                    bundle.putString("vinCarNo",vin.getCarNo());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    }
                }), response -> context.runOnUiThread(()->{
                    ToastUtils.showToast(context,response.getError() );
                }));
    }
    /**
     * The views of one row, looked up anew on each bind.
     */
    public class ViewHolder2{
        public TextView cardNum;//车牌号
        public TextView cardStatus;//车卡状态
        public TextView cardBusiness;//vin
        /**
         * The clickable bind or unbind action label; the row's status is shown by cardStatus
         * instead.
         */
        public TextView cardState;
        public TextView scopeTv;//使用范围
        public TextView recordTv;//使用记录
    }
}
