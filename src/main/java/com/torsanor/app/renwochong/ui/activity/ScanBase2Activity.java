/*
 * Runs a code-scanning screen on the ZXing embedded scanner. onCreate reads an optional title and
 * sets the camera options. It limits decoding to four two-dimensional formats and starts decoding
 * through a CaptureManager, which the lifecycle methods keep in step with the activity. A torch
 * button toggles the light, and two-finger touches change the camera zoom by comparing the current
 * finger distance with points and pointer ids that persist across events until fewer than two
 * fingers remain.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.dc.app.model.utils.JsonUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

/**
 * 二维码扫描页面基类
 */

@ContentView(R.layout.ac_scan_base2)
public class ScanBase2Activity extends ActivityDirector {
    private static final String TAG = "ScanBase2Activity";

    /**
     * Change in finger spacing, in pixels, per zoom step: a 40-pixel spread gives 40 / 15 = 2.67,
     * which truncates to 2 steps.
     */
    private static final double SCALE_DISTANCE = 15.0;
    /**
     * Default title; onCreate replaces it with a non-empty rwcTitle extra, and title() returns it.
     */
    private String title = "扫描二维码";

    @BindView(R.id.zxing_barcode_scanner)
    DecoratedBarcodeView barcodeScannerView;
    @BindView(R.id.button_led)
    ImageButton buttonLed;

    /**
     * Created in onCreate; the lifecycle overrides below forward to it, which assumes onCreate has
     * already run.
     */
    private CaptureManager capture;
    /** True while the torch is off, so the next press turns it on. */
    boolean bTorch = true;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or empty extra keeps the default title.
        if (getIntent().hasExtra("rwcTitle")){
            String tempStr = getIntent().getStringExtra("rwcTitle");
            if (!TextUtils.isEmpty(tempStr)){
                title = tempStr;
            }
        }

        // barcodeScannerView must already be bound once super.onCreate returns, since it is used
        // right away.
        capture = new CaptureManager(this, barcodeScannerView);
        // Reads scan options from the launching intent and any saved state before the camera
        // settings below are applied.
        capture.initializeFromIntent(getIntent(), savedInstanceState);

        CameraSettings cameraSettings = barcodeScannerView.getCameraSettings();
        cameraSettings.setMeteringEnabled(true);// 测光开关
        cameraSettings.setContinuousFocusEnabled(true);// 连续聚焦开关
        cameraSettings.setAutoFocusEnabled(true);// 自动对焦开关
        cameraSettings.setBarcodeSceneModeEnabled(true);// 条形码模式开关
        cameraSettings.setExposureEnabled(true);// 曝光开关

        barcodeScannerView.setCameraSettings(cameraSettings);
        List<BarcodeFormat> formatsList = new ArrayList<>();// 支持的条码格式
        formatsList.add(BarcodeFormat.QR_CODE);
        formatsList.add(BarcodeFormat.DATA_MATRIX);
        formatsList.add(BarcodeFormat.MAXICODE);
        formatsList.add(BarcodeFormat.AZTEC);
        // Only these four formats are decoded; one-dimensional barcodes are not recognized.
        barcodeScannerView.setDecoderFactory(new DefaultDecoderFactory(formatsList));
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding resume and pause lets the capture manager start and stop the camera preview
        // along with the activity.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view sees key presses first; only keys it does not handle reach the default
        // activity handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }


    @Override
    public void initData() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void initView() {
        // These callbacks only log; a camera error is logged by name, without the exception.
        barcodeScannerView.getBarcodeView().addStateListener(new CameraPreview.StateListener() {
            @Override
            public void previewSized() {
                Log.i(TAG, "previewSized");
            }

            @Override
            public void previewStarted() {
                Log.i(TAG, "previewStarted");
            }

            @Override
            public void previewStopped() {
                Log.i(TAG, "previewStopped");
            }

            @Override
            public void cameraError(Exception exception) {
                Log.i(TAG, "cameraError");
            }

            @Override
            public void cameraClosed() {
                Log.i(TAG, "cameraClosed");
            }
        });

        // Results are only logged as JSON; nothing in this class acts on a decoded code.
        barcodeScannerView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                Log.i(TAG, "decodeContinuous.barcodeResult = " + JsonUtils.toJsonString(result));
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
                if (resultPoints == null || resultPoints.size() <= 0) {
                    return;
                }
                Log.i(TAG, "possibleResultPoints resultPoints.size = " + (resultPoints == null ? 0 : resultPoints.size()));
                for (ResultPoint tempResultPoint:resultPoints){
                    Log.i(TAG, "possibleResultPoints resultPoints = " + JsonUtils.toJsonString(tempResultPoint));
                }
            }
        });
    }

    @Override
    public void showView() {

    }

    @Override
    public void setViewClickListener() {

    }

    @Override
    public String title() {
        return title;
    }


    @OnClick(R.id.button_led)
    public void onClickLight() {
        // bTorch true means the light is off, so this branch turns it on and flips the flag.
        if (bTorch){
            bTorch = false;
            barcodeScannerView.setTorchOn();
            buttonLed.setBackgroundDrawable(getResources().getDrawable(R.drawable.deng));
        }else {
            bTorch = true;
            barcodeScannerView.setTorchOff();
            buttonLed.setBackgroundDrawable(getResources().getDrawable(R.drawable.deng));
        }
    }

    /**
     * Finger positions from the last zoom step, or from the first two-finger event. They are null
     * until two fingers are down and are reset when fewer remain.
     */
    private Float x1 = null;
    private Float x2 = null;
    private Float y1 = null;
    private Float y2 = null;

    /**
     * Pointer ids of the two fingers, fixed on the first two-finger event, so later events match
     * coordinates to the same fingers even if their indexes change.
     */
    private Integer pAId = null;
    private Integer pBId = null;

    // 双指缩放：两指距离变化每超过 SCALE_DISTANCE 调整一级焦距
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any event with a single pointer ends the gesture: bInitPoint stays true and all stored
        // points and ids are cleared.
        int pointCount = event.getPointerCount();
        boolean bInitPoint = true;
        if (pointCount > 1){
            // Computed before the loop, so on the first two-finger event it is null and no zoom
            // happens; that event only records the starting points.
            Double oldDistance = getDistance(x1, y1, x2, y2);
            Float tempX1 = null;
            Float tempX2 = null;
            Float tempY1 = null;
            Float tempY2 = null;
            // Only pointer indexes 0 and 1 are read, even if more fingers are down.
            for (int index = 0; index < 2; index++){
                int tempPointId = event.getPointerId(index);

                try {
                    if (pAId == null){
                        pAId = tempPointId;
                        x1 = event.getX(index);
                        y1 = event.getY(index);
                    }else if (pBId == null){
                        pBId = tempPointId;
                        x2 = event.getX(index);
                        y2 = event.getY(index);
                    }

                    // A pointer whose id matches neither stored id leaves its temp pair null,
                    // which makes newDistance null and skips zooming for this event.
                    if (pAId != null && pAId == tempPointId){
                        tempX1 = event.getX(index);
                        tempY1 = event.getY(index);
                    }else if (pBId != null && pBId == tempPointId){
                        tempX2 = event.getX(index);
                        tempY2 = event.getY(index);
                    }
                }catch (Exception e){}
            }
            Double newDistance = getDistance(tempX1, tempY1, tempX2, tempY2);
            if (oldDistance != null && newDistance != null){
                double distanceGap = newDistance - oldDistance;
                Log.i(TAG, "distance gap = " + distanceGap);
                // Stored points move only when a step is taken, so small moves add up. Going from
                // 100 to 110 to 120 pixels gives a gap of 20 against the stored 100, which is one
                // zoom step.
                if (distanceGap > SCALE_DISTANCE){
                    zoomIn((int) (distanceGap/SCALE_DISTANCE));
                    x1 = tempX1;
                    x2 = tempX2;
                    y1 = tempY1;
                    y2 = tempY2;
                }else if (distanceGap < -SCALE_DISTANCE){
                    // The gap is negative here, so negating the truncated quotient gives a
                    // positive step count: -40 / 15 = -2.67 truncates to -2, giving zoomOut(2).
                    zoomOut(0 - (int) (distanceGap/SCALE_DISTANCE));
                    x1 = tempX1;
                    x2 = tempX2;
                    y1 = tempY1;
                    y2 = tempY2;
                }
            }
            bInitPoint = false;
        }

        if (bInitPoint){
            x1 = null;
            x2 = null;
            y1 = null;
            y2 = null;

            pAId = null;
            pBId = null;
        }
        return true;
    }

    private void zoomIn(int speed) {// 放大
        // The callback edits the current camera parameters and returns them. Zoom is clamped to
        // the camera's maximum, so with a maximum of 30, a current zoom of 29 and a speed of 2,
        // the result is 30.
        barcodeScannerView.getBarcodeView().getCameraInstance().changeCameraParameters((Camera.Parameters parameters) -> {
            if (parameters.isZoomSupported()){
                int maxZoom = parameters.getMaxZoom();
                int curZoom = parameters.getZoom() + speed;
                if (curZoom > maxZoom) {
                    curZoom = maxZoom;
                }
                parameters.setZoom(curZoom);
            }else {
                Log.w(TAG, "不支持调整焦距");
            }
            return parameters;
        });
    }

    private void zoomOut(int speed) {// 缩小
        barcodeScannerView.getBarcodeView().getCameraInstance().changeCameraParameters((Camera.Parameters parameters) -> {
            if (parameters.isZoomSupported()){
                // Zoom is clamped at 0, the lowest zoom level.
                int curZoom = parameters.getZoom() - speed;
                if (curZoom < 0) {
                    curZoom = 0;
                }
                parameters.setZoom(curZoom);
            }else {
                Log.w(TAG, "不支持调整焦距");
            }
            return parameters;
        });
    }

    private Double getDistance(Float pointX1, Float pointY1, Float pointX2, Float pointY2){
        // Returns null when any coordinate is missing, which the caller treats as no measurement.
        if (pointX1 == null || pointY1 == null || pointX2 == null || pointY2 == null){
            return null;
        }
        try {
            // Straight-line distance between the two points: for (0,0) and (30,40) it returns 50.
            return Math.sqrt(Math.abs(Math.pow((pointX1 - pointX2), 2) + Math.pow((pointY1 - pointY2), 2)));
        }catch (Exception e){}
        return null;
    }
}
