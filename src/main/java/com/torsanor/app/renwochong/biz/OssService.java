/*
 * Uploads one file to an OSS bucket with a signed HTTP PUT through OkHttp. Callers build the
 * service with credentials, call initOSSClient, optionally set the progress and success callbacks,
 * then call beginupload. beginupload reads the whole file into memory, builds a URL of endpoint,
 * bucket and encoded key, and signs the request with sign. It then sends the request
 * asynchronously. ProgressBody reports the share of bytes written while the body streams, and a
 * 2xx response posts the success Runnable to the main thread.
 */
package com.torsanor.app.renwochong.biz;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import com.torsanor.app.renwochong.utils.HandlerUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * 上传文件到 OSS: 用 v2/oss/getSts 返回的临时凭证, 以 PUT 把文件写到 {endpoint}/{bucket}/{objectKey}.
 * 请求带 OSS 签名 (Authorization: OSS {accessKeyId}:{签名}) 和 x-oss-security-token.
 */
public class OssService {

    private static final String TAG = OssService.class.getSimpleName();

    private final Context context;
    private final String accessKeyId;
    private final String accessKeySecret;
    /**
     * Null when built with the four-credential constructor; then both the x-oss-security-token
     * header and its line in the signed string are left out.
     */
    private final String securityToken;
    private final String endpoint;
    private final String bucketName;

    /**
     * Null until initOSSClient runs; beginupload calls newCall on it, so uploading first throws
     * NullPointerException.
     */
    private OkHttpClient client;
    /**
     * Both callbacks are read when the upload runs, not when it starts, so a callback set after
     * beginupload still applies to that upload.
     */
    private ProgressCallback progressCallback;
    private Runnable uploadSuccess;

    public OssService(Context context, String accessKeyId, String accessKeySecret, String securityToken,
                      String endpoint, String bucketName) {
        this.context = context;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
    }

    /**
     * Long-lived key pair without a security token.
     */
    public OssService(Context context, String accessKeyId, String accessKeySecret, String endpoint, String bucketName) {
        this(context, accessKeyId, accessKeySecret, null, endpoint, bucketName);
    }

    public void initOSSClient() {
        client = new OkHttpClient();
    }

    /**
     * Progress in percent, 0 to 100, reported from the upload thread.
     */
    public interface ProgressCallback {
        void onProgressCallback(double progress);
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    /**
     * Runs on the main thread once the upload has been accepted. A failed upload is only logged.
     */
    public void setUploadSuccess(Runnable uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }

    /**
     * Uploads a local file given by its path.
     */
    public void beginupload(Context context, String objectKey, String filePath) {
        beginupload(context, objectKey, Uri.fromFile(new File(filePath)));
    }

    /**
     * Uploads the content behind a file:// or content:// Uri. initOSSClient must have run.
     */
    public void beginupload(Context context, String objectKey, Uri uri) {
        // The whole content is loaded into a byte array, so memory use equals file size. A read
        // error is logged and ends the upload with no callback.
        byte[] data;
        try {
            data = readAll(context, uri);
        } catch (IOException e) {
            Log.e(TAG, "读取上传文件失败 " + uri, e);
            return;
        }
        // The type comes from the object key's name, not the file, e.g. "pics/a.png" gives
        // image/png. The same value goes both into the body's media type and into the signed
        // string, so they always agree.
        String contentType = URLConnection.guessContentTypeFromName(objectKey);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        // Locale.US keeps weekday and month names in English, and the GMT zone matches the literal
        // 'GMT'. The same date string is both sent and signed.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = dateFormat.format(new Date());

        String base = endpoint.contains("://") ? endpoint : "https://" + endpoint;
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        // Uri.encode leaves '/' intact, so "img/a b.png" becomes "img/a%20b.png" in the URL, while
        // sign uses the raw key.
        String url = base + "/" + bucketName + "/" + Uri.encode(objectKey, "/");

        Request.Builder builder = new Request.Builder()
                .url(url)
                .put(new ProgressBody(MediaType.parse(contentType), data))
                .header("Date", date)
                .header("Authorization", "OSS " + accessKeyId + ":" + sign(contentType, date, objectKey));
        if (securityToken != null) {
            builder.header("x-oss-security-token", securityToken);
        }
        Log.i(TAG, "上传文件 " + url);
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, not the
        // caller's.
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e(TAG, "上传失败 " + objectKey, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                int code = response.code();
                // Only the status code is needed, so the response is closed at once to release its
                // connection.
                response.close();
                if (code < 200 || code >= 300) {
                    Log.e(TAG, "上传失败 " + objectKey + ", HTTP " + code);
                    return;
                }
                Log.i(TAG, "上传成功 " + objectKey);
                if (uploadSuccess != null) {
                    // uploadSuccess is posted to the main handler, so UI code in it is allowed; a
                    // non-2xx status above returns before this point.
                    HandlerUtil.getMainHandler().post(uploadSuccess);
                }
            }
        });
    }

    /**
     * Base64 of HMAC-SHA1 over "PUT\n\n{Content-Type}\n{Date}\n{x-oss headers}/{bucket}/{objectKey}".
     */
    private String sign(String contentType, String date, String objectKey) {
        // The empty line after PUT is the Content-MD5 slot. For key "a.png" with no token the
        // string is "PUT\n\nimage/png\n{date}\n/{bucket}/a.png".
        StringBuilder toSign = new StringBuilder("PUT\n\n").append(contentType).append("\n").append(date).append("\n");
        if (securityToken != null) {
            toSign.append("x-oss-security-token:").append(securityToken).append("\n");
        }
        toSign.append("/").append(bucketName).append("/").append(objectKey);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // Both the secret and the string to sign are encoded as UTF-8 before the HMAC.
            mac.init(new SecretKeySpec(accessKeySecret.getBytes("UTF-8"), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(toSign.toString().getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            // Checked crypto and encoding exceptions become an unchecked IllegalStateException
            // that escapes beginupload.
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * Writes the bytes in 8 KB chunks and reports the share written after each chunk.
     */
    private class ProgressBody extends RequestBody {
        private final MediaType contentType;
        private final byte[] data;

        ProgressBody(MediaType contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }

        @Override
        public MediaType contentType() {
            return contentType;
        }

        @Override
        public long contentLength() {
            return data.length;
        }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            // Progress is counted per 8192-byte chunk. For 20000 bytes it reports 40.96, 81.92,
            // then 100.0. Empty data skips the loop, so there is no callback and no division by
            // zero.
            int written = 0;
            while (written < data.length) {
                int count = Math.min(8192, data.length - written);
                sink.write(data, written, count);
                written += count;
                if (progressCallback != null) {
                    progressCallback.onProgressCallback(written * 100.0 / data.length);
                }
            }
        }
    }
}
