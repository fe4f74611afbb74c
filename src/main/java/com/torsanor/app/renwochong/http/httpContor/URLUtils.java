/*
 * Holds the status codes the server answers with and the full address of every remote endpoint the
 * app calls. Each address is the shared base address with a path appended. Every member is a
 * static final constant, so there is no state and no call order: callers read a constant and send
 * their request to it. Because each value is a compile-time constant, Java copies it into every
 * class that reads it, so a change here only reaches classes that are recompiled.
 */
package com.torsanor.app.renwochong.http.httpContor;

/**
 * 服务器请求地址
 */

public class URLUtils {
    /**
     * 返回状态
     **/
    public static final int RESULT_SUCCESS = 1;
    /**
     * The four codes are distinct, so a status equal to one of them cannot match another. A status
     * outside this set matches none of them.
     */
    public static final int RESULT_FAILED = 0;
    public static final int RESULT_ERROR = 500;
    public static final int RESULT_LOGIN_AGAIN = 102;


    /**
     * Every endpoint below is built from this value, so pointing the app at another server means
     * editing only this line. It already ends with a slash, and each path is appended exactly as
     * written, whether or not it has a leading slash of its own.
     */
    public static final String BASE_URL = "https://api.charging.example/applet/api/";


//    上传阿里
    public static final String getSts=URLUtils.BASE_URL + "v2/oss/getSts";//获取阿里云上传token

    //登录
    public static final String LOGIN = BASE_URL + "/user/loginOrRegister";//登录
    public static final String GETCODE = BASE_URL + "/user/sendSms";//验证码
    /**
     * The v2 prefix is part of the path string itself and is added nowhere else. Addresses with it
     * and without it sit side by side on the same base address.
     */
    public static final String getCusProfile = BASE_URL + "v2/cus/getCusProfile";//根据用户id查询用户信息（包括车牌号）
    public static final String getCusInfo = BASE_URL + "v2/cus/getCusInfo";//根据token查询用户信息（包括车牌号）
    public static final String updateCusInfo = BASE_URL + "v2/cus/updateCusInfo";//更新用户信息（包括车头方向、姓名）
    public static final String addDepositOrder = BASE_URL + "v2/cus/wallet/addDepositOrder";//钱包充值
    public static final String addBankCard = BASE_URL + "v2/cus/bankCard/addBankCard";//新增银行卡
    public static final String deleteBankCard = BASE_URL + "v2/cus/bankCard/deleteBankCard";//删除银行卡
    public static final String updateBankCard = BASE_URL + "v2/cus/bankCard/updateBankCard";//修改银行卡
    public static final String getBankCardList = BASE_URL + "v2/cus/bankCard/getBankCardList";//获取银行卡列表
    public static final String getAllUserAccountInfo = BASE_URL + "user/getAllUserAccountInfo";//获取用户所有账户信息（钱包、余额、积分）
    public static final String queryPointPoByType = BASE_URL + "balance/queryPointPoByType";//查询积分流水
    public static final String queryAccount = BASE_URL + "user/queryAccount";//查询账户信息（钱包、余额）
    public static final String getAccountInfoByScanCode = BASE_URL + "/v2/cus/wallet/getAccountInfoByScanCode";//扫码查询账户信息
    public static final String getIdempotentToken = BASE_URL + "/v2/token/getIdempotentToken";//获取防重token
    public static final String setDefaultAccount = BASE_URL + "/v2/cus/setDefaultAccount";//设置默认使用支付方式
    public static final String GetCurrentUserByToken = BASE_URL + "user/getCurrentUserByToken";//校验token并获取当前用户信息
    public static final String getPayBillList = BASE_URL + "v2/cus/wallet/getPayBillList";//支出收入账单查询
    public static final String getRefundOrderRecord = BASE_URL + "v2/cus/wallet/getRefundOrderRecord";//退款订单记录查询
    public static final String refundAll = BASE_URL + "v2/cus/wallet/refundAll";//余额退款

    public static final String modifyCusPhone = BASE_URL + "v2/cus/modifyCusPhone";//修改手机号码

    //枪口
    public static final String chargerList = BASE_URL + "site/charger/list";//枪口列表


    //月结
    public static final String getMonthlyWalletDetail = BASE_URL + "v2/cus/wallet/getMonthlyWalletDetail";//获钱包月结记录列表
    /**
     * Filed under the monthly heading, although its path is under the charging resource, next to
     * stopChargeThrift.
     */
    public static final String payChargeOrder = BASE_URL + "/charging/payChargeOrder";//订单结算

