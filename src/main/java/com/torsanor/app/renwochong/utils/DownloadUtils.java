/*
 * Downloads an update package and hands it to the system installer. Constructing the object at
 * once shows a non-cancelable progress dialog and starts DownloadAPK, an AsyncTask that fetches
 * the URL over HTTP GET into the app's external Downloads directory under the given name. The task
 * reports percent progress to the dialog and, on success, opens the file through FileProvider. A
 * second route, downloadAPK, queues the same file with the system DownloadManager and registers a
 * receiver whose completion broadcast leads to checkStatus and, on success, to installAPK. Both
 * routes store the target path in pathstr, which the install step reads.
 */
package com.torsanor.app.renwochong.utils;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadUtils {
    private static final String TAG = "DownloadUtils";

    private Context mContext;
    private DownloadManager downloadManager;
    private long downloadId;
    /**
     * Any completion broadcast triggers checkStatus, which filters by downloadId, so only this
     * download's status is examined.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkStatus();
        }
    };
    private String pathstr;
    private String name;

    public DownloadUtils(Context context, String downloadUrl, String name) {
        this.mContext = context;
        this.name = name;
        // The download starts from the constructor, so creating the object is enough to begin it;
        // the context is also used later to start the installer activity.
        showDownloadProgressDialog(context, downloadUrl, name);
    }

    private void showDownloadProgressDialog(Context context, String downloadUrl, String name) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("版本更新中...");
        // Determinate with a maximum of 100, matching the 0 to 100 percent values the task
        // publishes.
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        // Not cancelable, so the dialog stays until onPostExecute dismisses it, whether the
        // download succeeds or fails.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();

        new DownloadAPK(progressDialog).execute(downloadUrl);
    }

    /**
     * 开始下载新的版本
     *
     * @param downloadUrl
     */
    private void downloadAPK(String downloadUrl, String name) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("任我充");
        request.setDescription("版本更新中");
        request.setVisibleInDownloadsUi(true);

        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File apkFile = new File(storageDir, name);
        // Uses the same directory and file name as the AsyncTask route, so both write to the path
        // the installer reads.
        request.setDestinationUri(Uri.fromFile(apkFile));
        pathstr = apkFile.getAbsolutePath();

        if (downloadManager == null) {
            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        if (downloadManager != null) {
            // checkStatus filters on the returned id; if no DownloadManager is available,
            // downloadId keeps its previous value.
            downloadId = downloadManager.enqueue(request);
        }

        // The registerReceiver overload with flags exists from API 26, so older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    /**
     * 检查当前的下载状态
     */
    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // An empty cursor leads to no action.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    //正在下载，不做任何事情
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //完成
                    installAPK();
                    c.close();
                    break;
                case DownloadManager.STATUS_FAILED:
                    //下载失败
                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                    c.close();
                    // On failure the receiver is removed, so later broadcasts no longer reach this
                    // object.
                    mContext.unregisterReceiver(receiver);
                    break;
            }
        }
    }

    /**
     * 下载到本地后执行安装
     */
    private void installAPK() {
        setPermission(pathstr);
        Intent localIntent = new Intent(Intent.ACTION_VIEW);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(pathstr);
        // The authority must match a FileProvider the app declares, and the file's directory must
        // be among that provider's configured paths, or getUriForFile throws
        // IllegalArgumentException.
        Uri data = FileProvider.getUriForFile(mContext, "com.torsanor.app.renwochong.fileprovider", file);
        // Grants the installer read access to the content URI, which it needs because the file
        // lives in app-specific storage.
        localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        localIntent.setDataAndType(data, "application/vnd.android.package-archive");
        mContext.startActivity(localIntent);
    }

    //更改APK文件权限
    private void setPermission(String absolutePath) {
        // Runs chmod 644 so the file is readable by others; if the command cannot start, the
        // failure is logged and installation still proceeds.
        String[] command = {"chmod", "644", absolutePath};
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    private class DownloadAPK extends AsyncTask<String, Integer, String> {
        ProgressDialog progressDialog;
        File file;

        public DownloadAPK(ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }


        @Override
        protected String doInBackground(String... strings) {
            FileOutputStream fos = null;
            BufferedInputStream bis = null;
            HttpURLConnection httpConn = null;
            final int connectionWaitedTime = 5000;
            try {
                URL url = new URL(strings[0]);
                httpConn = (HttpURLConnection) url.openConnection();
                httpConn.setRequestMethod("GET");
                httpConn.setConnectTimeout(connectionWaitedTime);
                // The length is -1 when the server sends none; then no progress is published and
                // the dialog stays at its start.
                int totalSize = httpConn.getContentLength();
                long readSize = 0;
                bis = new BufferedInputStream(httpConn.getInputStream());

                File externalPath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                File apkFile = new File(externalPath, name);
                // pathstr is set here so openFile installs the file just written.
                pathstr = apkFile.getAbsolutePath();

                // 写入到安装时使用的同一文件
                File file = apkFile;
                if (!file.exists()) {
                    // Parent directories are created first because createNewFile fails when they
                    // are missing.
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                }
                fos = new FileOutputStream(file);
                byte[] buff = new byte[4096];
                int len;
                while ((len = bis.read(buff)) != -1) {
                    readSize += len;
                    if (totalSize > 0) {
                        // Multiplying as long before dividing avoids int overflow for large files:
                        // 2048 bytes of 8192 gives 204800 / 8192 = 25 percent.
                        int value = (int) ((readSize * 100) / totalSize);
                        publishProgress(value);
                    }
                    fos.write(buff, 0, len);
                    fos.flush();
                }
                fos.flush();
                return pathstr;
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        Log.e(TAG, e.getMessage(), e);
                    }
                }
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        Log.e(TAG, e.getMessage(), e);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Runs on the main thread, so the dialog can be updated here.
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Only a non-null path from doInBackground starts installation; the dialog is closed
            // in either case.
            if (s != null) {
                openFile();
            }
            progressDialog.dismiss();
        }

        //开始安装APK
        private void openFile() {
            try {
                setPermission(pathstr);
                Intent localIntent = new Intent(Intent.ACTION_VIEW);
                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                File file = new File(pathstr);
                Uri data = FileProvider.getUriForFile(mContext, "com.torsanor.app.renwochong.fileprovider", file);
                localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                localIntent.setDataAndType(data, "application/vnd.android.package-archive");
                mContext.startActivity(localIntent);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }
}
