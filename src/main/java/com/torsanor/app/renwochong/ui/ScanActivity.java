/*
 * Scans a charging-plug QR code with a ZBar camera view, or takes a typed plug number, then looks
 * the plug up on the server before moving on to the charging-choice screen. Camera permission is
 * checked on every onStart through EasyPermissions. Once it is granted, the camera opens and
 * spotting begins, and onStop closes the camera again. A decoded result or a typed number leads to
 * a GET of v2/iot/device/getPlugInfo. The returned status decides between starting
 * ChargingChooseActivity (and finishing this one) or showing a message dialog. Confirming that
 * dialog calls startSpotAndShowRect again, so scanning resumes once the user dismisses the
 * message.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.ChargingChoose;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.dialog.MyDialog;
import com.torsanor.app.renwochong.ui.dialog.MyDialogNoTitle;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the scanner view's delegate, receiving decode results, camera errors and brightness
 * changes. It is also the EasyPermissions callback target for the camera request.
 */
public class ScanActivity extends AppCompatActivity implements QRCodeView.Delegate, EasyPermissions.PermissionCallbacks {
    private static final String TAG = "ScanActivity";
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 8225;
    private ZBarView mZBarView;
    /**
     * True means the torch is off, so the next press of buttonLed switches it on; each press flips
     * the flag.
     */
    private boolean bTorch = true;
    private TextView gunnum_edit;
    private ImageButton buttonLed;
    ImageView back_img;
    TextView title_name;
    /**
     * Binds the views, sets the title and registers this activity as the scanner delegate. The
     * camera is not started here; that waits for the permission check in onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        buttonLed = (ImageButton) findViewById(R.id.button_led);
        gunnum_edit = (TextView) findViewById(R.id.gunnum_edit);
        back_img = (ImageView) findViewById(R.id.back_img);
        title_name = (TextView) findViewById(R.id.title_name);
        title_name.setText("扫码充电");
        mZBarView = (ZBarView) findViewById(R.id.zbarview);
        mZBarView.setDelegate(this);
        // Tapping the gun-number field opens a custom input dialog instead of editing in place.
        // Whatever text is typed, including an empty string, is sent to getPlugInfo as plugNo.
        gunnum_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ScanActivity.this);
                View inflate = LayoutInflater.from(ScanActivity.this).inflate(R.layout.my_dialog_input, null);//加载自定义布局
                TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
                TextView tv_confirm = (TextView) inflate.findViewById(R.id.tv_confirm);
                EditText edittext = (EditText) inflate.findViewById(R.id.inputgun);
                Dialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                // The custom layout is set on the window after show(), so it replaces the content
                // the builder installs when the dialog is first shown.
                dialog.getWindow().setContentView(inflate);
                WindowManager.LayoutParams lay = getWindow().getAttributes();
                getWindow().setAttributes(lay);
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for the EditText
                // inside an AlertDialog window.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String gunnum = edittext.getText().toString() ;
                        getPlugInfo(gunnum);
                        dialog.dismiss();
                    }
                });
            }
        });
        buttonLed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bTorch) {
                    bTorch = false;
                    mZBarView.openFlashlight(); // 打开闪光灯
                    buttonLed.setBackgroundDrawable(getResources().getDrawable(R.drawable.deng));
                } else {
                    bTorch = true;
                    mZBarView.closeFlashlight(); // 关闭闪光灯
                    buttonLed.setBackgroundDrawable(getResources().getDrawable(R.drawable.deng));
                }
            }
        });
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }




    /**
     * The permission check runs on every start. Returning from system settings or from another
     * activity therefore reopens the camera and restarts spotting, which pairs with stopCamera in
     * onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        requestCodeQRCodePermissions();

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied. When everything is granted, the @AfterPermissionGranted annotation
        // also re-invokes requestCodeQRCodePermissions.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    /**
     * 请求二维码所需的权限
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA};

        // With CAMERA already granted, the camera and recognition start immediately. Otherwise the
        // permission is requested, and the annotation causes this same method to run again once
        // the grant arrives.
        if (EasyPermissions.hasPermissions(this, perms)) {
            mZBarView.startCamera();//打开后置摄像头
            // 显示扫描框，并开始识别

            mZBarView.startSpotAndShowRect();
        } else {
            // 没有权限，请求相机权限
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }
    }
    @Override
    protected void onStop() {
        // Closing the camera here, not in onPause, keeps the preview running while a dialog partly
        // covers the screen.
        super.onStop();
        // 停止识别
        mZBarView.stopCamera();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the scanner view's own resources after the camera has been stopped in onStop.
        mZBarView.onDestroy();
    }

    /**
     * Gives a 200 ms vibration as feedback for every decoded code, whether or not it is accepted.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }
    /**
     * Rebuilt on each successful lookup to hold the single parsed plug; the status checks read
     * only element 0.
     */
    List<ChargingChoose> chargingOrderList;
    PopupWindow popupWindow ;
    private View contentView;

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        vibrate();

