/*
 * Holds backend endpoint addresses as public static String fields, each built by appending a fixed
 * relative path to BASE_URL; callers read the fields directly and the class has no methods.
 * Because BASE_URL comes from System.getProperty, none of the fields is a compile-time constant:
 * all are computed once, in declaration order, when the class initialises, and none may be used
 * where Java requires a constant expression, such as an annotation value or a switch case label.
 */
package com.torsanor.app.renwochong.http;

public class URLUtils {
    /**
     * Each path below is appended with no separator, so the base must end in a slash: a base
     * ending in api without one turns SEND_SMS into ...apiuser/sendSms. BASE_URL must stay the
     * first field, because the initialisers below name it by simple name and a forward reference
     * would not compile.
     */
    public static final String BASE_URL = System.getProperty("rwc.api.base", "https://gateway.evcharge.example/applet/api/");
    /**
     * BASE_URL is read once, when this class loads: the system property rwc.api.base points every
     * call at another backend.
     */
    public static final String LOGIN = BASE_URL + "user/loginOrRegister";
    /**
     * The login variants differ only in their final segments under user/, and um/login adds an
     * extra segment, so choose them by exact path.
     */
    public static final String LOGIN_BY_ALIPAY_USER_ID = BASE_URL + "user/loginByAlipayUserId";
    public static final String LOGIN_BY_UMENG_TOKEN = BASE_URL + "user/um/login";
    public static final String LOGIN_BY_WX_UNION_ID = BASE_URL + "user/loginByWxUnionId";
    public static final String SEND_SMS = BASE_URL + "user/sendSms";
    public static final String DEREGISTER = BASE_URL + "user/deregister";
    public static final String queryAccount = BASE_URL + "user/queryAccount";
    public static final String GetCurrentUserByToken = BASE_URL + "user/getCurrentUserByToken";

    //消息
    public static final String queryPointPoByType = BASE_URL + "balance/queryPointPoByType";

    //卡的激活
    public static final String VINActiveList = BASE_URL + "vin/active/list";
    /**
     * The list paths differ from VIN_ACTIVE and VIN_INACTIVE only by a trailing /list, so swapping
     * one for the other still builds a valid-looking address; check the last segment when wiring a
     * call.
     */
    public static final String VINInActiveList = BASE_URL + "vin/inactive/list";
    public static final String VIN_ACTIVE = BASE_URL + "vin/active";
    public static final String VIN_INACTIVE = BASE_URL + "vin/inactive";
    /**
     * Card activation sits under card/online/, the same prefix the user card lists further down
     * extend with user/.
     */
    public static final String CardActive = BASE_URL + "card/online/active";
    public static final String CardInvalid = BASE_URL + "card/online/invalid";

    //商家
    public static final String getSites = BASE_URL + "site/getSites";  //获取场站列表
    /**
     * This and getSites carry the same comment but target different paths, site/getSites and
     * v2/site/getSiteList; the v2/ prefix lives in each constant, so changing one endpoint's
     * version means editing that field alone.
     */
    public static final String getSiteList = BASE_URL + "v2/site/getSiteList";  //获取场站列表
    public static final String chargerList = BASE_URL + "site/charger/list";  //获取充电桩列表
    public static final String getRangeOfCardUsed = BASE_URL + "site/getRangeOfCardUsed";
    public static final String getRangeOfVinUsed = BASE_URL + "site/getRangeOfVinUsed";
    public static final String getSiteInfo = BASE_URL + "v2/site/getSiteInfo";
    /**
     * The path names no plug; nothing is appended here, so any plug number has to travel in the
     * request itself.
     */
    public static final String URL_LIST_PAY_CHANNELS_BY_PLUG_NO = BASE_URL + "pay/account/site/support";
    public static final String getFavorSiteList = BASE_URL + "v2/site/getFavorSiteList";
    public static final String setFavorSite = BASE_URL + "v2/site/setFavorSite";
    public static final String GET_COUPON_4_ORDER = BASE_URL + "coupon/getPriorityCoupon";
    public static final String GET_CUS_SCORE_LIST = BASE_URL + "scoreSetting/scoreSettingList";
    //卡
    public static final String getActiveCardList = BASE_URL + "card/online/user/active/list";  //已经激活的卡
    public static final String getInactiveCardList = BASE_URL + "card/online/user/invalid/list";  //未激活的卡

