/*
 * Sends HTTP requests to the app's backend with a fixed set of identity headers and turns the JSON
 * replies into listener callbacks. The instance method post sends JSON synchronously through
 * OkHttp and returns the raw body text. Each static method builds its own AsyncHttpClient, copies
 * header values from the APP singleton at call time, and sends asynchronously. Their success
 * handlers parse the body into a Map and branch on its status field: 0 reports success, 200 blanks
 * the stored token and cusId in APP and MMKV and opens LoginActivity, and most other values pass
 * the error text to InternetResultListener. Failures reported by the client go to onPostFailure
 * with the body text or an empty string.
 */
package com.torsanor.app.renwochong.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.ui.LoginActivity;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nicodelee.utils.JsonUtils;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.Header;

public class AsyncHttpUtil {
    private static final String TAG = "AsyncHttpUtil";
    /**
     * Media type given to the OkHttp request body in post; it names UTF-8 as the charset of the
     * JSON text.
     */
    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");

    /**
     * Only post uses this client. The static methods cannot reach an instance field and create
     * their own AsyncHttpClient instead.
     */
    OkHttpClient client = new OkHttpClient();
    /**
     * http 请求回调接口
     */
    public interface InternetResultListener {
        void onPostStart();

        /**
         * status is the body's status field, not the HTTP code. Non-zero statuses also arrive here
         * with the error text as cont, so callers must check status before treating cont as data.
         */
        void onPostSuccess(int status, Object cont);

        /**
         * cont is the response body decoded to text, or an empty string when no body was received.
         */
        void onPostFailure(Throwable e, String cont);
    }

    /**
     * 同步 POST json 数据
     *
     * @param url 请求 URL
     * @param json 请求体
     * @return 响应内容
     * @throws IOException
     */
    public String post(String url, String json,String token,String cusId) throws IOException {
        // The JSON string is sent as given. execute() below blocks the calling thread until the
        // whole exchange ends, so on Android this must not run on the main thread.
        RequestBody body = RequestBody.create(JSON, json);
        // The token and cusId headers are the ones passed in; the others are read from APP at
        // call time.
        Request request = new Request.Builder()
                .addHeader("Content-Type", APP.getInstance().getContent_Type_JSON())
                .addHeader("client", APP.getInstance().getClient())
                .addHeader("appCommId", APP.getInstance().getAppCommId())
                .addHeader("appVersion", APP.getInstance().getAppVersion())
                .addHeader("token", token)
                .addHeader("cusId",  cusId)
                .addHeader("appId",  APP.getInstance().getAppId())
                .url(url)
                .post(body)
                .build();
        Response response = client.newCall(request).execute();
        String result;
        // The body is read fully into a String before the response is closed, because an OkHttp
        // body can no longer be read once the response is closed.
        try {
            result = response.body().string();
        } catch (Throwable e) {
            // If reading fails, the response is closed quietly and the original error is rethrown,
            // so an error from close never replaces it.
            if (response != null) {
                try {
                    response.close();
                } catch (Throwable ignore) {
                }
            }
            throw e;
        }
        // The normal path closes the response after reading, which releases its connection.
        if (response != null) {
            response.close();
        }
        return result;
    }

