/*
 * Sends app API requests with OkHttp and routes each JSON reply to caller callbacks based on a
 * numeric status field in the body. Every public request method follows the same path: build the
 * URL and body, attach the same identity and session headers, enqueue the call, then close the
 * loading indicator and parse the reply in the OkHttp callback. Status 0 goes to the success
 * callback. Status 1000 posts a re-login prompt to the UI thread. Any other status goes to the
 * fail callback, and transport or parsing errors reach fail as a synthetic 400 BaseResponse. The
 * postJson methods send a JSON body, the postParam methods send parameters in the query string of
 * a POST with an empty body, and the getJson methods send a GET.
 */
package com.torsanor.app.renwochong.http;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.torsanor.app.renwochong.app.APP;
import com.torsanor.app.renwochong.biz.LoginService;
import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.torsanor.app.renwochong.utils.CollectionUtils;
import com.torsanor.app.renwochong.utils.LoadingUtils;
import com.torsanor.app.renwochong.utils.ToastUtils;
import com.dc.app.model.dto.base.BaseResponse;
import com.dc.app.model.dto.base.ListResponse;
import com.dc.app.model.dto.base.ObjectResponse;
import com.dc.app.model.utils.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 异步请求工具类
 */
public class AsyncHttpUtil {

    /**
     * Log tag used by every request and callback in this class.
     */
    private static final String TAG="AsyncHttpUtil";

    /**
     * Media type for the empty request bodies sent by the postParam methods; the postJson methods
     * parse their own JSON media type inline.
     */
    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");
    OkHttpClient client = new OkHttpClient();