    public static final String URL_GET_PREPAY_DISCOUNT = BASE_URL + "pay/account/preferential";  //获取预充值优惠列表
    /**
     * Shares v2/iot/device/ with getPlugInfo and getPlugPriceInfo further down.
     */
    public static final String getPlugStatusBiList = BASE_URL + "v2/iot/device/getPlugStatusBiList";  //根据网点编码查询网点下所有插座状态账实相符的电量
    public static final String GET_SITE_AROUND_INFO_LIST = BASE_URL + "v2/site/getSiteAroundInfo";//首页附近可用网点
    public static final String GET_WX_OPEN_ID = BASE_URL + "user/getWxLittleOpenId";//根据微信code获取openId
    public static final String GET_WX_USER_INFO = BASE_URL + "user/getWxUserInfo";//根据微信code获取用户信息

    //充电
    public static final String getOrderListV3 = BASE_URL + "charging/getOrderListV3";
    /**
     * Order paths sit under the unversioned charging/ prefix; getOrderListV3 carries its version
     * in the last segment instead of a v3/ prefix.
     */
    public static final String orderInfo = BASE_URL + "charging/orderInfo";
    public static final String payChargeOrder = BASE_URL + "charging/payChargeOrder";
    public static final String getOrderFeeAndElectric = BASE_URL + "charging/getOrderFeeAndElectric";
    public static final String queryOrderListOfVin = BASE_URL + "charging/queryOrderListOfVin";
    public static final String queryOrderListOfCard = BASE_URL + "charging/queryOrderListOfCard";
    public static final String stopChargeThrift = BASE_URL + "charging/stopChargeThrift";//停止充电
    public static final String queryOrderTimeDivisionList = BASE_URL + "charging/queryOrderTimeDivisionList";//订单详情内充电时间段
    /**
     * Shares v2/charge/ with CREATE_CHARGE_ORDER and URL_GET_ORDER_NO_BY_ABC_PAY_TOKEN below.
     */
    public static final String URL_PRE_CREDIT_PAY = BASE_URL + "v2/charge/preCreditPay";// 余额预授权

    //帮助中心
    public static final String getSts = BASE_URL + "v2/oss/getSts";//获取Oss 临时凭证

    /**
     * The idempotent segment is part of the path itself, not a parameter.
     */
    public static final String CREATE_CHARGE_ORDER = BASE_URL + "v2/charge/idempotent/addChargeOrder"; //创建订单
    public static final String URL_GET_ORDER_NO_BY_ABC_PAY_TOKEN = BASE_URL + "v2/charge/getOrderNoByAbcPayToken";//农行刷卡付款时查询 订单号
    public static final String getAppCfg = BASE_URL + "v2/sys/getAppCfg";//获取APP 配置信息
    //简捷充电
    public static final String getCorpAccountList = BASE_URL + "v2/cus/getCreditAccountList";//查询客户对应信用账号
    public static final String URL_CAR_MODIFY = BASE_URL + "vin/updateCarNo";//修改车牌号
    /**
     * Sits under v2/token/, a different route prefix from the v2/charge/ order paths.
     */
    public static final String getIdempotentToken = BASE_URL + "v2/token/getIdempotentToken";//获取订单的幂等性接口（临时token）
    //工单
    public static final String SUBMIT_FAULT_REPORT = BASE_URL + "ywOrder/createOrder"; //提交工单
    //投诉[投诉],点赞 [点赞],举报[举报] 电站评论
    public static final String GET_SITE_COMMENT_LIST = BASE_URL + "v3/site/postList";
    /**
     * Site pages mix prefixes: prices under v2/site/, the comment list and summary under v3/site/,
     * and SUBMIT_ORDER_COMMENT under v3/post/.
     */
    public static final String GET_SITE_PRICE_LIST = BASE_URL + "v2/site/getSitePriceList";
    public static final String SITE_COMMENTS_SUMMARY = BASE_URL + "v3/site/siteCommentTotal";
    public static final String SUBMIT_ORDER_COMMENT = BASE_URL + "v3/post/comment";  //对充电订单提交评论


    ////////////////////////////////充电记录/////////////////////////////
    public static final String getInvoicedMegConfig = BASE_URL + "invoiced-configs/getInvoicedMegConfig";//开票标题规则
    /**
     * Invoice paths use several hyphenated prefixes, such as invoiced-records and
     * invoiced-records2c, where one slip still yields a valid-looking address, so compare the
     * prefix exactly.
     */
    public static final String getShortInvoicedDesc = BASE_URL + "invoiced-configs/getShortInvoicedDesc";//开票内容规则
    public static final String INVOICE_GET_DEFAULT_PROFILE = BASE_URL + "invoiced-models/getDefaultInvoicedModel";//获取默认的开票信息
    public static final String GET_7_DAYS_ORDER_LIST = BASE_URL + "charging/sevenOrderList";//获取近期的订单列表
    public static final String INVOICE_APPLY = BASE_URL + "invoiced-records2c/createV2";//提交发票申请
    public static final String getInvoicedRecordsByUserId = BASE_URL + "invoiced-records/getInvoicedRecordsByUserId";//获取发票历史记录
    /**
     * billCharg is the bare invoiced-charger-orders2c prefix with no action segment, so any
     * sub-path must be added at the call site.
     */
    public static final String billCharg = BASE_URL + "invoiced-charger-orders2c";