    /**
     * 无参数 POST 方式请求 json 数据
     * @param context 上下文
     * @param url 请求 URL
     * @param listener 回调接口
     */
    public static void noParamsPost(final Activity context, final String url, final InternetResultListener listener) {
        // A new client is built for every call, so headers set here never leak into other
        // requests. The token and cusId values are the ones APP holds when the request is sent,
        // not when the reply arrives.
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Content-Type", APP.getInstance().getContent_Type());
        client.addHeader("client", APP.getInstance().getClient());
        client.addHeader("appCommId", APP.getInstance().getAppCommId());
        client.addHeader("appVersion", APP.getInstance().getAppVersion());
        client.addHeader("token", APP.getInstance().getToken());
        client.addHeader("cusId", APP.getInstance().getCusId());
        client.addHeader("appId", APP.getInstance().getAppId());
        client.post(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // These defaults stay in place when the body has no usable status, so such a reply
                // is handled as status 0.
                int errorCode = 0;
                String error = "";
                Log.d("---------" + url + ":", url);
                // new String(bytes) decodes with the platform default charset, which is UTF-8 on
                // Android.
                String cont = new String(bytes);
                Log.d("---------" + url + ":", cont);
                // The body is parsed into a Map, and the status, error and data values are read
                // from it below.
                Map<String, Object> dataSet = JsonUtils.readValue(cont, Map.class);
                try {
                    // The cast is guarded here. If status is absent or is not an Integer, the
                    // exception is printed and errorCode stays 0.
                    errorCode = (Integer)dataSet.get("status");
                    error = (String)dataSet.get("error");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The switch works on the status in the body. The HTTP status code in i is
                // ignored.
                switch (errorCode) {
                    case 0:
                        // The check looks for the word anywhere in the raw body text, not only as
                        // a key. A body that only mentions it inside a value still takes this
                        // branch.
                        if (cont.contains("data")) {
                            listener.onPostSuccess(errorCode, dataSet.get("data"));
                        } else {
                            // With no data the status itself is passed. For example, {"status":0}
                            // gives onPostSuccess(0, 0).
                            listener.onPostSuccess(errorCode, dataSet.get("status"));
                        }
                        break;
                    // A body status of 200 is handled as a lost session and the listener gets no
                    // callback. Credentials are blanked in memory and in MMKV,
                    // ActivityCollector.finishAll runs, LoginActivity is started from context, and
                    // context is finished.
                    case 200:
                        APP.getInstance().setCusId("");
                        APP.getInstance().setAccess_token("");
                        MMKV defaultMMKV = MMKV.defaultMMKV();
                        defaultMMKV.encode("token", "");
                        defaultMMKV.encode("cusId", "");
                        ActivityCollector.finishAll();
                        Intent intent = new Intent(context,LoginActivity.class);
                        context.startActivity(intent);
                        context.finish();
                        break;
                    default:
                        // The listener is called with the non-zero status and the error text. If
                        // the body never mentions error, the caller hears nothing at all.
                        if (cont.contains("error")) {
                            listener.onPostSuccess(errorCode, dataSet.get("error"));
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // The try block makes an exception thrown by the listener get printed instead of
                // propagating out of the response handler.
                try {
                    // bytes is null when no response arrived, such as with no connectivity or a
                    // timeout; onPostFailure then gets an empty text.
                    String cont = bytes == null ? "" : new String(bytes);
                    listener.onPostFailure(throwable, cont);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 无参数 GET 方式请求 json 数据
     * @param context 上下文
     * @param url 请求 URL
     * @param listener 回调接口
     */
    public static void noParamsGet(final Activity context, final String url, final InternetResultListener listener) {
        // This sends the same seven headers as noParamsPost, read from APP when the call is made.
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Content-Type", APP.getInstance().getContent_Type());
        client.addHeader("client", APP.getInstance().getClient());
        client.addHeader("appCommId", APP.getInstance().getAppCommId());
        client.addHeader("appVersion", APP.getInstance().getAppVersion());
        client.addHeader("token", APP.getInstance().getToken());
        client.addHeader("cusId",  APP.getInstance().getCusId());
        client.addHeader("appId",  APP.getInstance().getAppId());

        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                Log.d("---------" + url + ":", url);
                String cont = new String(bytes);
                Log.d("---------" + url + ":", cont);
                Map<String, Object> dataSet = JsonUtils.readValue(cont, Map.class);
                // Unlike noParamsPost, this cast is not guarded. The body must carry an integer
                // status or the handler throws before any callback.
                int errorCode = (Integer)dataSet.get("status");
                String error = (String)dataSet.get("error");
                switch (errorCode) {
                    case 0:
                        // This branch has no else. A status-0 body without data produces no
                        // callback.
                        if (cont.contains("data")) {
                            listener.onPostSuccess(errorCode, dataSet.get("data"));
                        }
                        break;
                    // The headers are logged as JSON through Gson before the same credential
                    // clearing and navigation as the other 200 branches.
                    case 200:
                        Log.e("---------" + url + ":", url);
                        Log.e("---------" + url + ":", cont);
                        Log.e(TAG, "onSuccess1: "+cont );
                        Log.e(TAG, "onSuccess1: "+new Gson().toJson(headers) );
                        APP.getInstance().setCusId("");
                        APP.getInstance().setAccess_token("");
                        MMKV defaultMMKV = MMKV.defaultMMKV();
                        defaultMMKV.encode("token", "");
                        defaultMMKV.encode("cusId", "");
                        ActivityCollector.finishAll();
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finish();
                        break;
                    default:
                        // The shared counter in APP goes up once for every status other than 0 and
                        // 200, whether or not an error text matches. It is never reset in this
                        // file, so it counts across all noParamsGet calls.
                        APP.getInstance().setGetthisPost(APP.getInstance().getGetthisPost()+1);
                        if (cont.contains("error")) {
                            // When the error text contains this fixed text, the token is also
                            // blanked through setToken, which the 200 branch does not do. There is
                            // no navigation to login and no listener callback.
                            if (((String) dataSet.get("error")).contains("\u91cd\u65b0\u767b\u5f55")){
                                Log.e(TAG, "onSuccess2: "+cont );
                                Log.e(TAG, "onSuccess2: "+new Gson().toJson(headers) );
                                APP.getInstance().setCusId("");
                                APP.getInstance().setToken("");
                                APP.getInstance().setAccess_token("");
                                MMKV defaultMMKV2 = MMKV.defaultMMKV();
                                defaultMMKV2.encode("token", "");
                                defaultMMKV2.encode("cusId", "");
                                // The toast appears only once the counter exceeds 6. Starting from
                                // 0, the first six such replies stay silent and the seventh shows
                                // the error text.
                                if (APP.getInstance().getGetthisPost()>6){
                                    Toast.makeText(context,dataSet.get("error")+"",Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                // Any other error text goes to the listener together with the
                                // non-zero status.
                                listener.onPostSuccess(errorCode, dataSet.get("error"));
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                try {
                    String cont = bytes == null ? "" : new String(bytes);
                    listener.onPostFailure(throwable, cont);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * 带参数 post jsonObject
     * @param context 上下文
     * @param url 请求 URL
     * @param params 请求参数
     * @param listener 回调接口
     */
    public static void ParamsPost(final Activity context, final String url, final RequestParams params, final InternetResultListener listener) {
        // This sends the same seven headers as noParamsPost. The params are passed to the client
        // along with context.
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Content-Type", APP.getInstance().getContent_Type());
        client.addHeader("client", APP.getInstance().getClient());
        client.addHeader("appCommId", APP.getInstance().getAppCommId());
        client.addHeader("appVersion", APP.getInstance().getAppVersion());
        client.addHeader("token", APP.getInstance().getToken());
        client.addHeader("cusId", APP.getInstance().getCusId());
        client.addHeader("appId",  APP.getInstance().getAppId());

        client.post(context, url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // The log line appends the params to the URL for reading only. The request itself
                // sends them through params.
                Log.d("-------", url + "?" + String.valueOf(params));
                String cont = new String(bytes);
                Log.d("---------" + url + ":", cont);

                Map<String, Object> dataSet = JsonUtils.readValue(cont, Map.class);
                // This cast is not guarded. The body must carry an integer status.
                int errorCode = (Integer)dataSet.get("status");
                String error = (String)dataSet.get("error");
                switch (errorCode) {
                    case 0:
                        if (cont.contains("data")) {
                            listener.onPostSuccess(errorCode, dataSet.get("data"));
                        } else {
                            // With no data the listener gets an empty string. For example,
                            // {"status":0,"msg":"ok"} gives onPostSuccess(0, "").
                            listener.onPostSuccess(errorCode, "");
                        }
                        break;
                    case 200:
                        Log.e("-------", url + "?" + String.valueOf(params));
                        Log.e("---------" + url + ":", cont);
                        Log.e(TAG, "onSuccess3: "+cont );
                        Log.e(TAG, "onSuccess3: "+new Gson().toJson(headers) );
                        APP.getInstance().setCusId("");
                        APP.getInstance().setAccess_token("");
                        MMKV defaultMMKV = MMKV.defaultMMKV();
                        defaultMMKV.encode("token", "");
                        defaultMMKV.encode("cusId", "");
                        ActivityCollector.finishAll();
                        Intent intent = new Intent(context,LoginActivity.class);
                        context.startActivity(intent);
                        context.finish();
                        break;
                    default:
                        // Non-zero statuses reach the listener only when the body mentions error.
                        if (cont.contains("error")) {
                            listener.onPostSuccess(errorCode, dataSet.get("error"));
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                try {
                    String cont = bytes == null ? "" : new String(bytes);
                    listener.onPostFailure(throwable, cont);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * 带参数 post jsonObject，不带 token 与 cusId
     * @param context 上下文
     * @param url 请求 URL
     * @param params 请求参数
     * @param listener 回调接口
     */
    public static void ParamsPostCode(final Activity context, final String url, final RequestParams params, final InternetResultListener listener) {
        // The token and cusId headers are left out here. Only the other five identity headers are
        // sent.
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Content-Type", APP.getInstance().getContent_Type());
        client.addHeader("client", APP.getInstance().getClient());
        client.addHeader("appCommId", APP.getInstance().getAppCommId());
        client.addHeader("appVersion", APP.getInstance().getAppVersion());
        client.addHeader("appId",  APP.getInstance().getAppId());

        client.post(context, url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                Log.d("-------", url + "?" + String.valueOf(params));
                String cont = new String(bytes);
                Log.d("---------" + url + ":", cont);

                Map<String, Object> dataSet = JsonUtils.readValue(cont, Map.class);
                // This cast is not guarded. The body must carry an integer status.
                int errorCode = (Integer)dataSet.get("status");
                String error = (String)dataSet.get("error");
                switch (errorCode) {
                    case 0:
                        if (cont.contains("data")) {
                            listener.onPostSuccess(errorCode, dataSet.get("data"));
                        } else {
                            // With no data the listener gets an empty string, the same as in
                            // ParamsPost.
                            listener.onPostSuccess(errorCode, "");
                        }
                        break;
                    // Even though no token or cusId was sent, a 200 status still blanks the stored
                    // credentials and opens LoginActivity.
                    case 200:
                        Log.e("-------", url + "?" + String.valueOf(params));
                        Log.e("---------" + url + ":", cont);
                        Log.e(TAG, "onSuccess4: "+cont );
                        Log.e(TAG, "onSuccess4: "+new Gson().toJson(headers) );
                        APP.getInstance().setCusId("");
                        APP.getInstance().setAccess_token("");
                        MMKV defaultMMKV = MMKV.defaultMMKV();
                        defaultMMKV.encode("token", "");
                        defaultMMKV.encode("cusId", "");
                        ActivityCollector.finishAll();
                        Intent intent = new Intent(context,LoginActivity.class);
                        context.startActivity(intent);
                        context.finish();
                        break;
                    default:
                        if (cont.contains("error")) {
                            listener.onPostSuccess(errorCode, dataSet.get("error"));
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                try {
                    // The toast is shown before the body is decoded.
                    Toast.makeText(context,"\u7cfb\u7edf\u5f02\u5e38" , Toast.LENGTH_SHORT).show();
                    String cont = bytes == null ? "" : new String(bytes);
                    listener.onPostFailure(throwable, cont);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 带参数 GET 请求应用配置
     * @param context 上下文
     * @param url 请求 URL
     * @param params 请求参数
     * @param listener 回调接口
     */
    public static void ParamsGetAppCfg(final Activity context, final String url, final RequestParams params, final InternetResultListener listener) {
        // Only five headers are sent here: appCommId and appId are left out.
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Content-Type", APP.getInstance().getContent_Type());
        client.addHeader("client", APP.getInstance().getClient());
        client.addHeader("appVersion", APP.getInstance().getAppVersion());
        client.addHeader("token", APP.getInstance().getToken());
        client.addHeader("cusId", APP.getInstance().getCusId());

        client.get(context, url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                Log.d("-------" + url + ":", url + "?" + String.valueOf(params));
                String cont = new String(bytes);
                Log.d("---------" + url + ":", cont);
                Log.d(TAG, "onSuccess: "+cont);
                Map<String, Object> dataSet = JsonUtils.readValue(cont, Map.class);
                int errorCode = (Integer)dataSet.get("status");
                String error = (String)dataSet.get("error");
                switch (errorCode) {
                    case 0:
                        // When data is present it wins, and any code field is ignored.
                        if (cont.contains("data")) {
                            listener.onPostSuccess(errorCode, dataSet.get("data"));
                        } else {
                            Log.d("---------" + errorCode + ":", errorCode + "-----");
                            // Without data, a code field decides what is passed. Without code, the
                            // status is passed, which is 0 here.
                            if (cont.contains("code")) {
                                Log.d("---------HASCODE" + errorCode + ":", errorCode + "-----");
                                // String.valueOf turns the code into text before the comparison.
                                // For example, {"status":0,"code":"0"} gives onPostSuccess(0, 0),
                                // while {"status":0,"code":"E1"} gives onPostSuccess(0, "E1").
                                if ("0".equals(String.valueOf(dataSet.get("code")))) {
                                    Log.d("---------==" + errorCode + ":", errorCode + "-----");
                                    listener.onPostSuccess(errorCode, errorCode);
                                } else {
                                    Log.d("---------~~" + errorCode + ":", errorCode + "-----");
                                    listener.onPostSuccess(errorCode, dataSet.get("code"));
                                }
                            } else {
                                listener.onPostSuccess(errorCode, dataSet.get("status"));
                            }
                        }
                        break;
                    // The same session clearing and navigation to LoginActivity as the other
                    // methods, with no listener callback.
                    case 200:
                        Log.e("-------" + url + ":", url + "?" + String.valueOf(params));
                        Log.e("---------" + url + ":", cont);
                        Log.e(TAG, "onSuccess5: "+cont );
                        Log.e(TAG, "onSuccess5: "+new Gson().toJson(headers) );
                        APP.getInstance().setCusId("");
                        APP.getInstance().setAccess_token("");
                        MMKV defaultMMKV = MMKV.defaultMMKV();
                        defaultMMKV.encode("token", "");
                        defaultMMKV.encode("cusId", "");
                        ActivityCollector.finishAll();
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finish();
                        break;
                    default:
                        // Non-zero statuses reach the listener only when the body mentions error.
                        if (cont.contains("error")) {
                            listener.onPostSuccess(errorCode, dataSet.get("error"));
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                try {
                    String cont = bytes == null ? "" : new String(bytes);
                    listener.onPostFailure(throwable, cont);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 带参数 GET 方式请求 json 数据
     * @param context 上下文
     * @param url 请求 URL
     * @param params 请求参数
     * @param listener 回调接口
     */
    public static void ParamsGet(final Activity context, final String url, final RequestParams params, final InternetResultListener listener) {
        // This sends all seven headers, unlike ParamsGetAppCfg. The reply handling below is the
        // same as in that method.
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Content-Type", APP.getInstance().getContent_Type());
        client.addHeader("client", APP.getInstance().getClient());
        client.addHeader("appCommId", APP.getInstance().getAppCommId());
        client.addHeader("appVersion", APP.getInstance().getAppVersion());
        client.addHeader("token", APP.getInstance().getToken());
        client.addHeader("cusId", APP.getInstance().getCusId());
        client.addHeader("appId",  APP.getInstance().getAppId());

        client.get(context, url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                Log.d("-------" + url + ":", url + "?" + String.valueOf(params));
                String cont = new String(bytes);
                Log.d("---------" + url + ":", cont);
                Log.d(TAG, "onSuccess: "+cont);
                Map<String, Object> dataSet = JsonUtils.readValue(cont, Map.class);
                // This cast is not guarded. The body must carry an integer status.
                int errorCode = (Integer)dataSet.get("status");
                String error = (String)dataSet.get("error");
                switch (errorCode) {
                    case 0:
                        if (cont.contains("data")) {
                            listener.onPostSuccess(errorCode, dataSet.get("data"));
                        } else {
                            Log.d("---------" + errorCode + ":", errorCode + "-----");
                            // Without data, a code of "0" passes the status 0 and any other code
                            // passes the code value. A body with neither data nor code passes the
                            // status.
                            if (cont.contains("code")) {
                                Log.d("---------HASCODE" + errorCode + ":", errorCode + "-----");
                                if ("0".equals(String.valueOf(dataSet.get("code")))) {
                                    Log.d("---------==" + errorCode + ":", errorCode + "-----");
                                    listener.onPostSuccess(errorCode, errorCode);
                                } else {
                                    Log.d("---------~~" + errorCode + ":", errorCode + "-----");
                                    listener.onPostSuccess(errorCode, dataSet.get("code"));
                                }
                            } else {
                                listener.onPostSuccess(errorCode, dataSet.get("status"));
                            }
                        }
                        break;
                    // A 200 status clears credentials and opens LoginActivity, and the caller gets
                    // no callback.
                    case 200:
                        Log.e("-------" + url + ":", url + "?" + String.valueOf(params));
                        Log.e("---------" + url + ":", cont);
                        Log.e(TAG, "onSuccess5: "+cont );
                        Log.e(TAG, "onSuccess5: "+new Gson().toJson(headers) );
                        APP.getInstance().setCusId("");
                        APP.getInstance().setAccess_token("");
                        MMKV defaultMMKV = MMKV.defaultMMKV();
                        defaultMMKV.encode("token", "");
                        defaultMMKV.encode("cusId", "");
                        ActivityCollector.finishAll();
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        context.finish();
                        break;
                    default:
                        // The error text is passed along with the non-zero status. When the body
                        // has no error, no callback happens.
                        if (cont.contains("error")) {
                            listener.onPostSuccess(errorCode, dataSet.get("error"));
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // An exception thrown by the listener is printed here instead of escaping the
                // handler.
                try {
                    String cont = bytes == null ? "" : new String(bytes);
                    listener.onPostFailure(throwable, cont);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



}