    /**
     * Posts bodyParams as JSON and hands back the reply as a plain BaseResponse. tag only appears
     * in log lines, and ctx is only used when the server answers with status 1000.
     */
    public static  void postJson(final String tag, final Activity ctx, final String url, final Object bodyParams,
                                 final RestResultCallbackSuccess success, final RestResultCallbackFail fail) {
        // A new client is built for every call, so requests share no connection pool or settings
        // with one another.
        OkHttpClient client = new OkHttpClient();

        // A null bodyParams is sent as an empty JSON object rather than as the literal null.
        String json = "{}";
        if(bodyParams!=null){
            json = new Gson().toJson(bodyParams);
        }
        Log.i(TAG, url+" : body = "+json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);


        // Header values are read from the APP and AppDataUtils singletons on the calling thread
        // while the request is built, so a token stored after this call does not affect this
        // request. enqueue returns at once, and the callback later runs on an OkHttp worker
        // thread.
        client.newCall(new Request.Builder()
                .url(url)
                .addHeader("Content-type","application/json")
                .addHeader("client", APP.getInstance().getClient())
                .addHeader("appCommId", APP.getInstance().getAppCommId())
                .addHeader("appVersion", APP.getInstance().getAppVersion())
                .addHeader("token", AppDataUtils.instance().getToken())
                .addHeader("cusId", AppDataUtils.instance().getCusId().toString())
                .addHeader("appId", APP.getInstance().getAppId())
                .post(body)
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached for transport errors such as no connection or a timeout. There is no
                // server body, so fail receives a locally built response with status 400.
                LoadingUtils.autoClose();
                Log.e(TAG, tag + " 请求失败!!! url = " + url);
                Log.e(TAG, e.getMessage(), e);
                if(fail!=null){
                    fail.fail(new BaseResponse(400, "请求失败"));
                }
            }

            // Runs on an OkHttp worker thread for any HTTP reply, including 4xx and 5xx, so
            // success and fail are called off the UI thread here.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The loading indicator is closed before anything else, so it is dismissed
                // whatever the outcome below.
                LoadingUtils.autoClose();
                Log.i(TAG, url+" : code = "+response.code());
                // Only the status field parsed from the body decides the route below, so a 500
                // reply whose body carries status 0 would still reach success.
                if(response.code()>= 200){
                    if(response.code()==400){
                    }else if(response.code()==401){

                    }
                }

                try{
                    // string() reads the whole body into memory and closes it. A missing body
                    // throws inside the try and is reported as the synthetic 400.
                    String resBody = response.body().string();
                    Log.i(TAG, url+" : resBody = "+resBody);
                    BaseResponse baseInfo = new Gson().fromJson(resBody, BaseResponse.class);

                    // status is unboxed for the comparisons, so a body with no status field throws
                    // here and ends in the catch rather than in either branch.
                    Integer status = baseInfo.getStatus();
                    // Routing has three cases: 0 calls success, 1000 asks the user to log in
                    // again, and any other value calls fail with the server's own response.
                    if(status==0){
                        if(success!=null){
                            success.success(baseInfo);
                        }
                    }else if(status==1000){
                        // 登录失效，重新登录
                        ctx.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Showing a toast and opening the login page must happen on the UI
                                // thread, so this is posted there. Neither success nor fail is
                                // called for status 1000, so the caller hears nothing back on this
                                // path.
                                ToastUtils.showToast(ctx, "请重新登录");
                                LoginService.instance().openLoginPage(ctx);
                            }
                        });

                    }else{
                        // The server's error text is logged only when it is present; fail still
                        // receives the response either way.
                        if (!TextUtils.isEmpty(baseInfo.getError())) {
                            Log.e(TAG, tag + " " + baseInfo.getError());
                        }


                        if(fail!=null){
                            fail.fail(baseInfo);
                        }

                    }
                }catch (Exception e){
                    // This catch covers parse errors and a null parse result. It also covers any
                    // exception thrown by the success or fail callback itself, so a success
                    // callback that throws causes fail to be called for the same request.
                    Log.e(TAG, e.getMessage(),e);
                    if(fail!=null){
                        fail.fail(new BaseResponse(400, "请求失败"));
                    }
                }

            }
        });
    }

    /**
     * Same flow as postJson, but the reply is parsed into resultType. resultType is a Type, so
     * callers can pass a generic type token. Nothing ties resultType to T at compile time; a reply
     * parsed into something that is not an ObjectResponse fails the cast inside the try and
     * reaches fail as the synthetic 400.
     */
    public static  <T extends ObjectResponse>  void postJson4Object(final String tag, final Activity ctx, final String url
            , final Object bodyParams
            , final Type resultType
            , final RestObjectResultCallbackSuccess<T> success, final RestResultCallbackFail fail) {
        OkHttpClient client = new OkHttpClient();

        String json = "{}";
        if(bodyParams!=null){
            json = new Gson().toJson(bodyParams);
        }
        Log.i(TAG, url+" : body = "+json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);


        client.newCall(new Request.Builder()
                .url(url)
                .addHeader("Content-type","application/json")
                .addHeader("client", APP.getInstance().getClient())
                .addHeader("appCommId", APP.getInstance().getAppCommId())
                .addHeader("appVersion", APP.getInstance().getAppVersion())
                .addHeader("token", AppDataUtils.instance().getToken())
                .addHeader("cusId", AppDataUtils.instance().getCusId().toString())
                .addHeader("appId", APP.getInstance().getAppId())
                .post(body)
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // As in postJson, the indicator is closed first and fail receives a locally built
                // 400 response.
                LoadingUtils.autoClose();
                Log.e(TAG, tag + " 请求失败!!! url = " + url);
                Log.e(TAG, e.getMessage(), e);
                if(fail!=null){
                    fail.fail(new BaseResponse(400, "请求失败"));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LoadingUtils.autoClose();
                Log.i(TAG, url+" : code = "+response.code());
                // As in postJson, the HTTP code is logged and routing depends only on the status
                // parsed from the body.
                if(response.code()>= 200){
                    if(response.code()==400){
                    }else if(response.code()==401){

                    }
                }

                try{
                    String resBody = response.body().string();
                    Log.i(TAG, url+" : resBody = "+resBody);
                    // The cast to T happens here under erasure, so a type mismatch is caught by
                    // the catch below.
                    T info = new Gson().fromJson(resBody, resultType);

                    Integer status = info.getStatus();
                    // Same three-way routing as postJson: 0 goes to the typed success callback,
                    // 1000 goes to re-login, and any other status goes to fail.
                    if(status==0){
                        if(success!=null){
                            success.success(info);
                        }
                    }else if(status==1000){
                        // 登录失效，重新登录
                        ctx.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Posted to the UI thread for the same reason as in postJson; no
                                // callback runs for status 1000.
                                ToastUtils.showToast(ctx, "请重新登录");
                                LoginService.instance().openLoginPage(ctx);
                            }
                        });
                    }else{
                        if (!TextUtils.isEmpty(info.getError())) {
                            Log.e(TAG, tag + " " + info.getError());
                        }

                        if(fail!=null){
                            // fail is declared with BaseResponse, and passing info here compiles
                            // only because ObjectResponse is a BaseResponse subtype.
                            fail.fail(info);
                        }

                    }
                }catch (Exception e){
                    // Parse errors and exceptions thrown by either callback both end here and
                    // produce the synthetic 400.
                    Log.e(TAG, e.getMessage(),e);
                    if(fail!=null){
                        fail.fail(new BaseResponse(400, "请求失败"));
                    }
                }

            }
        });
    }

    /**
     * JSON-body variant for list replies. resultType is a Class, so a generic type token cannot be
     * passed here, unlike postJson4Object.
     */
    public static  <T extends ListResponse>  void postJson4List(final String tag, final Activity ctx, final String url
            , final Object bodyParams
            , final Class<T> resultType
            , final RestListResultCallbackSuccess<T> success, final RestResultCallbackFail fail) {
        OkHttpClient client = new OkHttpClient();

        // Unlike postJson, this has no null check: a null bodyParams is passed straight to Gson,
        // which writes the JSON literal null.
        String json = new Gson().toJson(bodyParams);
        Log.i(TAG, url+" : body = "+json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);


        client.newCall(new Request.Builder()
                .url(url)
                .addHeader("Content-type","application/json")
                .addHeader("client", APP.getInstance().getClient())
                .addHeader("appCommId", APP.getInstance().getAppCommId())
                .addHeader("appVersion", APP.getInstance().getAppVersion())
                .addHeader("token", AppDataUtils.instance().getToken())
                .addHeader("cusId", AppDataUtils.instance().getCusId().toString())
                .addHeader("appId", APP.getInstance().getAppId())
                .post(body)
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoadingUtils.autoClose();
                Log.e(TAG, tag + " 请求失败!!! url = " + url);
                Log.e(TAG, e.getMessage(), e);
                if(fail!=null){
                    fail.fail(new BaseResponse(400, "请求失败"));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This variant includes tag in its response logs and logs the HTTP code before
                // closing the loading indicator.
                Log.i(TAG, tag + " " + url+" : code = "+response.code());

                LoadingUtils.autoClose();

                try{
                    String resBody = response.body().string();
                    Log.i(TAG, tag + " " + url+" : resBody = "+resBody);
                    // The reply is parsed with a GsonBuilder-made instance rather than a default
                    // Gson.
                    T info = new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(resBody, resultType);

                    // An absent status throws on unboxing and reaches the catch, as in postJson.
                    Integer status = info.getStatus();
                    if(status==0){
                        if(success!=null){
                            success.success(info);
                        }
                    }else if(status==1000){
                        // 登录失效，重新登录
                        ctx.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Re-login runs on the UI thread, and neither success nor fail is
                                // called for status 1000.
                                ToastUtils.showToast(ctx, "请重新登录");
                                LoginService.instance().openLoginPage(ctx);
                            }
                        });

                    }else{
                        if (!TextUtils.isEmpty(info.getError())) {
                            Log.e(TAG, tag + " " + info.getError());
                        }

                        if(fail!=null){
                            // Non-zero, non-1000 statuses pass the parsed list response to fail,
                            // so the caller can read its status and error.
                            fail.fail(info);
                        }

                    }
                }catch (Exception e){
                    // Catches parse failures and callback exceptions alike and reports them as the
                    // synthetic 400.
                    Log.e(TAG, e.getMessage(),e);
                    if(fail!=null){
                        fail.fail(new BaseResponse(400, "请求失败"));
                    }
                }
            }
        });
    }

    /**
     * Builds the query string for url from params. Null values are skipped, a non-empty List is
     * joined with commas, and anything else uses toString(). Values are URL-encoded as UTF-8. A '?' is
     * always added and every pair ends with '&', so {a=1, ids=[3,4]} on "/x" gives
     * "/x?a=1&ids=3,4&". A null or empty map returns url unchanged.
     */
    public static String param2Url(String url, Map<String, Object> params){
        // A null or empty map skips every step below and returns url untouched.
        if(params!=null && params.size()>=1){
            StringBuilder urlBuff = new StringBuilder();
            // The '?' is appended even if url already contains one, so a url with an existing
            // query gets a second '?'.
            urlBuff.append(url).append("?");
            // Pairs follow the map's iteration order, so a HashMap gives no fixed order while a
            // LinkedHashMap keeps insertion order.
            for(String key :params.keySet()){
                Object value = params.get(key);
                // A null value drops its key entirely. If every value is null the result is just
                // url plus '?', for example "/x?" for {a=null}.
                if(value==null){
                    continue;
                }
                // Keys are appended without URL encoding; only the values pass through
                // encodeParam.
                urlBuff.append(key).append("=");
                // 非空列表以逗号拼接，其余直接取 toString
                if((value instanceof List) && CollectionUtils.isNotEmpty((List)value)){
                    List values = (List)value;
                    StringBuilder valuesBuff = new StringBuilder();
                    for(Object item:values){
                        // Each item is encoded on its own and a null item becomes the text "null".
                        // For example, [3,null] becomes "3,null," before the final comma is
                        // removed.
                        valuesBuff.append(encodeParam(String.valueOf(item))).append(",");
                    }
                    // Drops the final comma. This branch runs only for lists that passed
                    // isNotEmpty, so at least one item and one comma were appended.
                    urlBuff.append(valuesBuff.substring(0, valuesBuff.length()-1));
                }else{
                    // An empty list lands here and is sent as its toString, "[]", which is encoded
                    // to "%5B%5D".
                    urlBuff.append(encodeParam(params.get(key).toString()));
                }

                urlBuff.append("&");
            }
            url = urlBuff.toString();
        }
        return url;
    }

    /**
     * URL-encodes one query value as UTF-8. Every Java platform must support UTF-8, so the
     * unencoded fallback is reached only to satisfy the checked exception.
     */
    private static String encodeParam(String s){
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * Sends params in the query string through param2Url, with an empty body but still as a POST.
     * The Content-type header is read from APP instead of being fixed to JSON.
     */
    public static void postParam(final String tag, final Activity ctx, final String url,
                                 final Map<String, Object> params,final RestResultCallbackSuccess success,final RestResultCallbackFail fail) {

        OkHttpClient client = new OkHttpClient();



        // The body is empty but tagged with the JSON media type, because OkHttp requires a body
        // for POST.
        RequestBody body = RequestBody.create(JSON, "");
        // urlX is final so both callbacks can log the exact URL that was sent, including its
        // query.
        final String urlX = param2Url(url, params);
        client.newCall(new Request.Builder()
                .url(urlX)
                .addHeader("Content-type",APP.getInstance().getContent_Type())
                .addHeader("client", APP.getInstance().getClient())
                .addHeader("appCommId",APP.getInstance().getAppCommId() )
                .addHeader("appVersion", APP.getInstance().getAppVersion())
                .addHeader("token", AppDataUtils.instance().getToken())
                .addHeader("cusId", AppDataUtils.instance().getCusId().toString())
                .addHeader("appId", APP.getInstance().getAppId())
                .post(body)
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures close the indicator and reach fail as the synthetic 400, the
                // same as the JSON variants.
                LoadingUtils.autoClose();
                Log.e(TAG, tag + " 请求失败!!! url = "+urlX);
                Log.e(TAG, e.getMessage(),e);
                if(fail!=null){
                    fail.fail(new BaseResponse(400, "请求失败"));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LoadingUtils.autoClose();
                // These query-string variants log at debug level and include tag, while the
                // postJson variants log at info level.
                Log.d(TAG, tag+" "+urlX);
                try{
                    String resBody = response.body().string();
                    Log.d(TAG, tag+" "+urlX+" : "+resBody);
                    // The reply is parsed as a plain BaseResponse using a GsonBuilder-made
                    // instance.
                    BaseResponse info = new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(resBody, BaseResponse.class);


                    // A missing status throws on unboxing and goes to the catch, so fail receives
                    // the synthetic 400 instead of the server's reply.
                    Integer status = info.getStatus();
                    if(status==0){
                        if(success != null){
                            success.success(info);
                        }
                    }else if(status==1000){
                        // 登录失效，重新登录
                        ctx.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Re-login runs on the UI thread, and neither callback runs for
                                // status 1000.
                                ToastUtils.showToast(ctx, "请重新登录");
                                LoginService.instance().openLoginPage(ctx);
                            }
                        });
                    }else{
                        if (!TextUtils.isEmpty(info.getError())) {
                            Log.e(TAG, tag + " " + info.getError());
                        }

                        if(fail!=null){
                            fail.fail(info);
                        }
                    }

                }catch (Exception e){
                    // Exceptions thrown by the success or fail callback are also caught here, so
                    // fail can run after a success callback that threw.
                    Log.e(TAG, e.getMessage(),e);
                    if(fail!=null){
                        fail.fail(new BaseResponse(400, "请求失败"));
                    }
                }
            }
        });
    }

    /**
     * Query-string POST whose reply is parsed into the given ObjectResponse class. Apart from its
     * typed success callback, it follows postParam step by step.
     */
    public static  <T extends ObjectResponse>  void postParam4Object(final String tag
                                        , final Activity ctx
                                        , final String url
                                        , final Map<String, Object> params
                                        , final Class<T> resultType
                                        , final RestObjectResultCallbackSuccess<T> success
                                        , final RestResultCallbackFail fail) {

        OkHttpClient client = new OkHttpClient();



        RequestBody body = RequestBody.create(JSON, "");
        // The query is built by param2Url, so its null-skipping, list-joining and trailing '&'
        // rules apply.
        final String urlX = param2Url(url, params);
        client.newCall(new Request.Builder()
                .url(urlX)
                .addHeader("Content-type",APP.getInstance().getContent_Type())
                .addHeader("client", APP.getInstance().getClient())
                .addHeader("appCommId",APP.getInstance().getAppCommId() )
                .addHeader("appVersion", APP.getInstance().getAppVersion())
                .addHeader("token", AppDataUtils.instance().getToken())
                .addHeader("cusId", AppDataUtils.instance().getCusId().toString())
                .addHeader("appId", APP.getInstance().getAppId())
                .post(body)
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoadingUtils.autoClose();
                Log.e(TAG, tag + " 请求失败!!! url = "+urlX);
                Log.e(TAG, e.getMessage(),e);
                if(fail!=null){
                    fail.fail(new BaseResponse(400, "请求失败"));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LoadingUtils.autoClose();
                Log.d(TAG, tag+" "+urlX);
                try{
                    String resBody = response.body().string();
                    // This response log shows the original url without its query; the request line
                    // above it shows urlX.
                    Log.i(TAG, url+" : resBody = "+resBody);
                    // Parsed with a default Gson, whereas postParam and postParam4List use a
                    // GsonBuilder-made instance.
                    T info = new Gson().fromJson(resBody, resultType);


                    // Same routing as postParam; a null status or a null parse result ends in the
                    // catch.
                    Integer status = info.getStatus();
                    if(status==0){
                        if(success != null){
                            success.success(info);
                        }
                    }else if(status==1000){
                        // 登录失效，重新登录
                        ctx.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Posted to the UI thread; no callback is invoked for status 1000.
                                ToastUtils.showToast(ctx, "请重新登录");
                                LoginService.instance().openLoginPage(ctx);
                            }
                        });
                    }else{
                        if (!TextUtils.isEmpty(info.getError())) {
                            Log.e(TAG, tag + " " + info.getError());
                        }

                        if(fail!=null){
                            fail.fail(info);
                        }
                    }

                }catch (Exception e){
                    Log.e(TAG, e.getMessage(),e);
                    if(fail!=null){
                        fail.fail(new BaseResponse(400, "请求失败"));
                    }
                }
            }
        });
    }


    /**
     * Query-string POST whose reply is parsed into the given ListResponse class, with the same
     * header, body and routing rules as postParam.
     */
    public static  <T extends ListResponse>  void postParam4List(final String tag, final Activity ctx, final String url,
                                                                 final Map<String, Object> params,final Class<T> resultType,final RestListResultCallbackSuccess<T> success
            ,final RestResultCallbackFail fail) {
        OkHttpClient client = new OkHttpClient();



        RequestBody body = RequestBody.create(JSON, "");
        // param2Url gives the final URL here, as in the other postParam methods.
        final String urlX = param2Url(url, params);
        client.newCall(new Request.Builder()
                .url(urlX)
                .addHeader("Content-type",APP.getInstance().getContent_Type())
                .addHeader("client", APP.getInstance().getClient())
                .addHeader("appCommId",APP.getInstance().getAppCommId() )
                .addHeader("appVersion", APP.getInstance().getAppVersion())
                .addHeader("token", AppDataUtils.instance().getToken())
                .addHeader("cusId", AppDataUtils.instance().getCusId().toString())
                .addHeader("appId", APP.getInstance().getAppId())
                .post(body)
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LoadingUtils.autoClose();
                Log.e(TAG, tag + " 请求失败!!! url = "+urlX);
                Log.e(TAG, e.getMessage(),e);
                if(fail!=null){
                    fail.fail(new BaseResponse(400, "请求失败"));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LoadingUtils.autoClose();
                Log.d(TAG, tag+" "+urlX);
                try{
                    String resBody = response.body().string();
                    Log.d(TAG, tag+" "+urlX+" : "+resBody);
                    // Parsed with a GsonBuilder-made instance, like postParam, and then routed by
                    // its status field.
                    T info = new GsonBuilder().enableComplexMapKeySerialization().create().fromJson(resBody, resultType);


                    Integer status = info.getStatus();
                    if(status==0){
                        if(success != null){
                            success.success(info);
                        }
                    }else if(status==1000){
                        // 登录失效，重新登录
                        ctx.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Posted to the UI thread; neither success nor fail runs for
                                // status 1000.
                                ToastUtils.showToast(ctx, "请重新登录");
                                LoginService.instance().openLoginPage(ctx);
                            }
                        });
                    }else{
                        if (!TextUtils.isEmpty(info.getError())) {
                            Log.e(TAG, tag + " " + info.getError());
                        }

                        if(fail!=null){
                            fail.fail(info);
                        }
                    }

                }catch (Exception e){
                    // Parse errors and callback exceptions both reach fail as the synthetic 400.
                    Log.e(TAG, e.getMessage(),e);
                    if(fail!=null){
                        fail.fail(new BaseResponse(400, "请求失败"));
                    }
                }
            }
        });
    }

    /**
     * Sends a GET whose query string is built inline instead of by param2Url, and parses the reply
     * into resultType. resultType is a Type, so generic type tokens are accepted.
     */
    public static  <T extends ObjectResponse>  void getJson(final String tag, final Activity activity, final String strUrl
            , final Map<String, Object> params
            , final Type resultType
            , final RestObjectResultCallbackSuccess<T> success, final RestResultCallbackFail fail) {
        OkHttpClient client = new OkHttpClient();



        // urlBuf is final so the callbacks can log the full URL that was requested.
        final StringBuilder urlBuf = new StringBuilder();
        urlBuf.append(strUrl);
        if(params!=null && !params.isEmpty()){
            // The '?' is added only when strUrl does not already contain one. Unlike param2Url,
            // keys are URL-encoded here too, as UTF-8.
            if(!strUrl.contains("?")){
                urlBuf.append("?");
            }else if(!strUrl.endsWith("?") && !strUrl.endsWith("&")){
                // If strUrl already has a query that does not end in '?' or '&', a '&' joins the
                // new pairs. For example, "/a?x=1" with {b=2} gives "/a?x=1&b=2&".
                urlBuf.append("&");
            }
            for(String key: params.keySet()){
                Object value = params.get(key);
                try {
                    urlBuf.append(URLEncoder.encode(key, "UTF-8")).append("=");
                    // Unlike param2Url, a null value keeps its key with an empty value. For
                    // example, {a=null, b=2} on "/x" gives "/x?a=&b=2&" in the map's iteration
                    // order.
                    if(value!=null){
                        // Every value, list or not, goes through toString, so a List is sent as
                        // its bracketed text rather than comma-joined.
                        urlBuf.append(URLEncoder.encode(value.toString(), "UTF-8"));
                    }
                    urlBuf.append("&");
                } catch (Exception e) {
                    // If encoding a pair throws, that pair is only logged, and anything already
                    // appended for it stays in the URL.
                    Log.e(TAG, "encode url failed!!!!", e);
                }
            }
            Log.i(TAG, strUrl+" : params = "+params.toString());
        }else{
            Log.i(TAG, strUrl);
        }

        // The Content-type header is fixed to JSON even though a GET carries no body here.
        client.newCall(new Request.Builder()
                .url(urlBuf.toString())
                .addHeader("Content-type","application/json")
                .addHeader("client", APP.getInstance().getClient())
                .addHeader("appCommId", APP.getInstance().getAppCommId())
                .addHeader("appVersion", APP.getInstance().getAppVersion())
                .addHeader("token", AppDataUtils.instance().getToken())
                .addHeader("cusId", AppDataUtils.instance().getCusId().toString())
                .addHeader("appId", APP.getInstance().getAppId())
                .get()
                .build()).enqueue(new Callback() {
            // A transport failure here closes the loading indicator, logs, and reports through
            // fail.
            @Override
            public void onFailure(Call call, IOException e) {
                LoadingUtils.autoClose();
                Log.e(TAG,e.getMessage(), e);
                if(fail!=null){
                    fail.fail(new BaseResponse(400, "请求失败"));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closes the loading indicator before routing, as the POST variants do.
                LoadingUtils.autoClose();
                Log.i(TAG, urlBuf.toString()+" : code = "+response.code());
                // As in the POST variants, routing below depends on the body's status field, not
                // on the HTTP code.
                if(response.code()>= 200){
                    if(response.code()==400){
                    }else if(response.code()==401){

                    }
                }

                try{
                    String resBody = response.body().string();
                    Log.i(TAG, urlBuf.toString()+" : resBody = "+resBody);
                    // The cast to T happens here under erasure, so a reply that is not an
                    // ObjectResponse fails inside the try and reaches fail as the synthetic 400.
                    T info = new Gson().fromJson(resBody, resultType);

                    Integer status = info.getStatus();
                    // Same three-way routing as the other methods: 0 goes to success, 1000 goes to
                    // re-login, and anything else goes to fail.
                    if(status==0){
                        if(success!=null){
                            success.success(info);
                        }
                    }else if(status==1000){
                        // 登录失效，重新登录
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Posted to the UI thread through the given activity; neither
                                // success nor fail runs for status 1000.
                                ToastUtils.showToast(activity, "请重新登录");
                                LoginService.instance().openLoginPage(activity);
                            }
                        });
                    }else{
                        if (!TextUtils.isEmpty(info.getError())) {
                            Log.e(TAG, tag + " " + info.getError());
                        }

                        if(fail!=null){
                            fail.fail(info);
                        }
                    }
                }catch (Exception e){
                    // Parse errors and exceptions thrown by either callback both reach fail as the
                    // synthetic 400.
                    Log.e(TAG, e.getMessage(),e);
                    if(fail!=null){
                        fail.fail(new BaseResponse(400, "请求失败"));                    }
                }

            }
        });
    }

    /**
     * GET variant for list replies. It uses the same inline query building as getJson, and
     * resultType is a Type.
     */
    public static  <T extends ListResponse>  void getJsonList(final String tag, final Activity activity, final String strUrl
            , final Map<String, Object> params
            , final Type resultType
            , final RestListResultCallbackSuccess<T> success, final RestResultCallbackFail fail) {
        OkHttpClient client = new OkHttpClient();



        final StringBuilder urlBuf = new StringBuilder();
        urlBuf.append(strUrl);
        if(params!=null && !params.isEmpty()){
            // Same joining rule as getJson: '?' if strUrl has no query, '&' if its query does not
            // already end in '?' or '&'.
            if(!strUrl.contains("?")){
                urlBuf.append("?");
            }else if(!strUrl.endsWith("?") && !strUrl.endsWith("&")){
                urlBuf.append("&");
            }
            // Keys and values are URL-encoded, and a null value still produces "key=" followed by
            // '&'.
            for(String key: params.keySet()){
                Object value = params.get(key);
                try {
                    urlBuf.append(URLEncoder.encode(key, "UTF-8")).append("=");
                    if(value!=null){
                        urlBuf.append(URLEncoder.encode(value.toString(), "UTF-8"));
                    }
                    urlBuf.append("&");
                } catch (Exception e) {
                    Log.e(TAG, "encode url failed!!!!", e);
                }
            }
        }
        // Unlike getJson, params are logged through JsonUtils on every call, including when the
        // map is null or empty.
        Log.i(TAG, strUrl+" : params = "+ JsonUtils.toJsonString(params));

        client.newCall(new Request.Builder()
                .url(urlBuf.toString())
                .addHeader("Content-type","application/json")
                .addHeader("client", APP.getInstance().getClient())
                .addHeader("appCommId", APP.getInstance().getAppCommId())
                .addHeader("appVersion", APP.getInstance().getAppVersion())
                .addHeader("token", AppDataUtils.instance().getToken())
                .addHeader("cusId", AppDataUtils.instance().getCusId().toString())
                .addHeader("appId", APP.getInstance().getAppId())
                .get()
                .build()).enqueue(new Callback() {
            // As in getJson, a transport failure closes the loading indicator, logs, and reports
            // through fail.
            @Override
            public void onFailure(Call call, IOException e) {
                LoadingUtils.autoClose();
                Log.e(TAG,e.getMessage(), e);
                if(fail!=null){
                    fail.fail(new BaseResponse(400, "请求失败"));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The loading indicator is closed first, whatever the reply.
                LoadingUtils.autoClose();
                Log.i(TAG, urlBuf.toString()+" : code = "+response.code());
                if(response.code()>= 200){
                    if(response.code()==400){
                    }else if(response.code()==401){

                    }
                }

                try{
                    String resBody = response.body().string();
                    // This response log names tag rather than the URL.
                    Log.i(TAG, tag+" : resBody = "+resBody);
                    T info = (T) new Gson().fromJson(resBody, resultType);

                    // A missing status throws on unboxing and is reported through the catch as the
                    // synthetic 400.
                    Integer status = info.getStatus();
                    if(status==0){
                        if(success!=null){
                            success.success(info);
                        }
                    }else if(status==1000){
                        // 登录失效，重新登录
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Posted to the UI thread; no callback is called for status 1000.
                                ToastUtils.showToast(activity, "请重新登录");
                                LoginService.instance().openLoginPage(activity);
                            }
                        });
                    }else{
                        if (!TextUtils.isEmpty(info.getError())) {
                            Log.e(TAG, tag + " " + info.getError());
                        }

                        if(fail!=null){
                            fail.fail(info);
                        }
                    }
                }catch (Exception e){
                    // Callback exceptions are caught here as well, so fail may run after a success
                    // callback that threw.
                    Log.e(TAG, e.getMessage(),e);
                    if(fail!=null){
                        fail.fail(new BaseResponse(400, "请求失败"));                    }
                }

            }
        });
    }


    /**
     * Called by postJson and postParam only when the reply's status is 0. It runs on an OkHttp
     * worker thread, so UI work must be posted to the main thread.
     */
    public interface RestResultCallbackSuccess {
        public void success(BaseResponse info);
    }

    /**
     * Typed success callback for postJson4Object, postParam4Object and getJson. It receives the
     * parsed ObjectResponse subtype on an OkHttp worker thread.
     */
    public interface RestObjectResultCallbackSuccess<T extends ObjectResponse> {
        public void success(T info);
    }

    /**
     * Typed success callback for the list variants. It receives the parsed ListResponse subtype on
     * an OkHttp worker thread.
     */
    public interface RestListResultCallbackSuccess<T extends ListResponse> {
        public void success(T info);
    }

    /**
     * Receives either the server's parsed reply for a status other than 0 and 1000, or a locally
     * built 400 response after a transport, parse or callback error. It is never called for status
     * 1000.
     */
    public interface RestResultCallbackFail {
        public void fail(BaseResponse info);
    }

}