    public static final String getInvoicedModels = BASE_URL + "invoiced-models/getInvoicedModels";//获取发票的具体信息
    public static final String getPlugInfo = BASE_URL + "v2/iot/device/getPlugInfo";//查询插座详细信息
    public static final String getPlugPriceInfo = BASE_URL + "v2/iot/device/getPriceInfo";
    /**
     * The name and the path differ, and the path is v2/cus/wallet/postDepositOrder, so trace
     * server calls for this constant by path.
     */
    public static final String URL_CANCEL_JCJT_ORDER = BASE_URL + "v2/cus/wallet/postDepositOrder";
    public static final String getRefundOrderRecord = BASE_URL + "v2/cus/wallet/getRefundOrderRecord";//已退款订单

    /**
     * Create and update share invoiced-models/ with getDefaultInvoicedModel and getInvoicedModels
     * above.
     */
    public static final String INVOICE_CREATE_PROFILE = BASE_URL + "invoiced-models/add"; //新建开票信息
    public static final String INVOICE_MODIFY_PROFILE = BASE_URL + "invoiced-models/update"; //修改开票信息

    //钱包相关
    public static final String GET_COUPON_LIST = BASE_URL + "coupon/getList";//获取优惠券列表
    /**
     * Coupon paths live under the unversioned coupon/ prefix, unlike the v2/cus/ wallet paths
     * around them.
     */
    public static final String POST_ACQUIRE_COUPON = BASE_URL + "coupon/acquireCouponByUserId";//优惠券 参与活动(福利)
    public static final String GET_ALIPAY_USER_INFO = BASE_URL + "v2/cus/getAlipayCusInfo";//获取用户信息
    public static final String GET_COMMERCIAL_ACCOUNT_DISCOUNT_INFO = BASE_URL + "v2/cus/wallet/discountInfo";//获取优惠券的信息
    public static final String CREATE_DEPOSIT_ORDER = BASE_URL + "v2/cus/wallet/addDepositOrder";//创建充值订单
    /**
     * Bank-card operations are four sibling paths under v2/cus/bankCard/, one per action, rather
     * than one path with an action parameter.
     */
    public static final String CREATE_BANK_CARD = BASE_URL + "v2/cus/bankCard/addBankCard";
    public static final String getBankCardList = BASE_URL + "v2/cus/bankCard/getBankCardList";
    public static final String updateBankCard = BASE_URL + "v2/cus/bankCard/updateBankCard";
    public static final String deleteBankCard = BASE_URL + "v2/cus/bankCard/deleteBankCard";
    public static final String refundAll = BASE_URL + "v2/cus/wallet/refundAll";
    public static final String getPayBillList = BASE_URL + "v2/cus/wallet/getPayBillList";//查询消费账单
    public static final String getMonthlyWalletDetail = BASE_URL + "v2/cus/wallet/getMonthlyWalletDetail";//查询充值详情
    public static final String getAccountInfoByScanCode = BASE_URL + "v2/cus/wallet/getAccountInfoByScanCode";//扫码获取账户信息
    public static final String updateCusInfo = BASE_URL + "v2/cus/updateCusInfo";//更新用户信息
    public static final String getCusInfo = BASE_URL + "v2/cus/getCusInfo";//获取用户信息
    /**
     * Sits directly under v2/cus/, not under v2/cus/wallet/ like the balance and deposit paths
     * above.
     */
    public static final String setDefaultAccount = BASE_URL + "v2/cus/setDefaultAccount"; //设置默认消费账户


    //支付宝小程序
    public static final String GET_ALIPAY_APP_AUTH_INFO = BASE_URL + "v2/cus/getAlipayAppAuthInfo";

    /**
     * Together with updateCusInfo and getCusInfo above, several profile paths share v2/cus/, so
     * pick between them by exact path.
     */
    public static final String getCusProfile = BASE_URL + "v2/cus/getCusProfile";
    public static final String modifyCusPhone = BASE_URL + "v2/cus/modifyCusPhone";
}
