/*
 * Lets the user start charging by typing a plug number into a dialog, on top of a scanning screen
 * that the base class runs with the camera preview and light button handed to it. The typed number
 * goes to getPlugInfo, which asks the server for that plug's state. On the UI thread, it either
 * opens ChargingChooseActivity with the number and closes this screen, or shows an info dialog
 * explaining why charging cannot start. Server errors are shown as their error text.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.databinding.AcScanChargeXBinding;
import com.torsanor.app.renwochong.http.RestClient;
import com.torsanor.app.renwochong.utils.DialogUtils;
import com.dc.app.model.device.PlugInfo;

import java.util.HashMap;
import java.util.Map;

public class ScanChargeActivity extends ScanBaseActivity {

    private static final String TAG = ScanChargeActivity.class.getSimpleName();

    private AcScanChargeXBinding binding;

    @Override
    public ViewBinding initViewBinding() {
        super.initViewBinding();
        // The base class binding step runs first. The returned binding is also kept in the field
        // so that initView can read its views.
        return binding = AcScanChargeXBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        // Hands the camera preview and light button to the base class, which drives them.
        super.setBindingView(binding.pvCamera,binding.buttonLed);
        gunnum_edit = binding.gunnumEdit;
    }

    @Override
    public void setViewClickListener() {
        super.setViewClickListener();
        binding.gunnumEdit.setOnClickListener(view -> onClickPlugNoEdit());
    }

    TextView gunnum_edit;

    public void onClickPlugNoEdit(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(ScanChargeActivity.this).inflate(R.layout.my_dialog_input, null);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        EditText inputtext = view.findViewById(R.id.inputgun);
        Dialog dialog = builder.create();
        // The dialog is shown before its window content is replaced, so the custom input layout,
        // on a transparent background, takes the place of the builder's default frame.
        dialog.show();
        Window window2 = dialog.getWindow();
        window2.setBackgroundDrawable(new ColorDrawable(0));
        window2.setContentView(view);
        WindowManager.LayoutParams params4 = this.getWindow().getAttributes();
        this.getWindow().setAttributes(params4);
        // AlertDialog sets this flag when its content has no focusable view at creation. Clearing
        // it lets the text field in the custom layout bring up the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                // The text is sent as typed, with no trimming or empty check. The dialog closes
                // whether or not the lookup later succeeds.
                getPlugInfo(inputtext.getText().toString());
                dialog.dismiss();
            }
        });

    }

    public void getPlugInfo(String plugNo){
        Map map = new HashMap();
        map.put("plugNo",plugNo);
        // Both callbacks move to the UI thread because they start an activity or show a dialog.
        RestClient.getPlugInfo(TAG,this,map,baseResponsePlugInfores -> runOnUiThread(()->{
            PlugInfo data = baseResponsePlugInfores.getData();
            // 校验枪口状态
            if(Boolean.FALSE.equals(data.getConnSupport()) ||
                    "CONNECT".equals(data.getStatus()) ||
                    "IDLE".equals(data.getStatus()) ||
                    ("RECHARGE_END".equals(data.getStatus()) && Boolean.TRUE.equals(data.getConstantCharge()))){
                // Reached when connSupport is explicitly FALSE (null does not count), when status
                // is CONNECT or IDLE, or when status is RECHARGE_END with constantCharge
                // explicitly TRUE. The plug number travels on under the gunnum key.
                Bundle b1 = new Bundle();
                b1.putString("gunnum", plugNo);
                Intent it1 = new Intent(ScanChargeActivity.this, ChargingChooseActivity.class);
                it1.putExtras(b1);
                startActivity(it1);
                // Closing this screen means that going back from the next one does not return to
                // scanning.
                finish();
            }else if("OFFLINE".equals(data.getStatus())||"OFF".equals(data.getStatus())){
                DialogUtils.showInfo(ScanChargeActivity.this,new StringBuffer("当前充电桩(").append(plugNo)
                        .append(")已离线，请换一台充电桩重新扫码充电或联系站点工作人员").toString());
            }else if("BUSY".equals(data.getStatus()) || "JOIN".equals(data.getStatus())){
                DialogUtils.showInfo(ScanChargeActivity.this,"当前充电桩正在被使用中，请换一台充电桩重新扫码充电或联系站点工作人员");
            }else if("ERROR".equals(data.getStatus())){
                DialogUtils.showInfo(ScanChargeActivity.this,new StringBuffer("当前充电桩(").append(plugNo)
                        .append(")正在维护中，请换一台充电桩重新扫码充电或联系站点工作人员").toString());
            }else if("RECHARGE_END".equals(data.getStatus())){
                // Only reached when constantCharge is not TRUE, because RECHARGE_END with TRUE is
                // taken by the first branch. For example, constantCharge null asks the user to
                // re-plug the gun.
                DialogUtils.showInfo(ScanChargeActivity.this,"请重新插拔枪后再启动充电");
            }else {
                // Any other status ends here, including a null status when connSupport is not
                // FALSE.
                DialogUtils.showInfo(ScanChargeActivity.this,"当前充电桩不可用，请换一台充点桩重新扫码充电或联系站点工作人员");
            }
        }),baseResponsePlugInfores -> runOnUiThread(()->{
            DialogUtils.showInfo(ScanChargeActivity.this,baseResponsePlugInfores.getError());
        }));
    }

    @Override
    public String title() {
        return "扫码充电";
    }
}
