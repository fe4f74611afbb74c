package com.torsanor.app.renwochong.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 拍照/相册选图与裁剪. 结果回到调用的 Activity 的 onActivityResult:
 * 相册 77 (data.getData() 为所选图片), 拍照 55 (图片写在 getCameraOutputFilePath()),
 * UCrop 裁剪 UCrop.REQUEST_CROP, 系统裁剪 99 (data 中 "data" 为位图).
 */
public class TakePhotoUtil {

    public static final int REQUEST_CODE_ALBUM = 77;
    public static final int REQUEST_CODE_CAMERA = 55;
    public static final int REQUEST_CODE_SYSTEM_CROP = 99;

    private static final String FILE_PROVIDER_AUTHORITY = "com.torsanor.app.renwochong.fileprovider";

    /**
     * 最近一次拍照的输出文件
     */
    private static String cameraOutputFilePath;

    /**
     * Offers camera or album. The camera writes its picture to cameraPath, which
     * getCameraOutputFilePath() then returns.
     */
    public static void creatDialog(final Activity activity, final String cameraPath) {
        cameraOutputFilePath = cameraPath;
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    dialog.dismiss();
                    if (which == 0) {
                        openCamera(activity, cameraPath);
                    } else {
                        openAlbum(activity);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static String getCameraOutputFilePath() {
        return cameraOutputFilePath;
    }

    private static void openCamera(Activity activity, String cameraPath) {
        File file = new File(cameraPath);
        Uri outputUri = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /**
     * Square crop with UCrop. The result is written to fileName in the app's cache dir and comes
     * back under UCrop.REQUEST_CROP, read with UCrop.getOutput(data).
     */
    public static void cropHeadimg(Activity activity, Uri source, String fileName) {
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), fileName));
        UCrop.of(source, destination)
                .withAspectRatio(1, 1)
                .withMaxResultSize(500, 500)
                .start(activity);
    }

    /**
     * Square 300x300 crop by the system crop screen, returned as a bitmap in the "data" extra
     * under request code 99. from is 1 for an album picture (already a content Uri) and 0 for a
     * camera file, which is shared through the FileProvider first.
     */
    public static void cropHeadimg(Activity activity, Uri source, int from) {
        Uri input = source;
        if (from == 0 && "file".equals(source.getScheme())) {
            input = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, new File(source.getPath()));
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(input, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUEST_CODE_SYSTEM_CROP);
    }
}