        // A null result simply restarts spotting. A non-null result either starts a lookup or
        // shows a rejection dialog, and confirming that dialog also restarts spotting.
        if (result != null) {
            // A code is accepted if it contains any of the substrings pl, cp, x5s, cs or cn. The
            // plug number is the text after the last slash: a/b/A12 yields A12. Text without a
            // slash is passed whole, because lastIndexOf returns -1 and substring(0) keeps
            // everything.
            if (result.contains("pl")||result.contains("cp")||result.contains("x5s")||result.contains("cs")||result.contains("cn")){
                getPlugInfoByScan(result.substring(result.lastIndexOf("/")+1));
            }else{
                showDialogMessage("请扫描正确二维码或联系站点工作人员");
            }

        } else {

            mZBarView.startSpotAndShowRect();
        }

    }
    /**
     * Appends the dark-scene hint to the scan box tip at most once, because the contains checks
     * stop repeated callbacks from stacking it. When light returns, the hint is cut off along with
     * anything after it.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZBarView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZBarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZBarView.getScanBoxView().setTipText(tipText);
            }
        }
    }
    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only logged. No dialog is shown and no retry is made.
        Log.e(TAG, "打开相机出错");
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    /**
     * Looks up a typed plug number. Its response handling is the same as getPlugInfoByScan apart
     * from the debug log format.
     */
    public void getPlugInfo(String gunnum) {

        RequestParams params = new RequestParams();
        params.add("plugNo", gunnum);
        String URL = URLUtils.BASE_URL + "v2/iot/device/getPlugInfo";
        AsyncHttpUtil.ParamsGet(this, URL, params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int code, Object data) {
                try {
                    // Code 0 means the lookup succeeded and data holds the plug. Any other code
                    // shows data as text via String.valueOf, so a null payload appears as the word
                    // null.
                    if (code == 0) {
                        Log.d("ScanActivity", "onPostSuccess: "+new Gson().toJson(data));
                        // The loosely typed response is converted into ChargingChoose with the
                        // Jackson ObjectMapper. A payload that does not fit, or a null bean,
                        // throws and lands in the catch below.
                        ChargingChoose chargingOrderBean = JsonUtils.getObjectMapper().convertValue(data, ChargingChoose.class);
                        chargingOrderList=new ArrayList<>();
                        chargingOrderList.add(chargingOrderBean);
                        // Only CONNECT or IDLE lets charging proceed: the plug number is passed on
                        // as the gunnum extra and this screen closes. OFFLINE/OFF, BUSY/JOIN and
                        // ERROR each have their own message. Any other status, including null,
                        // gets the generic unavailable message.
                        if ("CONNECT".equals(chargingOrderList.get(0).getStatus()) || "IDLE".equals(chargingOrderList.get(0).getStatus())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("gunnum", gunnum);
                            Intent intent= new Intent(ScanActivity.this, ChargingChooseActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            ScanActivity.this.finish();
                        } else if ("OFFLINE".equals(chargingOrderList.get(0).getStatus()) || "OFF".equals(chargingOrderList.get(0).getStatus())) {

                            showDialogMessage(new StringBuffer().append("当前充电桩(").append(gunnum).append(")已离线，请换一台充电桩重新扫码充电或联系站点工作人员").toString());
                        } else if ("BUSY".equals(chargingOrderList.get(0).getStatus()) || "JOIN".equals(chargingOrderList.get(0).getStatus())) {

                            showDialogMessage(new StringBuffer().append("当前充电桩").append("正在被使用中，请换一台充电桩重新扫码充电或联系站点工作人员").toString());
                        } else if ("ERROR".equals(chargingOrderList.get(0).getStatus())) {

                            showDialogMessage(new StringBuffer().append("当前充电桩(").append(gunnum).append(")正在维护中，请换一台充电桩重新扫码充电或联系站点工作人员").toString());
                        }else {
                            showDialogMessage(new StringBuffer().append("当前充电桩不可用，请换一台充点桩重新扫码充电或联系站点工作人员").toString());
                        }
                    }else{
                        showDialogMessage(String.valueOf(data));
                    }
                } catch (Exception e) {
                    // Conversion or status errors are only printed. No dialog appears, so nothing
                    // calls startSpotAndShowRect on this path.
                    e.printStackTrace();

                }
            }

            @Override
            public void onPostFailure(Throwable e, String errorMsg) {
                // Transport failures show a fixed network message whose confirm restarts spotting.
                showDialogMessage("网络请求失败，请检查网络后重试");
            }
        });
    }
    /**
     * Same lookup as getPlugInfo, but fed with the number cut from a scanned code in
     * onScanQRCodeSuccess.
     */
    public void getPlugInfoByScan(String gunnum) {

        RequestParams params = new RequestParams();
        params.add("plugNo", gunnum);
        String URL = URLUtils.BASE_URL + "v2/iot/device/getPlugInfo";
        AsyncHttpUtil.ParamsGet(this, URL, params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }

            @Override
            public void onPostSuccess(int code, Object data) {
                try {
                    if (code == 0) {
                        Log.d("ScanActivity", ""+data);
                        ChargingChoose chargingOrderBean = JsonUtils.getObjectMapper().convertValue(data, ChargingChoose.class);
                        chargingOrderList=new ArrayList<>();
                        chargingOrderList.add(chargingOrderBean);
                        if ("CONNECT".equals(chargingOrderList.get(0).getStatus()) || "IDLE".equals(chargingOrderList.get(0).getStatus())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("gunnum", gunnum);
                            Intent intent= new Intent(ScanActivity.this, ChargingChooseActivity.class);
                            intent.putExtras(bundle);
                            // Finishing after starting the next activity removes the scanner from
                            // the back stack; onStop then closes the camera.
                            startActivity(intent);
                            ScanActivity.this.finish();
                        } else if ("OFFLINE".equals(chargingOrderList.get(0).getStatus()) || "OFF".equals(chargingOrderList.get(0).getStatus())) {

                            showDialogMessage(new StringBuffer().append("当前充电桩(").append(gunnum).append(")已离线，请换一台充电桩重新扫码充电或联系站点工作人员").toString());
                        } else if ("BUSY".equals(chargingOrderList.get(0).getStatus()) || "JOIN".equals(chargingOrderList.get(0).getStatus())) {

                            showDialogMessage(new StringBuffer().append("当前充电桩").append("正在被使用中，请换一台充电桩重新扫码充电或联系站点工作人员").toString());
                        } else if ("ERROR".equals(chargingOrderList.get(0).getStatus())) {

                            showDialogMessage(new StringBuffer().append("当前充电桩(").append(gunnum).append(")正在维护中，请换一台充电桩重新扫码充电或联系站点工作人员").toString());
                        }else {
                            showDialogMessage(new StringBuffer().append("当前充电桩不可用，请换一台充点桩重新扫码充电或联系站点工作人员").toString());
                        }
                    }else{
                        // A non-zero code shows the server payload as the message, the same way as
                        // for typed numbers.
                        showDialogMessage(String.valueOf(data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onPostFailure(Throwable e, String errorMsg) {
                showDialogMessage("网络请求失败，请检查网络后重试");
            }
        });
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        // Permanently denied means the system will not ask again, so a dialog offers the app
        // settings page instead. Otherwise the request is repeated at once with the denied
        // permissions.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            MyDialogNoTitle roundCornerDialog  = new MyDialogNoTitle(this);

            roundCornerDialog.setMessage("扫描二维码需要打开相机的权限,请至设置里赋予");
            roundCornerDialog.setConfirmText("确定");
            roundCornerDialog.setCancelText("取消");
            // Back and outside taps cannot dismiss this dialog, so the user has to choose one of
            // its buttons.
            roundCornerDialog.setCancelable(false);
            roundCornerDialog.setConfirmListener(new MyDialogNoTitle.ConfirmListener() {
                @Override
                public void onConfirmClick() {
                    roundCornerDialog.dismiss();
                    openPermissionSetting(ScanActivity.this);
                }
            });
            roundCornerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    roundCornerDialog.dismiss();
                }
            });
            roundCornerDialog.show();
        } else {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机的权限", REQUEST_CODE_QRCODE_PERMISSIONS, list.toArray(new String[list.size()]));
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Coming back from the settings page re-checks the permission, so a grant made there
        // starts the camera without waiting for the user to act again.
        if (requestCode == REQUEST_CODE_QRCODE_PERMISSIONS) {
            requestCodeQRCodePermissions();
        }
    }
    /**
     * Opens this app's details page in system settings for the result code handled in
     * onActivityResult. Any exception, such as no activity handling the intent, is printed and the
     * user stays on the scanner.
     */
    public static void openPermissionSetting(ScanActivity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, REQUEST_CODE_QRCODE_PERMISSIONS);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(" cxx   pushPermission 有问题");
        }
    }

    /**
     * Every message shown here resumes spotting when confirmed, which is how scanning continues
     * after a rejected code or a failed lookup.
     */
    private void showDialogMessage(String msg) {
        final MyDialog roundCornerDialog  = new MyDialog(this);
        roundCornerDialog .setTitle("提示");
        roundCornerDialog .setMessage(msg);
        roundCornerDialog .setConfirmText("确定");
        roundCornerDialog .setConfirmListener(new MyDialog.ConfirmListener() {
            @Override
            public void onConfirmClick() {
                mZBarView.startSpotAndShowRect();

                roundCornerDialog .dismiss();
            }
        });
        roundCornerDialog .show();
    }
}