    //开票
    public static final String add = BASE_URL + "/invoiced-models/add";//开票模型创建
    /**
     * Shares the invoiced-models resource with add just above, differing only in the final action
     * segment.
     */
    public static final String udate = BASE_URL + "/invoiced-models/update";//开票模型更新
    public static final String createV2 = BASE_URL + "/invoiced-records2c/createV2";//生成开票记录
    public static final String getInvoicedModelsByUserId = BASE_URL + "/invoiced-models/getInvoicedModelsByUserId";//开票模型查询
    public static final String getDefaultInvoicedModel = BASE_URL + "/invoiced-models/getDefaultInvoicedModel";//默认开票模型查询
    public static final String getInvoicedRecordsByUserId = BASE_URL + "invoiced-records/getInvoicedRecordsByUserId";//开票记录查询
    public static final String getShortInvoicedDesc = BASE_URL + "/invoiced-configs/getShortInvoicedDesc";//开票简要说明查询

    /**
     * Unlike the other invoicing addresses, this path ends at the resource name with no action
     * segment after it.
     */
    public static final String billCharg = BASE_URL + "invoiced-charger-orders2c";//开票充电订单明细

    public static final String getInvoicedMegConfig = BASE_URL + "/invoiced-configs/getInvoicedMegConfig";//开票消息查询

    //充电
    public static final String queryOrderListOfCard = BASE_URL + "charging/queryOrderListOfCard";//刷卡充电记录
    /**
     * The card and VIN record queries differ only in their last path word, so the two are kept
     * side by side.
     */
    public static final String queryOrderListOfVin = BASE_URL + "charging/queryOrderListOfVin";//VIN充电记录
    //离线
    public static final String orderInfo = BASE_URL + "charging/orderInfo";//二维码获取离线订单信息
    public static final String queryOrderTimeDivisionList = BASE_URL + "charging/queryOrderTimeDivisionList";//根据订单号查询订单 梯度
    public static final String getOrderFeeAndElectric = BASE_URL + "charging/getOrderFeeAndElectric";//金额和电量
    public static final String getOrderListV3 = BASE_URL + "charging/getOrderListV3";//历史充电记录

    //在线
    public static final String addChargeOrder = BASE_URL + "/v2/charge/idempotent/addChargeOrder";//在线充电
    public static final String stopChargeThrift = BASE_URL + "/charging/stopChargeThrift";//停止充电
    /**
     * Like getPlugStatusBiList further down, this sits under v2/iot/device rather than under the
     * charging or site paths.
     */
    public static final String getPlugInfo = BASE_URL + "v2/iot/device/getPlugInfo";//查询充电枪插头信息


    ///CARD

    public static final String CardinvalidList = URLUtils.BASE_URL + "card/online/user/invalid/list";//失效卡列表列表
    /**
     * The card and VIN addresses in this block come in pairs by operation: inactive lists, active
     * lists, activation, and then deactivation. In each pair the card form comes first and the VIN
     * form second.
     */
    public static final String VINInActiveList = URLUtils.BASE_URL + "vin/inactive/list";//失效启动车辆列表

    public static final String CardactiveList = URLUtils.BASE_URL + "card/online/user/active/list";//激活卡列表
    public static final String VINActiveList = URLUtils.BASE_URL + "vin/active/list";//激活用车辆列表

    public static final String CardActive = URLUtils.BASE_URL + "card/online/active";//卡激活操作
    public static final String VINactive = URLUtils.BASE_URL + "vin/active";//用户激活车辆

    public static final String CardInvalid = URLUtils.BASE_URL + "card/online/invalid";//场站进行卡注销操作
    public static final String VINinactive = URLUtils.BASE_URL + "vin/inactive";//场站禁用用户车辆


    //Site


    public static final String getSites = URLUtils.BASE_URL + "site/getSites";//特殊状态的充电站

    public static final String getRangeOfVinUsed = URLUtils.BASE_URL + "site/getRangeOfVinUsed";//查询车辆VIN码可使用的场站
    /**
     * Mirrors getRangeOfVinUsed. It asks which sites accept a card instead of which sites accept a
     * vehicle VIN.
     */
    public static final String getRangeOfCardUsed = URLUtils.BASE_URL + "site/getRangeOfCardUsed";//查询卡片可以使用的场站

    public static final String getSiteList = URLUtils.BASE_URL + "v2/site/getSiteList";//充电站列表
    /**
     * Pairs with getSiteList: the list and the detail view of a site share the v2/site prefix.
     */
    public static final String getSiteInfo=URLUtils.BASE_URL+"v2/site/getSiteInfo";//充电站详情

    public static final String setFavorSite=URLUtils.BASE_URL+"v2/site/setFavorSite";//用户启用/取消收藏的充电站id

    /**
     * Works together with setFavorSite just above: one changes a user's favourite sites and this
     * one lists them.
     */
    public static final String getFavorSiteList=URLUtils.BASE_URL+"v2/site/getFavorSiteList";//用户收藏的站场id列表

    public static final String getPlugStatusBiList=URLUtils.BASE_URL+"v2/iot/device/getPlugStatusBiList";//获取枪口状态
    //APP
    public static final String getAppCfg=URLUtils.BASE_URL+"v2/sys/getAppCfg";//获取APP配置

}
