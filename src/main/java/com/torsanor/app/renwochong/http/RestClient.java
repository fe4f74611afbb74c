/*
 * Wraps each backend endpoint in one static method that appends a fixed relative path to
 * URLUtils.BASE_URL, builds or takes the request parameters, logs them, and hands everything to
 * one of eight AsyncHttpUtil helpers. No method returns a value: the result reaches the caller
 * only through the success callback or the shared RestResultCallbackFail it supplies, so the
 * calling Activity has to handle the answer asynchronously. The callback type follows the helper.
 * Typed object callbacks go with getJson or the 4Object posts, typed list callbacks go with
 * getJsonList or the 4List posts, and untyped callbacks go with postParam or postJson. The class
 * holds no mutable state, and createChargeOrder is the only method that reads the current
 * customer, from AppDataUtils.
 */
package com.torsanor.app.renwochong.http;

import android.app.Activity;
import android.util.Log;

import com.torsanor.app.renwochong.utils.AppDataUtils;
import com.dc.app.model.device.params.ListDeviceParam;
import com.dc.app.model.dto.res.DeviceListRes;
import com.dc.app.model.dto.res.DeviceObjRes;
import com.dc.app.model.dto.res.InvoiceListRes;
import com.dc.app.model.dto.res.ListRes;
import com.dc.app.model.dto.res.ObjRes;
import com.dc.app.model.dto.res.OrderListRes;
import com.dc.app.model.dto.res.OrderObjRes;
import com.dc.app.model.dto.res.PayListRes;
import com.dc.app.model.dto.res.PayObjRes;
import com.dc.app.model.dto.res.SiteListRes;
import com.dc.app.model.dto.res.SiteObjRes;
import com.dc.app.model.dto.res.UserListRes;
import com.dc.app.model.dto.res.UserObjRes;
import com.dc.app.model.order.params.ListChargeOrderParam;
import com.dc.app.model.order.params.SubmitOrderCommentParam;
import com.dc.app.model.pay.params.GetPayChannelDiscountParam;
import com.dc.app.model.site.params.ListSiteCommentParam;
import com.dc.app.model.site.params.ListSiteParam;
import com.dc.app.model.site.params.SubmitFaultReportParam;
import com.dc.app.model.user.params.ListCusScoreParam;
import com.dc.app.model.utils.JsonUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, and each method passes its TAG argument to AsyncHttpUtil unchanged after
 * also using it as both log tag and message prefix, so one tag ties a screen's request and
 * response logs together.
 */
public class RestClient {

    /**
     * The only constant in the class, read by getWxOpenId alone and sent there as the wxAppId
     * field next to the caller's code.
     */
    private static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";

    /**
     * Wraps the bare app_id string into a new map under the key appId, so the caller never builds
     * a map. A null app_id is still stored, because HashMap accepts null values. The reply is read
     * as ObjRes.AppCfgRes through getJson.
     */
    public static void getAppCfg(String TAG, Activity context, String app_id,
                                 AsyncHttpUtil.RestObjectResultCallbackSuccess<ObjRes.AppCfgRes> onSuccess,
                                 AsyncHttpUtil.RestResultCallbackFail onFail) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", app_id);
        String url = URLUtils.BASE_URL + "v2/sys/getAppCfg";
        Log.i(TAG, TAG + " 获取APP配置信息 url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.getJson(TAG, context, url, params, ObjRes.AppCfgRes.class, onSuccess, onFail);
    }

    /**
     * sendSms 发送短信验证码
     */
    public static void sendSms(String TAG, Activity context, Map<String, Object> params,
                               AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                               AsyncHttpUtil.RestResultCallbackFail onFail) {
        // The caller's map is passed through as is, and only the URL is logged, never the
        // parameters. The success callback is untyped, so this call yields no parsed result
        // object.
        String url = URLUtils.BASE_URL + "user/sendSms";
        Log.i(TAG, TAG + " url = " + url);
        AsyncHttpUtil.postParam(TAG, context, url, params, onSuccess, onFail);
    }

    /**
     * loginBySms 短信验证码登录
     */
    public static void loginBySms(String TAG, Activity context, Map<String, Object> params,
                                  AsyncHttpUtil.RestObjectResultCallbackSuccess<UserObjRes.LoginRes> onSuccess,
                                  AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Pairs postParam4Object with UserObjRes.LoginRes.class, so the success callback is typed
        // to the same login result that every other login method in this class delivers.
        String url = URLUtils.BASE_URL + "user/loginOrRegister";
        Log.i(TAG, TAG + " 短信验证码登录 url = " + url);
        // 只记录参数名，不记录验证码等凭据
        Log.i(TAG, "params = " + (params == null ? null : params.keySet()));
        AsyncHttpUtil.postParam4Object(TAG, context, url, params, UserObjRes.LoginRes.class, onSuccess, onFail);
    }

    /**
     * Matches loginBySms in logging and in LoginRes result type, but hands the map to
     * postJson4Object instead of postParam4Object. This login route therefore uses the
     * JSON-posting helper rather than the parameter-posting one.
     */
    public static void loginByUMengToken(String TAG, Activity context, Map<String, Object> params,
                                         AsyncHttpUtil.RestObjectResultCallbackSuccess<UserObjRes.LoginRes> onSuccess,
                                         AsyncHttpUtil.RestResultCallbackFail onFail) {
        String url = URLUtils.BASE_URL + "user/um/login";
        Log.i(TAG, TAG + " 友盟一键登录 url = " + url);
        // 只记录参数名，不记录登录令牌
        Log.i(TAG, "params = " + (params == null ? null : params.keySet()));
        AsyncHttpUtil.postJson4Object(TAG, context, url, params, UserObjRes.LoginRes.class, onSuccess, onFail);
    }


