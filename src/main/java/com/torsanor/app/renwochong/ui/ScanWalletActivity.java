/*
 * Runs a camera QR scanner and turns each decoded code into a server lookup that opens the
 * purchase screen. Each time the activity becomes visible, it checks for camera permission and
 * then starts the preview and decoding. It stops the camera when hidden. A permanent denial leads
 * to the app settings screen, and returning from there repeats the check. A decoded string is sent
 * as the "scanCode" query parameter. A response code of 0 forwards the returned account fields to
 * ScanBuyActivity and closes this screen. Any other non-empty response is shown as a toast.
 */
package com.torsanor.app.renwochong.ui;

import com.torsanor.app.renwochong.http.URLUtils;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.bean.ScanBuy;
import com.torsanor.app.renwochong.utils.AsyncHttpUtil;
import com.torsanor.app.renwochong.ui.dialog.MyDialogNoTitle;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ScanWalletActivity extends AppCompatActivity implements QRCodeView.Delegate, EasyPermissions.PermissionCallbacks {
    /**
     * Log tag used for the scan result and camera-error messages.
     */
    private static final String TAG = ScanWalletActivity.class.getSimpleName();
    private ZBarView mZBarView;
    private EditText gunnum_edit;
    private ImageButton buttonLed;
    /** True while the flashlight is off, so the next press turns it on. */
    private boolean bTorch = true;
    ImageView back_img;
    TextView title_name;
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 0x2021;

    /**
     * Left empty because EasyPermissions itself re-runs the method annotated with this request
     * code once the camera permission is granted, and that method starts the camera.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> grantedPermissions) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanwallet);
        buttonLed = (ImageButton) findViewById(R.id.button_led);
        gunnum_edit = (EditText)findViewById(R.id.gunnum_edit);
        back_img = (ImageView)findViewById(R.id.back_img);
        title_name = (TextView)findViewById(R.id.title_name);
        title_name.setText("扫码购买");
        mZBarView = (ZBarView)findViewById(R.id.zbarview);
        // Registers this activity to receive the scan result, ambient-brightness and camera-error
        // callbacks from the scanner view.
        mZBarView.setDelegate(this);
        gunnum_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next, Go and Done IME actions, plus a hardware Enter key, return true so they
                // count as handled; any other action returns false and gets the default behaviour.
                if (actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_DONE //完成
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    return true;
                }
                return false;
            }
        });
        buttonLed.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // bTorch is flipped in step with the flashlight call, so successive presses
                // alternate between opening and closing it.
                if (bTorch) {
                    bTorch = false;
                    mZBarView.openFlashlight();
                    buttonLed.setBackgroundDrawable(getResources().getDrawable(R.drawable.deng));
                } else {
                    bTorch = true;
                    mZBarView.closeFlashlight();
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
     * Checking permission in onStart, rather than onCreate, restarts the camera after each onStop,
     * such as after returning from the background or from the settings screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        requestCodeQRCodePermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and re-runs the annotated method on a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, ScanWalletActivity.this);
    }

    /**
     * Requests the camera permission with a rationale if it is missing; otherwise it opens the
     * preview and begins decoding. When the request is later granted, the annotation re-invokes
     * this method, which then takes the start branch.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(ScanWalletActivity.this,"扫描二维码需要打开相机权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            // The camera preview has to be open before spotting starts, because decoding works on
            // its frames.
            mZBarView.startCamera();
            mZBarView.startSpotAndShowRect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the camera while the screen is not visible; onStart reacquires it.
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
        // Frees the scanner view's resources once the activity is gone.
        mZBarView.onDestroy();

    }

    /**
     * Gives 200 ms of haptic feedback that a code was read.
     */
    private void vibrate() {
        Vibrator vibrator =(Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        vibrate();
        getAccountInfoByScan(result);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态，接入方也可以根据 isDark 的值来实现其他交互效果
        String tipText = mZBarView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        // The contains checks keep the hint from being appended twice on repeated dark callbacks,
        // and removal only happens when the hint is present. For example, tip "T" becomes "T" plus
        // the hint when dark, then goes back to "T".
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZBarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Keeps only the text before the hint, dropping the hint and anything after it.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZBarView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only logs; nothing is shown to the user.
        Log.e(TAG, "打开相机出错");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * If the user chose never to be asked again, a non-cancelable dialog leads them to the app
     * settings. Otherwise the same denied permissions are requested again with the rationale, so
     * the prompt repeats until a grant or a permanent denial.
     */
    @Override
    public void onPermissionsDenied(int requestCode, final List<String> deniedPermissions) {
        if (EasyPermissions.somePermissionPermanentlyDenied(ScanWalletActivity.this, deniedPermissions)) {
            final MyDialogNoTitle roundCornerDialog = new MyDialogNoTitle(this);
            roundCornerDialog.setMessage("扫描二维码需要打开相机的权限,请至设置里赋予");
            roundCornerDialog.setConfirmText("确定");
            roundCornerDialog.setCancelable(false);
            roundCornerDialog.setConfirmListener(new MyDialogNoTitle.ConfirmListener() {
                @Override
                public void onConfirmClick() {
                    roundCornerDialog.dismiss();
                    // The dialog is dismissed before leaving. The settings result comes back
                    // through onActivityResult with the permission request code.
                    openPermissionSetting(ScanWalletActivity.this);
                }
            });
            roundCornerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    roundCornerDialog.dismiss();
                }
            });
            roundCornerDialog.show();
        } else {
            EasyPermissions.requestPermissions(ScanWalletActivity.this, "扫描二维码需要打开相机的权限", REQUEST_CODE_QRCODE_PERMISSIONS, deniedPermissions.toArray(new String[deniedPermissions.size()]));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the settings screen is handled. It re-runs the permission check,
        // which starts the camera if access was granted there or asks again if not.
        switch (requestCode) {
            case REQUEST_CODE_QRCODE_PERMISSIONS:
                requestCodeQRCodePermissions();
                break;
            default:
                break;
        }
    }
    /**
     * Opens this app's system details page with a package: URI so the user can grant the camera
     * permission. Any failure to start it is caught and printed.
     */
    public static void openPermissionSetting(ScanWalletActivity activity) {
        try {
            Intent  intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivityForResult(intent, REQUEST_CODE_QRCODE_PERMISSIONS);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(" cxx   pushPermission 有问题");
        }
    }
    /**
     * Sends the same lookup as getAccountInfoByScan, but opens ScanBuyActivity on every success
     * callback without checking the response code, and ignores start and failure events.
     */
    public void getAccountInfoByScanCode(final String code) {
        RequestParams params = new RequestParams();
        params.add("scanCode", code);

        AsyncHttpUtil.ParamsGet(ScanWalletActivity.this, URLUtils.BASE_URL + "v2/cus/wallet/getAccountInfoByScanCode", params,
                new AsyncHttpUtil.InternetResultListener() {
                    @Override
                    public void onPostFailure(Throwable e, String errorMsg) {
                    }

                    @Override
                    public void onPostStart() {
                    }

                    @Override
                    public void onPostSuccess(int code, Object data) {
                        try {
                            // Jackson converts the untyped response into ScanBuy. If conversion or
                            // navigation throws, the exception is printed and the scanner stays
                            // open.
                            ScanBuy scanBuy = JsonUtils.getObjectMapper().convertValue(data,ScanBuy.class);
                            Log.d("SCANSCAN", "" + data);
                            Bundle bundle = new Bundle();
                            bundle.putString("name", scanBuy.getCommName());
                            bundle.putString("accountId", scanBuy.getAccountId());
                            bundle.putString("accountType", scanBuy.getAccountType());
                            Intent scanbuy = new Intent(ScanWalletActivity.this, ScanBuyActivity.class);
                            scanbuy.putExtras(bundle);
                            startActivity(scanbuy);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Sends the scanned code to the account lookup endpoint; the outcome is decided in
     * onPostSuccess.
     */
    public void getAccountInfoByScan(String code) {
        RequestParams stats_params = new RequestParams();
        stats_params.add("scanCode",code);

        AsyncHttpUtil.ParamsGet(ScanWalletActivity.this, URLUtils.BASE_URL + "v2/cus/wallet/getAccountInfoByScanCode", stats_params, new AsyncHttpUtil.InternetResultListener() {
            @Override
            public void onPostStart() {

            }
            @Override
            public void onPostSuccess(int code, Object data) {
                Log.d(TAG, "statusCode: " + code);
                Log.d(TAG, "fromValue: " + data);
                try {
                    // A code of 0 means the lookup found an account; name, accountId and
                    // accountType travel to the next screen as extras.
                    if(code == 0){
                        ScanBuy scanBuy = JsonUtils.getObjectMapper().convertValue(data,ScanBuy.class);
                        Log.d("SCANSCAN", "" + data);
                        Bundle bundle = new Bundle();
                        bundle.putString("name", scanBuy.getCommName());
                        bundle.putString("accountId", scanBuy.getAccountId());
                        bundle.putString("accountType", scanBuy.getAccountType());
                        Intent scanbuy = new Intent(ScanWalletActivity.this, ScanBuyActivity.class);
                        scanbuy.putExtras(bundle);
                        startActivity(scanbuy);
                        // Finishing after the start keeps Back on the purchase screen from
                        // returning to the scanner.
                        finish();
                    }else {
                        // With a non-zero code and null or empty data, the method returns without
                        // a message and the activity stays open.
                        if(data == null) {
                            return;
                        }
                        if(data.toString().isEmpty()) {
                            return;
                        }
                        try {
                            // finish only schedules destruction, so the activity context is still
                            // valid for the toast shown next.
                            finish();
                            Toast.makeText(ScanWalletActivity.this, "" + data, Toast.LENGTH_LONG).show();
                        }catch (Exception e){

                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onPostFailure(Throwable e, String s) {

            }
        });
    }
}
