/*
 * Scans QR codes with CameraX and returns the decoded text to the caller. Callers register a
 * launcher through createScanLauncher4Activity or createScanLauncher4Fragment, which start the
 * given scan activity class and turn its "QR_CODE" extra into a string. initView creates the
 * analysis executor, then either starts the camera or asks for CAMERA permission through the
 * launcher registered in onCreate. The bound camera feeds frames to a QrCodeAnalyzer, and the
 * first decoded text is set as the result before the activity finishes. A two-finger pinch steps
 * the zoom, and the LED button toggles the torch.
 */
package com.torsanor.app.renwochong.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.app.ActivityBuilder.Impl.ActivityDirector;
import com.torsanor.app.renwochong.databinding.AcScanBaseBinding;
import com.torsanor.app.renwochong.utils.BitmapUtils;
import com.torsanor.app.renwochong.utils.DialogUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ScanBaseActivity extends ActivityDirector {
    private static final String TAG = ScanBaseActivity.class.getSimpleName();
    /**
     * Registered in onCreate and launched only from the confirm action of the dialog in
     * checkPermissions.
     */
    private ActivityResultLauncher permissionLauncher;
    /**
     * Change in pinch distance, in touch pixels, that makes one zoom step.
     */
    private static final double SCALE_DISTANCE = 15;
    //Activity封装ActivityResultLauncher
    public static ActivityResultLauncher<Void> createScanLauncher4Activity(ComponentActivity act, QrCodeResult cb, Class<?> tClass) {
        return act.registerForActivityResult(new ActivityResultContract<Void, String>() {
            @Override    //创建Intent
            public Intent createIntent(@NonNull Context context, Void unused) {
                return new Intent(context, tClass);
            }

            @Override    //解析返回结果
            public String parseResult(int resultCode, @Nullable Intent intent) {
                if (intent != null && intent.hasExtra("QR_CODE")) {
                    return intent.getStringExtra("QR_CODE");
                } else {
                    return "";
                }
            }
        }, result -> {
            Log.i(TAG, "扫码返回结果 " + result);
            cb.result(result);
        });
    }
    //Fragment封装ActivityResultLauncher
    public static ActivityResultLauncher<Void> createScanLauncher4Fragment(Fragment act, QrCodeResult cb, Class<?> tClass) {
        return act.registerForActivityResult(new ActivityResultContract<Void, String>() {
            @Override    //创建Intent
            public Intent createIntent(@NonNull Context context, Void unused) {
                return new Intent(context, tClass);
            }

            @Override    //解析返回结果
            public String parseResult(int resultCode, @Nullable Intent intent) {
                if (intent != null && intent.hasExtra("QR_CODE")) {
                    return intent.getStringExtra("QR_CODE");
                } else {
                    return "";
                }
            }
        }, result -> {
            Log.i(TAG, "扫码返回结果 " + result);
            cb.result(result);
        });
    }
    private static final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    private AcScanBaseBinding binding;
    ImageButton buttonLed;
    /**
     * Torch state that onClickLight flips and then pushes to the camera.
     */
    boolean bTorch = false;
    PreviewView pvCamera;
    /**
     * Single thread that runs frame analysis off the main thread; created in initView and shut
     * down in onDestroy.
     */
    private ExecutorService cameraExecutor;
    private ImageCapture imageCapture;
    /**
     * Null until use-case binding succeeds, and zoom and torch calls return early while it is
     * null.
     */
    private Camera camera;
    /**
     * One reader reused for every frame; it is only called from the single analysis thread.
     */
    private MultiFormatReader reader = new MultiFormatReader();
    private String title = "扫描二维码";
    @Override
    public ViewBinding initViewBinding() {
        binding = AcScanBaseBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Lets a subclass with its own layout supply the preview and LED views; pvCamera is read
     * inside the provider listener, so it must be set before that listener runs.
     */
    protected void setBindingView(PreviewView pv, ImageButton ibLed) {
        this.pvCamera = pv;
        this.buttonLed = ibLed;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册权限请求返回处理 - 返回 true 表示允许 权限，false表示不允许
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            Log.i(TAG, "请求权限返回结果个数 = " + result.size());
            for (String key : result.keySet()) {
                Log.i(TAG, "请求权限 " + key + " 结果 " + result.get(key));
                // A denied camera permission shows the notice and returns without starting the
                // camera; granted or unrelated entries fall through to startCamera.
                if (Manifest.permission.CAMERA.equalsIgnoreCase(key) && !Boolean.TRUE.equals(result.get(key))) {
                    // 取消授权，显示权限提示对话框，不启动相机
                    runOnUiThread(() -> {
                        DialogUtils.showInfo(this, "请先允许任我充获取您的相机权限！");
                        Log.i(TAG, "show toast");
                    });
                    return;
                }
            }
            startCamera();
        });
    }

    private void startCamera() {
        Log.i(TAG, "startCamera");
        try {
            ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                    ProcessCameraProvider.getInstance(ScanBaseActivity.this);
            // get() blocks until the provider is ready, and the listener below then runs on the
            // main thread through the main executor.
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
            cameraProviderFuture.addListener(() -> {
                Preview previewCase = new Preview.Builder().build();
                previewCase.setSurfaceProvider(pvCamera.getSurfaceProvider());

                imageCapture = new ImageCapture.Builder().build();
                ImageAnalysis analysis = new ImageAnalysis.Builder().build();
                // The callback runs on cameraExecutor; it stores the text in the launching intent
                // under QR_CODE, where the launchers' parseResult reads it.
                analysis.setAnalyzer(cameraExecutor, new QrCodeAnalyzer(data -> {
                    Log.i(TAG, "扫码结果: " + data);
                    Intent intent = getIntent();
                    intent.putExtra("QR_CODE", data);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }));
                CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                try {
                    // Clears use cases from any earlier start so this binding does not clash with
                    // them.
                    cameraProvider.unbindAll();
                    // Binding to this activity's lifecycle lets CameraX open and close the camera
                    // as the activity starts and stops.
                    camera = cameraProvider.bindToLifecycle(this, cameraSelector, previewCase, imageCapture, analysis);
                    Log.i(TAG, "绑定相机处理逻辑完成");
                } catch (Exception exc) {
                    Log.e(TAG, "Use case binding failed", exc);
                }
            }, ContextCompat.getMainExecutor(this));
        } catch (Exception ex) {
            Log.e(TAG, "启动相机失败", ex);
        }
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
        // The executor comes from initView, so this shutdown expects initView to have run.
        cameraExecutor.shutdown();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 设置顶部返回图标点击后，结束当前页面
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }



    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        buttonLed = binding.buttonLed;
        pvCamera = binding.pvCamera;
        // Created before startCamera, because the provider listener hands it to setAnalyzer.
        cameraExecutor = Executors.newSingleThreadExecutor();

        // When permission is already held, the explanation dialog is skipped and the camera starts
        // at once.
        if (allPermissionsGranted()) {
            startCamera();
        } else {
            checkPermissions(REQUIRED_PERMISSIONS);
        }
    }

    @Override
    public void showView() {

    }

    @Override
    public void setViewClickListener() {
        buttonLed.setOnClickListener(x->onClickLight());
    }

    @Override
    public void getDataLoc() {

    }

    @Override
    public void getDataNet() {

    }

    @Override
    public String title() {
        return title;
    }

    /**
     * Pinch baseline positions and pointer ids; all are null whenever no two-finger gesture is
     * being tracked.
     */
    private Float x1, x2, y1, y2;
    private Integer pAId, pBId;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 获取触摸手指数量
        boolean bZoom = false;
        Double distance1 = null;
        // With two or more pointers, the baseline distance comes from the stored points, or is
        // null on the first event; only pointer indexes 0 and 1 are examined.
        if (event.getPointerCount() > 1) {
            distance1 = getDistance(x1, y1, x2, y2);
            Float curX1 = null, curY1 = null, curX2 = null, curY2 = null;
            for (int i = 0; i < 2; i++) {
                int id = event.getPointerId(i);
                try {
                    // The first multi-touch event records both pointers as the baseline, so its
                    // current distance equals the baseline and no zoom happens.
                    if (pAId == null) {
                        pAId = id;
                        x1 = event.getX(i);
                        y1 = event.getY(i);
                    } else if (pBId == null) {
                        pBId = id;
                        x2 = event.getX(i);
                        y2 = event.getY(i);
                    }
                    // A pointer whose id matches neither stored id leaves its current coordinates
                    // null, which makes distance2 null and skips zooming.
                    if (pAId != null && pAId == id) {
                        curX1 = event.getX(i);
                        curY1 = event.getY(i);
                    } else if (pBId != null && pBId == id) {
                        curX2 = event.getX(i);
                        curY2 = event.getY(i);
                    }
                }catch (Exception ex) {}
            }
            Double distance2 = getDistance(curX1, curY1, curX2, curY2);
            if (distance1 != null && distance2 != null) {
                // Example: baseline 100 and current 140 gives d = 40, above 15, so zoomIn(2) runs
                // and the baseline moves to the current points; d = -20 gives count -1 and
                // zoomOut(1). Changes within ±15 keep the old baseline, so a slow pinch adds up
                // until it crosses the threshold.
                double d = distance2 - distance1;
                if (d > SCALE_DISTANCE) {
                    int count = (int) (d / SCALE_DISTANCE);
                    zoomIn(count);
                    x1 = curX1;
                    x2 = curX2;
                    y1 = curY1;
                    y2 = curY2;
                } else if (d < -SCALE_DISTANCE) {
                    int count = (int) (d / SCALE_DISTANCE);
                    zoomOut(0 - count);
                    x1 = curX1;
                    x2 = curX2;
                    y1 = curY1;
                    y2 = curY2;
                }
            }
        } else {
            // One finger, or the pinch ending, clears the tracking so the next pinch starts with a
            // fresh baseline.
            bZoom = true;
        }

        if (bZoom) {
            // 清空记录
            x1 = x2 = y1 = y2 = null;
            pAId = pBId = null;
        }
        // Every touch is reported as consumed.
        return true;
    }

    private void zoomIn(int changeZoom) {
        if (camera == null) return;
        try {
            CameraControl cameraControl = camera.getCameraControl();
            ZoomState zoomState = camera.getCameraInfo().getZoomState().getValue();
            float deltaStep = getZoomDelta(zoomState);
            Log.i(TAG, "焦距 " + zoomState.getMinZoomRatio() + " - " + zoomState.getMaxZoomRatio() + " , delta = " + deltaStep + ", cur = " + zoomState.getZoomRatio());
            // The ratio rises by one delta and is capped at the maximum; with range 1–9 the delta
            // is 0.2, so 8.9 becomes 9.1 and is capped to 9.
            float ratio = zoomState.getZoomRatio() + deltaStep;
            ratio = ratio > zoomState.getMaxZoomRatio() ? zoomState.getMaxZoomRatio() : ratio;
            cameraControl.setZoomRatio(ratio);
        } catch (Exception ex) {
            Log.e(TAG, "焦距调整失败", ex);
        }
    }

    private void zoomOut(int changeZoom) {
        if (camera == null) return;
        try {
            CameraControl cameraControl = camera.getCameraControl();
            ZoomState zoomState = camera.getCameraInfo().getZoomState().getValue();
            float deltaStep = getZoomDelta(zoomState);
            Log.i(TAG, "焦距 " + zoomState.getMinZoomRatio() + " - " + zoomState.getMaxZoomRatio() + " , delta = " + deltaStep + ", cur = " + zoomState.getZoomRatio());
            // The ratio falls by one delta and is held at the minimum; with range 1–5 the delta is
            // 0.1, so 1.05 becomes 0.95 and is raised back to 1.
            float ratio = zoomState.getZoomRatio() - deltaStep;
            ratio = ratio < zoomState.getMinZoomRatio() ? zoomState.getMinZoomRatio() : ratio;
            cameraControl.setZoomRatio(ratio);
        } catch (Exception ex) {
            Log.e(TAG, "焦距调整失败", ex);
        }
    }

    private float getZoomDelta(ZoomState zoomState) {
        // One step is a fortieth of the zoom range, so about forty steps go from minimum to
        // maximum.
        return (zoomState.getMaxZoomRatio() - zoomState.getMinZoomRatio()) / 40f;
    }

    private boolean allPermissionsGranted() {
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "缺少权限: " + permission);
                return false;
            }
        }
        return true;
    }

    private Double getDistance(Float x1, Float y1, Float x2, Float y2) {
        if (x1 == null || y1 == null || x2 == null || y2 == null) return null;
        try {
            // Straight-line distance between the two touch points.
            return Math.sqrt(Math.abs(Math.pow(x1-x2,2) + Math.pow(y1-y2,2)));
        } catch (Exception ex) {
            return null;
        }
    }

    private List<String> findDeniedPermissions(String[] permissions) {
        try {
            List<String> ret = new ArrayList<>();
            // Below Android 6.0 there are no runtime grants, so an empty list is returned; null is
            // returned only if the check throws.
            if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                // targetApi >= Android 6.0，需要动态申请权限
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(this, permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        ret.add(permission);
                    }
                }
            }
            return ret;
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    /**
     * When any permission is missing, shows an explanation whose confirm action launches
     * permissionLauncher; the answer is handled by the callback registered in onCreate, which
     * starts the camera.
     */
    private void checkPermissions(String... permissions) {
        try {
            if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                // targetApi >= Android 6.0，需要动态申请权限
                List<String> deniedPermissions = findDeniedPermissions(permissions);
                for (int i = 0; i < permissions.length; i++) {
                    if (ContextCompat.checkSelfPermission(this, permissions[i])
                            != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }

                // If the app targets below Android 6.0, or nothing is missing, no dialog appears
                // and the camera is not started from here.
                if (deniedPermissions.size() > 0){
                    DialogUtils.showInfo(this, "为使用扫码充电功能，需要您授权使用相机功能。",
                            () -> permissionLauncher.launch(permissions));
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public void onClickLight() {
        // The button does nothing until the camera is bound.
        if (camera == null) return;
        if (bTorch) {
            bTorch = false;
            buttonLed.setBackgroundDrawable(getResources().getDrawable(R.drawable.deng));
        } else {
            bTorch = true;
            buttonLed.setBackgroundDrawable(getResources().getDrawable(R.drawable.deng));
        }
        // Applies the flipped state to the torch.
        camera.getCameraControl().enableTorch(bTorch);
    }

    /**
     * Receives the scanned text, or an empty string from the launchers when none was returned.
     */
    public interface QrCodeResult {
        void result(String data);
    }

    /**
     * Inner class, so it can use the shared reader and TAG of the enclosing activity.
     */
    public class QrCodeAnalyzer implements ImageAnalysis.Analyzer {
        private QrCodeResult callback;
        /**
         * Frame counter used to thin out logging.
         */
        private Long logCnt = 0l;

        public QrCodeAnalyzer(QrCodeResult callback) {
            this.callback = callback;
        }

        @Override
        public void analyze(@NonNull ImageProxy image) {
            logCnt++;
            // Logs on frames 1, 21, 41 and so on.
            if (logCnt % 20 == 1) {
                Log.d(TAG, "camera analyse ");
            }
            // Only YUV_420_888 frames are decoded; other frames are closed at once so CameraX can
            // deliver the next one.
            if (ImageFormat.YUV_420_888 != image.getFormat()) {
                Log.e(TAG, "expect YUV_420_888, now = " + image.getFormat());
                image.close();
                return;
            }

            //开始解析图片
            int mImageHeight = image.getHeight();
            int mImageWidth = image.getWidth();
            @SuppressLint("UnsafeOptInUsageError") Image image2 = image.getImage();
            // Converts the three planes to one NV21 array, whose leading width×height bytes are
            // the luminance that PlanarYUVLuminanceSource reads here as the full, unmirrored
            // frame.
            byte[] data = BitmapUtils.yuv420ThreePlanesToNV21Bytes(image2.getPlanes(), mImageWidth, mImageHeight);
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                    data, mImageWidth, mImageHeight, 0, 0, mImageWidth, mImageHeight, false);


            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

            try {
                // decode throws when no code is found, so a failure only means this frame is
                // skipped and the next frame is tried.
                Result sResult = reader.decode(binaryBitmap);
                //decode success, parse result
                Log.e(TAG, "二维码解析结果 = " + sResult);
                callback.result(sResult.getText());
            } catch (Exception ex) {
                if (logCnt % 20 == 1) {
                    Log.e(TAG, ex.getMessage(), ex);
                    Log.d(TAG, "二维码解析失败. message = " + ex.getMessage() + ", data.size = " + (data == null ? "null" : String.valueOf(data.length)) + ", width = " + image.getWidth() + ", height = " + image.getHeight());
                }
            } finally {
                // Closing in finally releases the frame on both success and failure; ImageAnalysis
                // holds back new frames until the current one is closed.
                image.close();
            }

            image.close();
        }
    }
}