    /**
     * Sends a map the caller built through the parameter-posting helper, with the same LoginRes
     * type as the other logins, so one typed success handler can serve every login route. No keys
     * are added here.
     */
    public static void loginByWxUnionId(String TAG, Activity context, Map<String, Object> params,
                                        AsyncHttpUtil.RestObjectResultCallbackSuccess<UserObjRes.LoginRes> onSuccess,
                                        AsyncHttpUtil.RestResultCallbackFail onFail) {
        String url = URLUtils.BASE_URL + "user/loginByWxUnionId";
        Log.i(TAG, TAG + " 通过微信unionId登录 url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.postParam4Object(TAG, context, url, params, UserObjRes.LoginRes.class, onSuccess, onFail);
    }

    /**
     * Same shape as loginByWxUnionId apart from the path and log text. The caller decides which
     * keys the map carries, because this method neither adds nor checks any.
     */
    public static void loginByAlipayUserId(String TAG, Activity context, Map<String, Object> params,
                                           AsyncHttpUtil.RestObjectResultCallbackSuccess<UserObjRes.LoginRes> onSuccess,
                                           AsyncHttpUtil.RestResultCallbackFail onFail) {
        String url = URLUtils.BASE_URL + "user/loginByAlipayUserId";
        Log.i(TAG, TAG + " 通过支付宝user_id登录 url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.postParam4Object(TAG, context, url, params, UserObjRes.LoginRes.class, onSuccess, onFail);
    }


    /**
     * Passes null as the parameter map to postParam4Object. The endpoint is chosen by path alone,
     * so anything that identifies the customer has to be supplied outside this method.
     */
    public static void getCusInfo(String TAG, Activity context,
                                  AsyncHttpUtil.RestObjectResultCallbackSuccess<UserObjRes.CusInfoRes> onSuccess,
                                  AsyncHttpUtil.RestResultCallbackFail onFail) {
        String url = URLUtils.BASE_URL + "v2/cus/getCusInfo";
        Log.i(TAG, TAG + " 获取客户信息 url = " + url);
        AsyncHttpUtil.postParam4Object(TAG, context, url, null, UserObjRes.CusInfoRes.class, onSuccess, onFail);
    }

    /**
     * Takes only the callbacks, sends null params through getJson, and expects
     * UserObjRes.UserProfileRes. That is a different type from the CusInfoRes that getCusInfo asks
     * for, so the two replies cannot share a typed handler.
     */
    public static void getCusProfile(String TAG, Activity context,
                                     AsyncHttpUtil.RestObjectResultCallbackSuccess<UserObjRes.UserProfileRes> onSuccess,
                                     AsyncHttpUtil.RestResultCallbackFail onFail) {
        String url = URLUtils.BASE_URL + "v2/cus/getCusProfile";
        Log.i(TAG, TAG + " 获取个人中心信息 url = " + url);
        AsyncHttpUtil.getJson(TAG, context, url, null, UserObjRes.UserProfileRes.class, onSuccess, onFail);
    }

    /**
     * Forwards the caller's map unchanged through postParam4Object and, unlike most map-taking
     * methods here, does not write the parameters to the log.
     */
    public static void getWxUserInfo(String TAG, Activity context, Map<String, Object> param,
                                     AsyncHttpUtil.RestObjectResultCallbackSuccess<UserObjRes.WxUserInfoRes> onSuccess,
                                     AsyncHttpUtil.RestResultCallbackFail onFail) {
        String url = URLUtils.BASE_URL + "user/getWxUserInfo";
        Log.i(TAG, TAG + " 通过微信openId获取微信用户信息 url = " + url);
        AsyncHttpUtil.postParam4Object(TAG, context, url, param, UserObjRes.WxUserInfoRes.class, onSuccess, onFail);
    }

    /**
     * Sends no parameters and expects ObjRes.StringRes, so the success callback receives one
     * string wrapper rather than a structured object.
     */
    public static void getAlipayAppAuthInfo(String TAG, Activity context,
                                            AsyncHttpUtil.RestObjectResultCallbackSuccess<ObjRes.StringRes> onSuccess,
                                            AsyncHttpUtil.RestResultCallbackFail onFail) {
        String url = URLUtils.BASE_URL + "v2/cus/getAlipayAppAuthInfo";
        Log.i(TAG, TAG + " url = " + url);
        AsyncHttpUtil.getJson(TAG, context, url, null, ObjRes.StringRes.class, onSuccess, onFail);
    }

    /**
     * Stores auth_code under the camel-case key authCode, the same renaming getAppCfg applies to
     * appId, so callers pass the raw code rather than a map. Only the URL is logged, not the code.
     */
    public static void getAlipayCusInfo(String TAG, Activity context, String auth_code,
                                        AsyncHttpUtil.RestObjectResultCallbackSuccess<UserObjRes.AlipayUserInfoRes> onSuccess,
                                        AsyncHttpUtil.RestResultCallbackFail onFail) {
        Map<String, Object> params = new HashMap<>();
        params.put("authCode", auth_code);
        String url = URLUtils.BASE_URL + "v2/cus/getAlipayCusInfo";
        Log.i(TAG, TAG + " 通过支付宝auth_code获取支付宝用户信息 url = " + url);
        AsyncHttpUtil.postParam4Object(TAG, context, url, params, UserObjRes.AlipayUserInfoRes.class, onSuccess, onFail);
    }

    /**
     * Posts with null params and an untyped success callback, so the caller learns only whether
     * the request succeeded. Nothing in this method touches any local login state.
     */
    public static void deregister(String TAG, Activity context,
                                  AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                  AsyncHttpUtil.RestResultCallbackFail onFail) {
        String url = URLUtils.BASE_URL + "user/deregister";
        Log.i(TAG, TAG + " url = " + url);
        AsyncHttpUtil.postJson(TAG, context, url, null, onSuccess, onFail);
    }

    /**
     * Builds a two-entry map from the caller's code and the class constant WX_APP_ID, so only the
     * code changes from call to call. Neither value is logged.
     */
    public static void getWxOpenId(String TAG, Activity context, String code,
                                   AsyncHttpUtil.RestObjectResultCallbackSuccess<UserObjRes.WxTokenRes> onSuccess,
                                   AsyncHttpUtil.RestResultCallbackFail onFail) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("wxAppId", WX_APP_ID);
        String url = URLUtils.BASE_URL + "user/getWxLittleOpenId";
        Log.i(TAG, TAG + " 获取微信openId url = " + url);
        AsyncHttpUtil.postParam4Object(TAG, context, url, params, UserObjRes.WxTokenRes.class, onSuccess, onFail);
    }

    /**
     * Takes a typed ListSiteParam instead of a map and uses postJson4List, so the success callback
     * receives SiteListRes.SiteList elements. The log line relies on that parameter's toString.
     */
    public static void getSiteList(String TAG, Activity context, ListSiteParam params,
                                   AsyncHttpUtil.RestListResultCallbackSuccess<SiteListRes.SiteList> onSuccess,
                                   AsyncHttpUtil.RestResultCallbackFail onFail) {
        String url = URLUtils.BASE_URL + "v2/site/getSiteList";
        Log.i(TAG, TAG + " 获取场站列表 url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.postJson4List(TAG, context, url, params, SiteListRes.SiteList.class, onSuccess, onFail);
    }

    /**
     * Uses the same ListSiteParam argument and SiteListRes.SiteList element type as getSiteList,
     * so one list callback can serve both. Only the path and log text differ.
     */
    public static void getFavoriteSiteList(String TAG, Activity context,
                                           ListSiteParam param,
                                           AsyncHttpUtil.RestListResultCallbackSuccess<SiteListRes.SiteList> onSuccess,
                                           AsyncHttpUtil.RestResultCallbackFail onFail) {
        String url = URLUtils.BASE_URL + "v2/site/getFavorSiteList";
        Log.i(TAG, TAG + " 获取收藏场站列表 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.postJson4List(TAG, context, url, param, SiteListRes.SiteList.class, onSuccess, onFail);
    }

    public static void setFavorSite(String TAG, Activity context, Map<String, Object> params,
                                    AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                    AsyncHttpUtil.RestResultCallbackFail onFail) {
        // One path serves both adding and removing a favourite, as the log text indicates. Which
        // of the two happens depends entirely on what the caller puts in the map, because nothing
        // is added here.
        String url = URLUtils.BASE_URL + "v2/site/setFavorSite";
        Log.i(TAG, TAG + " 场站加入/移除收藏 url = " + url);
        Log.i(TAG, " params = " + params);
        AsyncHttpUtil.postParam(TAG, context, url, params, onSuccess, onFail);
    }

    public static void getSiteInfo(String TAG, Activity context, String siteId,
                                   AsyncHttpUtil.RestObjectResultCallbackSuccess<SiteObjRes.SiteInfoRes> onSuccess,
                                   AsyncHttpUtil.RestResultCallbackFail onFail) {
        // A fresh one-key map under siteId. A null siteId is kept as a null value rather than
        // rejected.
        Map<String, Object> params = new HashMap<>();
        params.put("siteId", siteId);
        String url = URLUtils.BASE_URL + "v2/site/getSiteInfo";
        Log.i(TAG, TAG + " url = " + url);
        Log.i(TAG, "获取场站详情 params = " + params);
        AsyncHttpUtil.getJson(TAG, context, url, params, SiteObjRes.SiteInfoRes.class, onSuccess, onFail);
    }

    public static void getSitePriceList(String TAG, Activity context, String siteId,
                                        AsyncHttpUtil.RestListResultCallbackSuccess<SiteListRes.ChargePriceList> onSuccess,
                                        AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Builds the same siteId-only map as getSiteInfo but calls getJsonList, so the reply
        // arrives as a list of SiteListRes.ChargePriceList entries rather than as one object.
        Map<String, Object> params = new HashMap<>();
        params.put("siteId", siteId);
        String url = URLUtils.BASE_URL + "v2/site/getSitePriceList";
        Log.i(TAG, TAG + " 获取场站计费模板列表 url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.getJsonList(TAG, context, url, params, SiteListRes.ChargePriceList.class, onSuccess, onFail);
    }

    /**
     * 场站周边服务
     */
    public static void getSiteAroundInfoList(String TAG, Activity context, Map<String, Object> param,
                                             AsyncHttpUtil.RestListResultCallbackSuccess<SiteListRes.SiteAroundInfoList> onSuccess,
                                             AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Forwards the caller's map to getJsonList with SiteListRes.SiteAroundInfoList as the
        // element type. No keys are added or checked before the call.
        String url = URLUtils.BASE_URL + "v2/site/getSiteAroundInfo";
        Log.i(TAG, TAG + " 获取场站周边服务 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.getJsonList(TAG, context, url, param, SiteListRes.SiteAroundInfoList.class, onSuccess, onFail);
    }

    public static void getSiteCommentsSummary(String TAG, Activity context, Map<String, Object> param,
                                              AsyncHttpUtil.RestObjectResultCallbackSuccess<SiteObjRes.SiteCommentsSummaryRes> onSuccess,
                                              AsyncHttpUtil.RestResultCallbackFail onFail) {
        // One of the v3 paths. It returns a single SiteObjRes.SiteCommentsSummaryRes through
        // getJson, while the comment entries themselves come from getSiteCommentList.
        String url = URLUtils.BASE_URL + "v3/site/siteCommentTotal";
        Log.i(TAG, TAG + " url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.getJson(TAG, context, url, param, SiteObjRes.SiteCommentsSummaryRes.class, onSuccess, onFail);
    }

    public static void getSiteCommentList(String TAG, Activity context, ListSiteCommentParam params,
                                          AsyncHttpUtil.RestListResultCallbackSuccess<SiteListRes.SiteCommentList> onSuccess,
                                          AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Posts a typed ListSiteCommentParam through postJson4List and receives
        // SiteListRes.SiteCommentList elements. The summary figures come from the separate
        // getSiteCommentsSummary call.
        String url = URLUtils.BASE_URL + "v3/site/postList";
        Log.i(TAG, TAG + " url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.postJson4List(TAG, context, url, params, SiteListRes.SiteCommentList.class, onSuccess, onFail);
    }

    public static void getPlugPriceInfo(String TAG, Activity context, Map<String, Object> params,
                                        AsyncHttpUtil.RestObjectResultCallbackSuccess<SiteObjRes.PriceRes> onSuccess,
                                        AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Sends the caller's map through getJson under the iot/device path. The result type is
        // SiteObjRes.PriceRes, from the site model package rather than the device one.
        String url = URLUtils.BASE_URL + "v2/iot/device/getPriceInfo";
        Log.i(TAG, TAG + " 获取枪头计费信息 url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.getJson(TAG, context, url, params, SiteObjRes.PriceRes.class, onSuccess, onFail);
    }


    public static void submitOrderComment(String TAG, Activity context, SubmitOrderCommentParam param,
                                          AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                          AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Posts the typed SubmitOrderCommentParam through postJson without logging it, so the
        // comment content never reaches the log. The success callback is untyped.
        String url = URLUtils.BASE_URL + "v3/post/comment";
        Log.i(TAG, TAG + " url = " + url);
        AsyncHttpUtil.postJson(TAG, context, url, param, onSuccess, onFail);
    }

    public static void getPlugList(String TAG, Activity context, Map<String, Object> param,
                                   AsyncHttpUtil.RestListResultCallbackSuccess<DeviceListRes.PlugList> onSuccess,
                                   AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Unlike the other plug calls, this path has no v2 prefix and sits under site/charger. The
        // caller's map goes to getJsonList with DeviceListRes.PlugList as the element type.
        String url = URLUtils.BASE_URL + "site/charger/list";
        Log.i(TAG, TAG + " 获取枪头列表 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.getJsonList(TAG, context, url, param, DeviceListRes.PlugList.class, onSuccess, onFail);
    }

    public static void getPlugInfo(String TAG, Activity context, Map<String, Object> param,
                                   AsyncHttpUtil.RestObjectResultCallbackSuccess<DeviceObjRes.PlugInfoRes> onSuccess,
                                   AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Single-plug counterpart of getPlugList: it returns one DeviceObjRes.PlugInfoRes through
        // getJson, and the caller's map has to carry whatever identifies the plug.
        String url = URLUtils.BASE_URL + "v2/iot/device/getPlugInfo";
        Log.i(TAG, TAG + " 获取枪头详情信息 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.getJson(TAG, context, url, param, DeviceObjRes.PlugInfoRes.class, onSuccess, onFail);
    }

    public static void getPlugStatusBiList(String TAG, Activity context,
                                           ListDeviceParam param,
                                           AsyncHttpUtil.RestListResultCallbackSuccess<DeviceListRes.PlugStatusBiList> onSuccess,
                                           AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Takes a ListDeviceParam object rather than a map and posts it through postJson4List,
        // receiving DeviceListRes.PlugStatusBiList elements.
        String url = URLUtils.BASE_URL + "v2/iot/device/getPlugStatusBiList";
        Log.i(TAG, TAG + " url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.postJson4List(TAG, context, url, param, DeviceListRes.PlugStatusBiList.class, onSuccess, onFail);
    }

    /**
     * 报修工单
     */
    public static void submitFaultReport(String TAG, Activity context,
                                         SubmitFaultReportParam param,
                                         AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                         AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Logs the whole SubmitFaultReportParam through its toString, then posts it with postJson
        // and an untyped success callback.
        String url = URLUtils.BASE_URL + "ywOrder/createOrder";
        Log.i(TAG, TAG + " 提交故障报修 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.postJson(TAG, context, url, param, onSuccess, onFail);
    }

    public static void getChargingOrder(String TAG, Activity context, String orderNo,
                                        AsyncHttpUtil.RestObjectResultCallbackSuccess<OrderObjRes.ChargingOrderRes> onSuccess,
                                        AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Wraps orderNo into a one-key map for getJson. The reply type
        // OrderObjRes.ChargingOrderRes differs from the PayingOrderRes that getOrderFeeAndElectric
        // returns for an order number.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        String url = URLUtils.BASE_URL + "charging/orderInfo";
        Log.i(TAG, TAG + " 获取正在充电订单信息 url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.getJson(TAG, context, url, params, OrderObjRes.ChargingOrderRes.class, onSuccess, onFail);
    }

    public static void getOrderList(String TAG, Activity context, Map<String, Object> param,
                                    AsyncHttpUtil.RestListResultCallbackSuccess<OrderListRes.OrderList> onSuccess,
                                    AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Uses postParam4List, the parameter-posting list helper, while get7DaysOrderList posts a
        // typed object through postJson4List. Both deliver OrderListRes.OrderList elements, so one
        // list callback fits both.
        String url = URLUtils.BASE_URL + "charging/getOrderListV3";
        Log.i(TAG, TAG + " 获取充电订单列表 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.postParam4List(TAG, context, url, param, OrderListRes.OrderList.class, onSuccess, onFail);
    }

    public static void getOrderTimeDivisionList(String TAG, Activity context, String orderNo,
                                                AsyncHttpUtil.RestListResultCallbackSuccess<OrderListRes.ChargerOrderTimeDivisionListRes> onSuccess,
                                                AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Builds the same single orderNo key that getChargingOrder sends, but calls postParam4List
        // and expects OrderListRes.ChargerOrderTimeDivisionListRes elements.
        Map<String, Object> param = new HashMap<>();
        param.put("orderNo", orderNo);
        String url = URLUtils.BASE_URL + "charging/queryOrderTimeDivisionList";
        Log.i(TAG, TAG + " 分时订单列表接口 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.postParam4List(TAG, context, url, param, OrderListRes.ChargerOrderTimeDivisionListRes.class, onSuccess, onFail);
    }

    public static void get7DaysOrderList(String TAG, Activity context, ListChargeOrderParam param,
                                         AsyncHttpUtil.RestListResultCallbackSuccess<OrderListRes.OrderList> onSuccess,
                                         AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Takes a typed ListChargeOrderParam, logged through its toString, and posts it with
        // postJson4List, sharing the OrderList element type with getOrderList.
        String url = URLUtils.BASE_URL + "charging/sevenOrderList";
        Log.i(TAG, TAG + " 获取用户近七天内的充电订单 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.postJson4List(TAG, context, url, param, OrderListRes.OrderList.class, onSuccess, onFail);
    }

    public static void getOrderListByCard(String TAG, Activity context, Map<String, Object> params,
                                          AsyncHttpUtil.RestListResultCallbackSuccess<OrderListRes.OrderList> onSuccess,
                                          AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Card-scoped order list fetched through getJsonList. Its element type,
        // OrderListRes.OrderList, is the same one used by getOrderList and getOrderListByVin.
        String url = URLUtils.BASE_URL + "charging/queryOrderListOfCard";
        Log.i(TAG, TAG + " url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.getJsonList(TAG, context, url, params, OrderListRes.OrderList.class, onSuccess, onFail);
    }

    public static void getOrderListByVin(String TAG, Activity context, Map<String, Object> param,
                                         AsyncHttpUtil.RestListResultCallbackSuccess<OrderListRes.OrderList> onSuccess,
                                         AsyncHttpUtil.RestResultCallbackFail onFail) {
        // VIN counterpart of getOrderListByCard. The two differ only in path and parameter name,
        // and neither adds keys to the caller's map.
        String url = URLUtils.BASE_URL + "charging/queryOrderListOfVin";
        Log.i(TAG, TAG + " url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.getJsonList(TAG, context, url, param, OrderListRes.OrderList.class, onSuccess, onFail);
    }

    public static void getCoupon4Order(String TAG, Activity context, Map<String, Object> param,
                                       AsyncHttpUtil.RestObjectResultCallbackSuccess<UserObjRes.Coupon4OrderRes> onSuccess,
                                       AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Returns a single UserObjRes.Coupon4OrderRes through getJson rather than a list.
        // getCouponList is the call that delivers coupons as a list.
        String url = URLUtils.BASE_URL + "coupon/getPriorityCoupon";
        Log.i(TAG, TAG + " 获取订单可用的优惠券 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.getJson(TAG, context, url, param, UserObjRes.Coupon4OrderRes.class, onSuccess, onFail);
    }

    /**
     * getCouponList 获取优惠券列表
     */
    public static void getCouponList(String TAG, Activity context, Map<String, Object> param,
                                     AsyncHttpUtil.RestListResultCallbackSuccess<UserListRes.CouponList> onSuccess,
                                     AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Posts the map through postJson4List, whereas getCoupon4Order reads through getJson. The
        // two coupon calls therefore use different helpers even though both take a map.
        String url = URLUtils.BASE_URL + "coupon/getList";
        Log.i(TAG, TAG + " 获取优惠券列表 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.postJson4List(TAG, context, url, param, UserListRes.CouponList.class, onSuccess, onFail);
    }

    /**
     * acquireCoupon 用户领券
     *
     * @param couponActivityId 优惠券活动的领取id
     */
    public static void acquireCoupon(String TAG, Activity context, Long couponActivityId,
                                     AsyncHttpUtil.RestObjectResultCallbackSuccess<ObjRes.IntegerRes> onSuccess,
                                     AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Map.of builds an immutable one-entry map and throws NullPointerException when
        // couponActivityId is null. So, unlike the HashMap-based methods here, a null id fails
        // before any log line or request. The Long is sent under the key activityId.
        Map<String, Object> params = Map.of("activityId", couponActivityId);
        String url = URLUtils.BASE_URL + "coupon/acquireCouponByUserId";
        Log.i(TAG, TAG + " 用户领券 url = " + url);
        Log.i(TAG, "用户领券 params = " + params);
        // Because the map passed on cannot be modified, any later attempt to add to it would throw
        // UnsupportedOperationException. The success callback receives ObjRes.IntegerRes.
        AsyncHttpUtil.getJson(TAG, context, url, params, ObjRes.IntegerRes.class, onSuccess, onFail);
    }

    public static void getActiveCardList(String TAG, Activity context, Map<String, Object> param,
                                         AsyncHttpUtil.RestListResultCallbackSuccess<UserListRes.CardListRes> onSuccess,
                                         AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Active and lost cards come from two sibling paths, active/list and invalid/list, with
        // the same UserListRes.CardListRes element type, so one list callback can handle either
        // reply.
        String url = URLUtils.BASE_URL + "card/online/user/active/list";
        Log.i(TAG, TAG + " 获取已激活的充电卡列表 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.getJsonList(TAG, context, url, param, UserListRes.CardListRes.class, onSuccess, onFail);
    }

    public static void getInactiveCardList(String TAG, Activity context, Map<String, Object> param,
                                           AsyncHttpUtil.RestListResultCallbackSuccess<UserListRes.CardListRes> onSuccess,
                                           AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Differs from getActiveCardList only in path and log text. Both fetch through getJsonList
        // with a map the caller built.
        String url = URLUtils.BASE_URL + "card/online/user/invalid/list";
        Log.i(TAG, TAG + " 获取已挂失的充电卡列表 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.getJsonList(TAG, context, url, param, UserListRes.CardListRes.class, onSuccess, onFail);
    }

    /**
     * 充电卡激活
     */
    public static void cardActive(String TAG, Activity context, Map<String, Object> param,
                                  AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                  AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Forwards the caller's map through postParam with an untyped success callback, and logs
        // only the URL, never the card fields.
        String url = URLUtils.BASE_URL + "card/online/active";
        Log.i(TAG, TAG + " 充电卡激活 url = " + url);
        AsyncHttpUtil.postParam(TAG, context, url, param, onSuccess, onFail);
    }

    /**
     * 充电卡挂失
     */
    public static void cardInactive(String TAG, Activity context, Map<String, Object> params,
                                    AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                    AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Same shape as cardActive against the invalid path: a map built by the caller, postParam,
        // an untyped success callback, and no parameter logging.
        String url = URLUtils.BASE_URL + "card/online/invalid";
        Log.i(TAG, TAG + " 充电卡挂失 url = " + url);
        AsyncHttpUtil.postParam(TAG, context, url, params, onSuccess, onFail);
    }

    /**
     * Stores the cardNo string under the key cardNo. The reply is a list of plain strings wrapped
     * as ListRes.StringListRes, not full site objects.
     */
    public static void getSiteIdListOfCardScope(String TAG, Activity context, String cardNo,
                                                AsyncHttpUtil.RestListResultCallbackSuccess<ListRes.StringListRes> onSuccess,
                                                AsyncHttpUtil.RestResultCallbackFail onFail) {
        Map<String, Object> params = new HashMap<>();
        params.put("cardNo", cardNo);
        String url = URLUtils.BASE_URL + "site/getRangeOfCardUsed";
        Log.i(TAG, TAG + " 获取充电卡可用场站列表 url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.getJsonList(TAG, context, url, params, ListRes.StringListRes.class, onSuccess, onFail);
    }

    public static void getActiveVinList(String TAG, Activity context, Map<String, Object> param,
                                        AsyncHttpUtil.RestListResultCallbackSuccess<UserListRes.VinListRes> onSuccess,
                                        AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Uses postParam4List, whereas the card lists use getJsonList. So the VIN list calls and
        // the card list calls go through different helpers even though all of them take a map.
        String url = URLUtils.BASE_URL + "vin/active/list";
        Log.i(TAG, TAG + " 获取有效的VIN码列表 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.postParam4List(TAG, context, url, param, UserListRes.VinListRes.class, onSuccess, onFail);
    }

    public static void getInactiveVinList(String TAG, Activity context, Map<String, Object> param,
                                          AsyncHttpUtil.RestListResultCallbackSuccess<UserListRes.VinListRes> onSuccess,
                                          AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Same helper and UserListRes.VinListRes element type as getActiveVinList; only the path
        // and log text differ.
        String url = URLUtils.BASE_URL + "vin/inactive/list";
        Log.i(TAG, TAG + " 获取停用的VIN码列表 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.postParam4List(TAG, context, url, param, UserListRes.VinListRes.class, onSuccess, onFail);
    }

    public static void vinActive(String TAG, Activity context, Map<String, Object> param,
                                 AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                 AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Activation posts the map through postJson, while vinInactive posts through postParam.
        // The two VIN state changes therefore reach the server through different AsyncHttpUtil
        // helpers. The map is not logged here.
        String url = URLUtils.BASE_URL + "vin/active";
        Log.i(TAG, TAG + " 激活VIN码 url = " + url);
        AsyncHttpUtil.postJson(TAG, context, url, param, onSuccess, onFail);
    }

    public static void vinInactive(String TAG, Activity context, Map<String, Object> params,
                                   AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                   AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Logs the full map before posting, unlike vinActive, and uses the parameter-posting
        // helper with an untyped success callback.
        String url = URLUtils.BASE_URL + "vin/inactive";
        Log.i(TAG, TAG + " 停用VIN码 url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.postParam(TAG, context, url, params, onSuccess, onFail);
    }

    public static void modifyCarInfo(String TAG, Activity context, Map<String, Object> params,
                                     AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                     AsyncHttpUtil.RestResultCallbackFail onFail) {
        // The whole caller map is posted as JSON, so every key the caller includes is sent, not
        // only a car number.
        String url = URLUtils.BASE_URL + "vin/updateCarNo";
        Log.i(TAG, TAG + " 修改车辆信息 url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.postJson(TAG, context, url, params, onSuccess, onFail);
    }

    public static void getSiteIdListOfVinScope(String TAG, Activity context, Long vinId,
                                               AsyncHttpUtil.RestListResultCallbackSuccess<ListRes.StringListRes> onSuccess,
                                               AsyncHttpUtil.RestResultCallbackFail onFail) {
        // VIN counterpart of getSiteIdListOfCardScope, keyed by a Long vinId instead of a card
        // number string. A null vinId stays in the map as a null value.
        Map<String, Object> params = new HashMap<>();
        params.put("vinId", vinId);
        String url = URLUtils.BASE_URL + "site/getRangeOfVinUsed";
        Log.i(TAG, TAG + " 获取VIN可用场站列表 url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.getJsonList(TAG, context, url, params, ListRes.StringListRes.class, onSuccess, onFail);
    }

    public static void getInvoiceRecordList(String TAG, Activity context, Map<String, Object> param,
                                            AsyncHttpUtil.RestListResultCallbackSuccess<InvoiceListRes.InvoiceRecordListRes> onSuccess,
                                            AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Fetches invoice records through getJsonList, with the caller's map forwarded unchanged
        // and InvoiceListRes.InvoiceRecordListRes as the element type.
        String url = URLUtils.BASE_URL + "invoiced-records/getInvoicedRecordsByUserId";
        Log.i(TAG, TAG + " 获取开票记录 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.getJsonList(TAG, context, url, param, InvoiceListRes.InvoiceRecordListRes.class, onSuccess, onFail);
    }

    public static void getOrderList4Invoice(String TAG, Activity context, Map<String, Object> param,
                                            AsyncHttpUtil.RestListResultCallbackSuccess<InvoiceListRes.Order4InvoiceListRes> onSuccess,
                                            AsyncHttpUtil.RestResultCallbackFail onFail) {
        // The path has no action segment, unlike its neighbours. Orders for invoicing arrive as
        // InvoiceListRes.Order4InvoiceListRes elements.
        String url = URLUtils.BASE_URL + "invoiced-charger-orders2c";
        Log.i(TAG, TAG + " 获取开票的订单列表 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.getJsonList(TAG, context, url, param, InvoiceListRes.Order4InvoiceListRes.class, onSuccess, onFail);
    }

    public static void getInvoiceProfileList(String TAG, Activity context, Map<String, Object> param,
                                            AsyncHttpUtil.RestListResultCallbackSuccess<InvoiceListRes.InvoiceProfileRes> onSuccess,
                                            AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Returns a list whose element type is InvoiceListRes.InvoiceProfileRes, a different
        // nested class from the ObjRes.InvoiceProfileRes that getInvoiceProfile returns.
        String url = URLUtils.BASE_URL + "invoiced-models/getInvoicedModels";
        Log.i(TAG, TAG + " 获取开票模板列表 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.getJsonList(TAG, context, url, param, InvoiceListRes.InvoiceProfileRes.class, onSuccess, onFail);
    }

    public static void getInvoiceDesc(String TAG, Activity context,
                                      AsyncHttpUtil.RestObjectResultCallbackSuccess<ObjRes.InvoiceDescRes> onSuccess,
                                      AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Takes only callbacks, sends null params through getJson, and expects
        // ObjRes.InvoiceDescRes.
        String url = URLUtils.BASE_URL + "invoiced-configs/getShortInvoicedDesc";
        Log.i(TAG, TAG + " 获取可开票说明简介 url = " + url);
        AsyncHttpUtil.getJson(TAG, context, url, null, ObjRes.InvoiceDescRes.class, onSuccess, onFail);
    }

    public static void getInvoiceCfg(String TAG, Activity context,
                                     AsyncHttpUtil.RestObjectResultCallbackSuccess<ObjRes.InvoiceCfgRes> onSuccess,
                                     AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Same no-parameter getJson shape as getInvoiceDesc, but at a different configs path, with
        // ObjRes.InvoiceCfgRes as the reply type.
        String url = URLUtils.BASE_URL + "invoiced-configs/getInvoicedMegConfig";
        Log.i(TAG, TAG + " 获取开票控制信息 url = " + url);
        AsyncHttpUtil.getJson(TAG, context, url, null, ObjRes.InvoiceCfgRes.class, onSuccess, onFail);
    }

    public static void getInvoiceProfile(String TAG, Activity context, Map<String, Object> param,
                                         AsyncHttpUtil.RestObjectResultCallbackSuccess<ObjRes.InvoiceProfileRes> onSuccess,
                                         AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Returns one ObjRes.InvoiceProfileRes. It shares a simple name with the list element type
        // of getInvoiceProfileList but is a separate class, so the two replies are not
        // interchangeable.
        String url = URLUtils.BASE_URL + "invoiced-models/getDefaultInvoicedModel";
        Log.i(TAG, TAG + " 获取用户的默认开票抬头信息 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.getJson(TAG, context, url, param, ObjRes.InvoiceProfileRes.class, onSuccess, onFail);
    }

    public static void createInvoiceProfile(String TAG, Activity context, Map<String, Object> param,
                                            AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                            AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Creating and modifying an invoice profile differ only in path. Both post the whole map
        // through postJson without logging it and take an untyped success callback.
        String url = URLUtils.BASE_URL + "invoiced-models/add";
        Log.i(TAG, TAG + " 新增发票模板信息 url = " + url);
        AsyncHttpUtil.postJson(TAG, context, url, param, onSuccess, onFail);
    }

    public static void modifyInvoiceProfile(String TAG, Activity context, Map<String, Object> param,
                                            AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                            AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Update counterpart of createInvoiceProfile. Whatever keys the caller puts in the map are
        // posted as they are.
        String url = URLUtils.BASE_URL + "invoiced-models/update";
        Log.i(TAG, TAG + " 修改发票模板信息 url = " + url);
        AsyncHttpUtil.postJson(TAG, context, url, param, onSuccess, onFail);
    }

    public static void applyInvoice(String TAG, Activity context, Map<String, Object> params,
                                    AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                    AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Posts the invoice application map through postJson after logging it. The success
        // callback is untyped, so no result object is handed back.
        String url = URLUtils.BASE_URL + "invoiced-records2c/createV2";
        Log.i(TAG, TAG + " 申请开票 url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.postJson(TAG, context, url, params, onSuccess, onFail);
    }

    public static void createBankCard(String TAG, Activity activity, Map<String, Object> param,
                                      AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                      AsyncHttpUtil.RestResultCallbackFail onFail) {
        // The Activity parameter is named activity rather than context here, but it is passed to
        // postJson in the same position. Bank card details are not logged.
        String url = URLUtils.BASE_URL + "v2/cus/bankCard/addBankCard";
        Log.i(TAG, TAG + " 添加银行卡信息 url = " + url);
        AsyncHttpUtil.postJson(TAG, activity, url, param, onSuccess, onFail);
    }

    public static void modifyBankCard(String TAG, Activity activity, Map<String, Object> param,
                                      AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                      AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Same shape as createBankCard at the update path: a map posted as JSON, nothing logged
        // but the URL, and an untyped success callback.
        String url = URLUtils.BASE_URL + "v2/cus/bankCard/updateBankCard";
        Log.i(TAG, TAG + " 修改银行卡信息 url = " + url);
        AsyncHttpUtil.postJson(TAG, activity, url, param, onSuccess, onFail);
    }

    public static void getPayChannelsByPlugNo(String TAG, Activity context, Map<String, Object> params,
                                              AsyncHttpUtil.RestListResultCallbackSuccess<ListRes.StringListRes> onSuccess,
                                              AsyncHttpUtil.RestResultCallbackFail onFail) {
        String url = URLUtils.BASE_URL + "pay/account/site/support";
        Log.i(TAG, TAG + " 根据枪头号获取支付渠道列表 url = " + url);
        // Serializes the map with JsonUtils.toJsonString for the log, where most methods rely on
        // string concatenation calling toString. The reply is a list of plain strings.
        Log.i(TAG, "params = " + JsonUtils.toJsonString(params));
        AsyncHttpUtil.getJsonList(TAG, context, url, params, ListRes.StringListRes.class, onSuccess, onFail);
    }

    public static void getPrepayDiscount(String TAG, Activity context, GetPayChannelDiscountParam param,
                                         AsyncHttpUtil.RestListResultCallbackSuccess<PayListRes.PayChannelDiscountList> onSuccess,
                                         AsyncHttpUtil.RestResultCallbackFail onFail) {
        String url = URLUtils.BASE_URL + "pay/account/preferential";
        Log.i(TAG, TAG + " 获取支付优惠 url = " + url);
        // The typed GetPayChannelDiscountParam is also logged through JsonUtils.toJsonString, then
        // posted through postJson4List for PayListRes.PayChannelDiscountList elements.
        Log.i(TAG, "param = " + JsonUtils.toJsonString(param));
        AsyncHttpUtil.postJson4List(TAG, context, url, param, PayListRes.PayChannelDiscountList.class, onSuccess, onFail);
    }

    //获取idempotent token
    public static void getIdempotentToken(String TAG, Activity context, Map<String, Object> params,
                                          AsyncHttpUtil.RestObjectResultCallbackSuccess<ObjRes.IdempotentTokenRes> onSuccess,
                                          AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Fetches through getJson without logging params and returns ObjRes.IdempotentTokenRes.
        // createChargeOrder is the method in this class that takes a token_value string, which the
        // caller supplies.
        String url = URLUtils.BASE_URL + "v2/token/getIdempotentToken";
        Log.i(TAG, TAG + " 获取idempotent token  url = " + url);
        AsyncHttpUtil.getJson(TAG, context, url, params, ObjRes.IdempotentTokenRes.class, onSuccess, onFail);
    }

    // 创建支付单
    public static void createDepositOrder(String TAG, Activity context, Map<String, Object> param,
                                          AsyncHttpUtil.RestObjectResultCallbackSuccess<ObjRes.AddDepositOrderResultRes> onSuccess,
                                          AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Posts the map through postJson4Object, so the caller gets a typed
        // ObjRes.AddDepositOrderResultRes back rather than a bare success.
        String url = URLUtils.BASE_URL + "v2/cus/wallet/addDepositOrder";
        Log.i(TAG, TAG + " 创建支付单 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.postJson4Object(TAG, context, url, param, ObjRes.AddDepositOrderResultRes.class, onSuccess, onFail);
    }

    public static void createChargeOrder(String TAG, Activity context, Map<String, Object> param, String token_value,
                                         AsyncHttpUtil.RestObjectResultCallbackSuccess<OrderObjRes.CreateChargeOrderRes> onSuccess,
                                         AsyncHttpUtil.RestResultCallbackFail onFail) {
        // uid and token_value are added to the URL as query parameters while param goes out as the
        // JSON body, so one request carries data in two places. The uid is read from
        // AppDataUtils.instance().getCusId() at call time: customer 1001 with token ab12 gives a
        // URL ending in addChargeOrder?uid=1001&token_value=ab12. Concatenation turns a null into
        // the text null, and neither value is encoded here, so both must already be valid in a
        // query string.
        String url = URLUtils.BASE_URL + "v2/charge/idempotent/addChargeOrder?uid=" + AppDataUtils.instance().getCusId() + "&token_value=" + token_value;
        Log.i(TAG, TAG + " 创建充电订单 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.postJson4Object(TAG, context, url, param, OrderObjRes.CreateChargeOrderRes.class, onSuccess, onFail);
    }

    public static void stopChargeOrder(String TAG, Activity context, String orderNo,
                                       AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                       AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Wraps orderNo in a one-key map and posts it through postParam with an untyped success
        // callback, so no order state comes back from this call.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        String url = URLUtils.BASE_URL + "charging/stopChargeThrift";
        Log.i(TAG, TAG + " 停止充电 url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.postParam(TAG, context, url, params, onSuccess, onFail);
    }

    public static void getOrderFeeAndElectric(String TAG, Activity activity, String orderNo, Long times,
                                              AsyncHttpUtil.RestObjectResultCallbackSuccess<OrderObjRes.PayingOrderRes> onSuccess,
                                              AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Sends orderNo and times together. A null times Long is stored as a null value because
        // HashMap allows it, and neither value is logged, only the URL.
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("times", times);
        String url = URLUtils.BASE_URL + "charging/getOrderFeeAndElectric";
        Log.i(TAG, TAG + " 订单总费用相关信息(支付界面和费用明细界面可用） url = " + url);
        AsyncHttpUtil.getJson(TAG, activity, url, params, OrderObjRes.PayingOrderRes.class, onSuccess, onFail);
    }

    public static void preCreditPay(String TAG, Activity context, Map<String, Object> params,
                                    AsyncHttpUtil.RestObjectResultCallbackSuccess<PayObjRes.CreditPermissionResultRes> onSuccess,
                                    AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Posts through postJson4Object, so the caller receives a typed
        // PayObjRes.CreditPermissionResultRes rather than an untyped success.
        String url = URLUtils.BASE_URL + "v2/charge/preCreditPay";
        Log.i(TAG, TAG + " 信用充支付前置操作 url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.postJson4Object(TAG, context, url, params, PayObjRes.CreditPermissionResultRes.class, onSuccess, onFail);
    }

    public static void payChargeOrder(String TAG, Activity context, Map<String, Object> params,
                                      AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                      AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Posts the caller's map through postParam with an untyped success callback. Unlike
        // createChargeOrder, nothing is added to the URL.
        String url = URLUtils.BASE_URL + "charging/payChargeOrder";
        Log.i(TAG, TAG + " 支付充电订单 url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.postParam(TAG, context, url, params, onSuccess, onFail);
    }

    public static void cancelJcjtOrder(String TAG, Activity context, String orderNo,
                                       AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                       AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Posts to the wallet postDepositOrder path, not to a charging path, and is the only
        // method here that writes a fixed status value into its request.
        String url = URLUtils.BASE_URL + "v2/cus/wallet/postDepositOrder";
        Log.i(TAG, TAG + " 取消即充即退订单 url = " + url);
        // The map is built after the URL is logged and before its own log line, so the params log
        // shows both chargeOrderNo and status CANCEL.
        Map<String, Object> params = new HashMap<>();
        params.put("chargeOrderNo", orderNo);
        params.put("status", "CANCEL");
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.postJson(TAG, context, url, params, onSuccess, onFail);
    }

    public static void getOrderNoByAbcPayToken(String TAG, Activity context, String payToken,
                                               AsyncHttpUtil.RestObjectResultCallbackSuccess<ObjRes.StringRes> onSuccess,
                                               AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Stores payToken under the key tokenId and exchanges it through getJson for a single
        // ObjRes.StringRes.
        Map<String, Object> params = new HashMap<>();
        params.put("tokenId", payToken);
        String url = URLUtils.BASE_URL + "v2/charge/getOrderNoByAbcPayToken";
        Log.i(TAG, TAG + " 使用农行tokenId换充电订单号 url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.getJson(TAG, context, url, params, ObjRes.StringRes.class, onSuccess, onFail);
    }

    public static void getUserInfoByToken(String TAG, Activity context,
                                          AsyncHttpUtil.RestObjectResultCallbackSuccess<UserObjRes.AccountRes> onSuccess,
                                          AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Sends null params and adds no token here, so whatever identifies the current user has to
        // be supplied outside this class. The reply is UserObjRes.AccountRes.
        String url = URLUtils.BASE_URL + "user/getCurrentUserByToken";
        Log.i(TAG, TAG + " 通过token获取账号信息 url = " + url);
        AsyncHttpUtil.getJson(TAG, context, url, null, UserObjRes.AccountRes.class, onSuccess, onFail);
    }

    public static void getAccountInfoByScanCode(String TAG, Activity context, String scanCode,
                                                AsyncHttpUtil.RestObjectResultCallbackSuccess<UserObjRes.AccountBasicInfoRes> onSuccess,
                                                AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Stores the scanned string under scanCode and fetches one UserObjRes.AccountBasicInfoRes
        // through getJson. The code itself is not logged.
        Map<String, Object> params = new HashMap<>();
        params.put("scanCode", scanCode);
        String url = URLUtils.BASE_URL + "v2/cus/wallet/getAccountInfoByScanCode";
        Log.i(TAG, TAG + " 获取扫码的账户信息 url = " + url);
        AsyncHttpUtil.getJson(TAG, context, url, params, UserObjRes.AccountBasicInfoRes.class, onSuccess, onFail);
    }

    public static void getCommercialAccountDiscountInfo(String TAG, Activity context, Long commId, final BigDecimal amount,
                                                        AsyncHttpUtil.RestObjectResultCallbackSuccess<UserObjRes.CommDiscountVoRes> onSuccess,
                                                        AsyncHttpUtil.RestResultCallbackFail onFail) {
        Map<String, Object> params = new HashMap<>();
        params.put("commId", commId);
        // toPlainString avoids exponent notation. new BigDecimal("1E+2") is sent as 100, where
        // toString would give 1E+2. A null amount throws NullPointerException here, before any
        // request, while a null commId is stored as a null value.
        params.put("amount", amount.toPlainString());
        String url = URLUtils.BASE_URL + "v2/cus/wallet/discountInfo";
        // Shares its log text with getAccountInfoByScanCode, so in the log the two are told apart
        // only by URL.
        Log.i(TAG, TAG + " 获取扫码的账户信息 url = " + url);
        AsyncHttpUtil.getJson(TAG, context, url, params, UserObjRes.CommDiscountVoRes.class, onSuccess, onFail);
    }

    public static void getAccountList(String TAG, Activity context, Map<String, Object> params,
                                      AsyncHttpUtil.RestListResultCallbackSuccess<UserListRes.AccountListRes> onSuccess,
                                      AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Forwards the caller's map to getJsonList and logs it under the name param even though
        // the argument is called params.
        String url = URLUtils.BASE_URL + "user/queryAccount";
        Log.i(TAG, TAG + " 获取账户列表 url = " + url);
        Log.i(TAG, "param = " + params);
        AsyncHttpUtil.getJsonList(TAG, context, url, params, UserListRes.AccountListRes.class, onSuccess, onFail);
    }

    public static void getCommAccountList(String TAG, Activity context, Map<String, Object> params,
                                          AsyncHttpUtil.RestListResultCallbackSuccess<UserListRes.CommAccountListRes> onSuccess,
                                          AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Same getJsonList shape as getAccountList, but with UserListRes.CommAccountListRes as the
        // element type, so each reply needs its own typed callback.
        String url = URLUtils.BASE_URL + "balance/queryPointPoByType";
        Log.i(TAG, TAG + " 获取商户会员账户列表 url = " + url);
        Log.i(TAG, "param = " + params);
        AsyncHttpUtil.getJsonList(TAG, context, url, params, UserListRes.CommAccountListRes.class, onSuccess, onFail);
    }

    public static void getCorpAccountList(String TAG, Activity context,
                                          AsyncHttpUtil.RestListResultCallbackSuccess<UserListRes.CorpAccountListRes> onSuccess,
                                          AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Takes no parameter map and passes null to getJsonList, receiving
        // UserListRes.CorpAccountListRes elements.
        String url = URLUtils.BASE_URL + "v2/cus/getCreditAccountList";
        Log.i(TAG, TAG + " 获取授信账户列表 url = " + url);
        AsyncHttpUtil.getJsonList(TAG, context, url, null, UserListRes.CorpAccountListRes.class, onSuccess, onFail);
    }

    public static void getCusScoreList(String TAG, Activity context, ListCusScoreParam param,
                                       AsyncHttpUtil.RestListResultCallbackSuccess<UserListRes.CusScoreListRes> onSuccess,
                                       AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Logs the typed ListCusScoreParam through JsonUtils.toJsonString, then posts it with
        // postJson4List for UserListRes.CusScoreListRes elements.
        String url = URLUtils.BASE_URL + "scoreSetting/scoreSettingList";
        Log.i(TAG, TAG + " 获取会员积分列表 url = " + url);
        Log.i(TAG, "param = " + JsonUtils.toJsonString(param));
        AsyncHttpUtil.postJson4List(TAG, context, url, param, UserListRes.CusScoreListRes.class, onSuccess, onFail);
    }

    public static void getBankCardList(String TAG, Activity activity,
                                       AsyncHttpUtil.RestListResultCallbackSuccess<UserListRes.BankCardListRes> onSuccess,
                                       AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Takes no parameter map: null params go to getJsonList, and bank cards come back as
        // UserListRes.BankCardListRes elements.
        String url = URLUtils.BASE_URL + "v2/cus/bankCard/getBankCardList";
        Log.i(TAG, TAG + " 获取银行卡列表 url = " + url);
        AsyncHttpUtil.getJsonList(TAG, activity, url, null, UserListRes.BankCardListRes.class, onSuccess, onFail);
    }

    public static void getPayBillList(String TAG, Activity context, Map<String, Object> param,
                                      AsyncHttpUtil.RestListResultCallbackSuccess<UserListRes.PayBillListRes> onSuccess,
                                      AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Forwards the caller's map to getJsonList for UserListRes.PayBillListRes elements after
        // logging it.
        String url = URLUtils.BASE_URL + "v2/cus/wallet/getPayBillList";
        Log.i(TAG, TAG + " 获取账户有效的充值记录列表 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.getJsonList(TAG, context, url, param, UserListRes.PayBillListRes.class, onSuccess, onFail);
    }

    public static void getMonthlyWalletDetail(String TAG, Activity context, Map<String, Object> param,
                                              AsyncHttpUtil.RestObjectResultCallbackSuccess<ObjRes.WalletDetailRes> onSuccess,
                                              AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Posts the map through postJson4Object, so a single ObjRes.WalletDetailRes comes back for
        // the request rather than a list.
        String url = URLUtils.BASE_URL + "v2/cus/wallet/getMonthlyWalletDetail";
        Log.i(TAG, TAG + " 获取钱包明细 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.postJson4Object(TAG, context, url, param, ObjRes.WalletDetailRes.class, onSuccess, onFail);
    }

    public static void modifyCusPhone(String TAG, Activity context, Map<String, Object> param,
                                      AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                      AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Posts the map as JSON after logging it. The success callback is untyped, so the new
        // number is not echoed back through this call.
        String url = URLUtils.BASE_URL + "v2/cus/modifyCusPhone";
        Log.i(TAG, TAG + " 变更手机号 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.postJson(TAG, context, url, param, onSuccess, onFail);
    }

    public static void modifyCusInfo(String TAG, Activity context, Map<String, Object> param,
                                     AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                     AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Same logged postJson shape as modifyCusPhone at a different path. Every key in the
        // caller's map is sent.
        String url = URLUtils.BASE_URL + "v2/cus/updateCusInfo";
        Log.i(TAG, TAG + " 修改个人资料 url = " + url);
        Log.i(TAG, "param = " + param);
        AsyncHttpUtil.postJson(TAG, context, url, param, onSuccess, onFail);
    }

    public static void getRefundRecordList(String TAG, Activity context, Map<String, Object> params,
                                           AsyncHttpUtil.RestListResultCallbackSuccess<ListRes.RefundRecordList> onSuccess,
                                           AsyncHttpUtil.RestResultCallbackFail onFail) {
        // A list request that posts the map as JSON through postJson4List rather than using
        // getJsonList, with ListRes.RefundRecordList as the element type.
        String url = URLUtils.BASE_URL + "v2/cus/wallet/getRefundOrderRecord";
        Log.i(TAG, TAG + " 获取退款记录列表 url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.postJson4List(TAG, context, url, params, ListRes.RefundRecordList.class, onSuccess, onFail);
    }

    public static void refundAll(String TAG, Activity context, Map<String, Object> params,
                                 AsyncHttpUtil.RestResultCallbackSuccess onSuccess,
                                 AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Posts the caller's map through postParam with an untyped success callback, so the result
        // is only success or failure.
        String url = URLUtils.BASE_URL + "v2/cus/wallet/refundAll";
        Log.i(TAG, TAG + " 一键退款 url = " + url);
        Log.i(TAG, "params = " + params);
        AsyncHttpUtil.postParam(TAG, context, url, params, onSuccess, onFail);
    }

    public static void getOssSts(String TAG, Activity context,
                                 AsyncHttpUtil.RestObjectResultCallbackSuccess<ObjRes.OssStsRes> onSuccess,
                                 AsyncHttpUtil.RestResultCallbackFail onFail) {
        // Sends no parameters and returns one ObjRes.OssStsRes through getJson. According to the
        // log text it is a one-time token for uploading files.
        String url = URLUtils.BASE_URL + "v2/oss/getSts";
        Log.i(TAG, TAG + " 获取上传OSS文件的一次性token (STS) url = " + url);
        AsyncHttpUtil.getJson(TAG, context, url, null, ObjRes.OssStsRes.class, onSuccess, onFail);
    }
}
