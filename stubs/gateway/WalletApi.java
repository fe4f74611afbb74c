// Part of the backend stand-in (stubs/gateway): pay accounts, top-up orders (left unpaid: the payment
// SDKs can't pay here), member and credit accounts, member levels, statements, refunds, bank cards.
package gateway;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static gateway.Store.dec;
import static gateway.Store.lng;
import static gateway.Store.maps;
import static gateway.Store.str;
import static gateway.Store.yuan;

final class WalletApi {

    private static final List<String> CHANNELS = Store.list("ALIPAY", "WXPAY", "ABC_BANK", "CCB_ECNY_BANK");

    private WalletApi() {
    }

    static void register(Gateway g) {
        g.route("user/queryAccount", WalletApi::queryAccount);
        g.route("v2/cus/wallet/addDepositOrder", WalletApi::addDepositOrder);
        g.route("v2/cus/wallet/postDepositOrder", WalletApi::postDepositOrder);
        g.route("v2/cus/wallet/getAccountInfoByScanCode", WalletApi::accountByScanCode);
        g.route("v2/cus/wallet/discountInfo", WalletApi::discountInfo);
        g.route("balance/queryPointPoByType", WalletApi::commAccounts);
        g.route("v2/cus/getCreditAccountList", WalletApi::creditAccounts);
        g.route("user/getAllUserAccountInfo", WalletApi::creditAccountsInFen);
        g.route("scoreSetting/scoreSettingList", WalletApi::scoreList);
        g.route("v2/cus/setDefaultAccount", WalletApi::setDefaultAccount);
        g.route("v2/cus/wallet/getMonthlyWalletDetail", WalletApi::monthlyDetail);
        g.route("v2/cus/wallet/getPayBillList", WalletApi::payBills);
        g.route("v2/cus/wallet/refundAll", WalletApi::refundAll);
        g.route("v2/cus/wallet/getRefundOrderRecord", WalletApi::refundRecords);
        g.route("v2/cus/bankCard/getBankCardList", WalletApi::bankCards);
        g.route("v2/cus/bankCard/addBankCard", req -> saveBankCard(req, false));
        g.route("v2/cus/bankCard/updateBankCard", req -> saveBankCard(req, true));
        g.route("v2/cus/bankCard/deleteBankCard", WalletApi::deleteBankCard);
    }

    // ---------------------------------------------------------------- accounts to pay with

    /**
     * The accounts the user can pay with (AccountType; amounts in fen). With a plug: 即充即退
     * first, member accounts of the site's commercial only, and WeChat pay-score where the site
     * takes it.
     */
    private static Object queryAccount(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        long uid = lng(user, "id", 0);
        Map<String, Object> plug = req.str("plugNo") == null && req.str("qrCode") == null ? null
                : s.plugByNoOrQr(req.str("plugNo"), req.str("qrCode"));
        Map<String, Object> site = plug == null ? null : s.site(plug.get("siteId"));
        long minCharge = Store.fen(dec(s.config, "minChargeAmount"));
        List<Object> out = new ArrayList<>();
        // the older client (android-async-http, no User-Agent) adds 即充即退 itself and has no pay-score
        boolean older = req.headers.getFirst("User-Agent") == null;
        if (site != null && !older) {
            out.add(accountType(user, "PREPAY", "即充即退", "", 0, 0, true, 4));
        }
        long available = Store.available(user);
        out.add(accountType(user, "PERSONAL", "个人账户", str(user, "id"), lng(user, "balance", 0), lng(user, "frozen", 0),
                available >= minCharge, 1));
        for (Map<String, Object> a : s.commAccounts) {
            if (lng(a, "userId", 0) != uid || site != null && !Objects.equals(str(a, "commId"), str(site, "commId"))) {
                continue;
            }
            Map<String, Object> comm = s.commercial(a.get("commId"));
            Map<String, Object> row = accountType(user, "COMMERCIAL", comm == null ? "商户会员" : str(comm, "name"), str(a, "id"),
                    lng(a, "balance", 0), lng(a, "frozen", 0), Store.bool(a, "enable"), 3);
            row.put("enable", Store.bool(a, "enable") ? "1" : "0");
            out.add(row);
        }
        for (Map<String, Object> a : s.corpAccounts) {
            if (lng(a, "userId", 0) != uid) {
                continue;
            }
            long rest = lng(a, "limit", 0) - lng(a, "used", 0);
            Map<String, Object> row = accountType(user, "CREDIT", str(a, "corpName"), str(a, "id"), rest, 0,
                    "ENABLE".equals(str(a, "status")), 2);
            row.put("canUseAmount", yuan(rest));
            row.put("settlementType", lng(a, "settlementType", 3));
            row.put("rblocLimitMoney", String.valueOf(lng(a, "limit", 0)));
            row.put("rblocBalance", String.valueOf(rest));
            out.add(row);
        }
        if (site != null && !older && Store.strList(site.get("payChannelTypes")).contains("WX_CREDIT")) {
            out.add(accountType(user, "WX_CREDIT", "微信支付分", "", 0, 0, true, 5));
        }
        return out;
    }

    private static Map<String, Object> accountType(Map<String, Object> user, String type, String name, String id,
                                                   long amount, long frozen, boolean payable, int payType) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("accountType", type);
        row.put("accountName", name);
        row.put("enable", "1");
        row.put("amount", amount);
        row.put("availableAmount", String.valueOf(amount - frozen));
        row.put("frozenAmount", String.valueOf(frozen));
        row.put("payAccountId", id);
        row.put("userId", str(user, "id"));
        row.put("enablePayable", payable);
        row.put("defaultPayType", String.valueOf(payType));
        boolean isDefault = type.equals(str(user, "defaultAccountType"))
                && (id.isEmpty() || id.equals(str(user, "defaultAccountId")) || "PERSONAL".equals(type));
        row.put("defaultPay", String.valueOf(isDefault));
        return row;
    }

    private static Object setDefaultAccount(Gateway.Req req) {
        Map<String, Object> user = req.user();
        user.put("defaultAccountType", req.need("accountType", "账户类型"));
        user.put("defaultAccountId", req.str("accountId"));
        return null;
    }

    // ---------------------------------------------------------------- top-up orders

    static Map<String, Object> newDeposit(Store s, long uid, String type, String accountId, Object commId, long amount, String channel) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", s.nextId());
        d.put("orderNo", s.newOrderNo("D"));
        d.put("userId", uid);
        d.put("accountType", type);
        d.put("accountId", accountId);
        d.put("commId", commId);
        d.put("amount", amount);
        d.put("freeAmount", 0L);
        d.put("available", 0L);
        d.put("canRefund", 0L);
        d.put("payChannel", channel);
        d.put("sourceType", "ANDROID_APP");
        d.put("status", "UNPAID");
        d.put("createTime", Store.now());
        s.deposits.add(d);
        return d;
    }

    static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The payment request the app hands to the channel's SDK (Alipay order string, WeChat prepay,
     * ABC bank TOKEN, CCB e-CNY page). Built for the deposit; no channel can complete it here.
     */
    static Map<String, Object> payRequest(Store s, Map<String, Object> deposit, String origin) {
        String orderNo = str(deposit, "orderNo");
        String channel = str(deposit, "payChannel");
        String stamp = String.valueOf(Store.now() / 1000);
        String nonce = s.randomHex(16);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("orderNo", orderNo);
        out.put("payChannel", channel);
        out.put("timeStamp", stamp);
        out.put("nonce", nonce);
        out.put("thirdPayOrderNo", orderNo);
        String amount = yuan(lng(deposit, "amount", 0)).toPlainString();
        if ("ALIPAY".equals(channel)) {
            String content = "app_id=" + str(s.config, "alipayAppId") + "&biz_content={\"out_trade_no\":\"" + orderNo
                    + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"充值\"}&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + Store.fmt(Store.now()) + "&version=1.0";
            // The sign appended here is an uppercase hex SHA-256 of the unsigned string, and the
            // values are not URL-encoded. Alipay's RSA2 sign_type calls for a Base64 SHA256withRSA
            // signature made with the merchant's private key, so the Alipay SDK would not accept
            // this order string.
            out.put("payReqMsg", content + "&sign=" + digest(content));
            out.put("paySignType", "RSA2");
        } else if ("WXPAY".equals(channel)) {
            // The prepay id is made up from random hex here. WeChat Pay issues the prepay id from
            // its own order API.
            String prepayId = "wx" + s.randomHex(14);
            out.put("appId", str(s.config, "wxAppId"));
            out.put("mchId", str(s.config, "wxMchId"));
            out.put("prepayId", prepayId);
            out.put("payReqMsg", "Sign=WXPay");
            out.put("paySignType", "HMAC-SHA256");
            // This paySign is a plain SHA-256 of prepay id, nonce and timestamp. WeChat Pay's app
            // sign is keyed with the merchant API key over the sorted fields appid, partnerid,
            // prepayid, package, noncestr and timestamp, so the WeChat SDK would reject it.
            out.put("paySign", digest(prepayId + nonce + stamp));
        } else if ("ABC_BANK".equals(channel)) {
            String token = "ABC" + s.randomHex(10).toUpperCase();
            deposit.put("abcToken", token);
            out.put("payReqMsg", "ORDERNO=" + orderNo + "&AMOUNT=" + amount + "&TOKEN=" + token);
        } else {
            out.put("payReqMsg", origin + "/pay/ccb/" + orderNo);
        }
        return out;
    }

    /** A top-up (personal or member account) or the rest of an unpaid order; left unpaid. */
    private static Object addDepositOrder(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        long uid = lng(user, "id", 0);
        BigDecimal amount = req.dec("amount");
        if (amount == null || amount.signum() <= 0) {
            throw new Gateway.ApiError(400, "请输入正确的充值金额");
        }
        String channel = req.str("payChannel");
        if (channel == null || !CHANNELS.contains(channel)) {
            throw new Gateway.ApiError(400, "请选择支付方式");
        }
        String type = req.str("accountType");
        if (type == null) {
            type = "PERSONAL";
        }
        String chargeOrderNo = req.str("chargeOrderNo");
        Map<String, Object> deposit;
        if (chargeOrderNo != null) {
            Map<String, Object> order = s.order(chargeOrderNo);
            if (order == null || lng(order, "userId", 0) != uid) {
                throw new Gateway.ApiError(404, "订单不存在");
            }
            if (lng(order, "status", 0) != 800) {
                throw new Gateway.ApiError(409, "订单无需补缴");
            }
            deposit = newDeposit(s, uid, type, str(order, "accountId"), null, Store.fen(amount), channel);
            deposit.put("chargeOrderNo", chargeOrderNo);
        } else if ("COMMERCIAL".equals(type)) {
            Object commId = req.str("commId");
            Map<String, Object> account = Store.find(s.commAccounts, "id", req.str("accountId"));
            if (account == null && commId != null) {
                account = ChargeApi.commAccountAt(s, uid, commId);
            }
            if (account == null || lng(account, "userId", 0) != uid) {
                throw new Gateway.ApiError(404, "商户会员账户不存在");
            }
            deposit = newDeposit(s, uid, type, str(account, "id"), account.get("commId"), Store.fen(amount), channel);
            Map<String, Object> tier = tier(s, account.get("commId"), amount);
            if (tier != null) {
                deposit.put("freeAmount", lng(tier, "discountAmount", 0));
            }
        } else if ("PERSONAL".equals(type)) {
            deposit = newDeposit(s, uid, type, str(user, "id"), null, Store.fen(amount), channel);
        } else {
            throw new Gateway.ApiError(400, "该账户不支持充值");
        }
        System.out.println("[gateway] top-up order " + str(deposit, "orderNo") + " " + type + " " + yuan(lng(deposit, "amount", 0))
                + " via " + channel + " (left unpaid)");
        return payRequest(s, deposit, req.origin);
    }

    /** Cancels the unpaid payment of an order (status CANCEL); payment results can't be posted here. */
    private static Object postDepositOrder(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        long uid = lng(user, "id", 0);
        String status = req.need("status", "状态");
        if (!"CANCEL".equals(status)) {
            throw new Gateway.ApiError(409, "支付结果以支付渠道的通知为准");
        }
        String chargeOrderNo = req.str("chargeOrderNo");
        String orderNo = req.str("orderNo");
        boolean found = false;
        for (Map<String, Object> d : s.deposits) {
            if (lng(d, "userId", 0) == uid && "UNPAID".equals(str(d, "status"))
                    && (chargeOrderNo != null && chargeOrderNo.equals(str(d, "chargeOrderNo")) || orderNo != null && orderNo.equals(str(d, "orderNo")))) {
                d.put("status", "CANCEL");
                found = true;
            }
        }
        Map<String, Object> order = chargeOrderNo == null ? null : s.order(chargeOrderNo);
        if (order != null && lng(order, "userId", 0) == uid && lng(order, "status", 0) == 0) {
            order.put("status", 100L);
            order.put("orderStatus2", "CANCEL");
            order.put("stopReason", "用户取消支付");
            found = true;
        }
        if (!found) {
            throw new Gateway.ApiError(404, "没有可取消的待支付订单");
        }
        return null;
    }

    // ---------------------------------------------------------------- member accounts

    /** The commercial a scanned code (e.g. A10001) names; joins the user as its member. */
    private static Object accountByScanCode(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        String code = req.need("scanCode", "二维码");
        Map<String, Object> comm = Store.find(s.commercials, "scanCode", code);
        if (comm == null) {
            throw new Gateway.ApiError(404, "无效的二维码");
        }
        long uid = lng(user, "id", 0);
        Map<String, Object> account = ChargeApi.commAccountAt(s, uid, comm.get("id"));
        if (account == null) {
            account = new LinkedHashMap<>();
            account.put("id", s.nextId());
            account.put("userId", uid);
            account.put("commId", comm.get("id"));
            account.put("balance", 0L);
            account.put("frozen", 0L);
            account.put("level", 1);
            account.put("enable", true);
            account.put("expireTime", Store.startOfDay(Store.now() + 365L * 24 * 3_600_000));
            account.put("createTime", Store.now());
            s.commAccounts.add(account);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("accountType", "COMMERCIAL");
        out.put("accountId", str(account, "id"));
        out.put("topCommId", str(s.config, "appCommId"));
        out.put("topCommName", str(s.config, "topCommName"));
        out.put("commId", lng(comm, "id", 0));
        out.put("commName", str(comm, "name"));
        out.put("wxMchId", str(comm, "wxMchId"));
        out.put("alipayMchId", str(comm, "alipayMchId"));
        return out;
    }

    /** The highest gift tier of the commercial's top-up activity the amount reaches, or null. */
    private static Map<String, Object> tier(Store s, Object commId, BigDecimal amount) {
        Map<String, Object> comm = s.commercial(commId);
        Map<String, Object> activity = comm == null ? null : Store.mapOf(comm.get("topUpActivity"));
        if (activity == null || activity.isEmpty()) {
            return null;
        }
        long fen = Store.fen(amount);
        Map<String, Object> best = null;
        for (Map<String, Object> t : maps(activity.get("chargeList"))) {
            if (lng(t, "chargeAmount", 0) <= fen && (best == null || lng(t, "chargeAmount", 0) > lng(best, "chargeAmount", 0))) {
                best = t;
            }
        }
        return best;
    }

    private static Object discountInfo(Gateway.Req req) {
        Store s = req.store;
        req.user();
        Object commId = req.need("commId", "商户");
        BigDecimal amount = req.dec("amount");
        if (amount == null) {
            throw new Gateway.ApiError(400, "请输入充值金额");
        }
        Map<String, Object> best = tier(s, commId, amount);
        if (best == null) {
            return null;
        }
        Map<String, Object> activity = Store.mapOf(s.commercial(commId).get("topUpActivity"));
        long now = Store.now();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("activityId", lng(activity, "id", 0));
        out.put("discountAmount", yuan(lng(best, "discountAmount", 0)));
        out.put("timeFrom", Store.fmt(Store.startOfDay(now - lng(activity, "fromDaysAgo", 0) * 86_400_000L)));
        out.put("timeTo", Store.fmt(Store.startOfDay(now + lng(activity, "toDaysAhead", 30) * 86_400_000L)));
        out.put("comment", str(activity, "comment"));
        List<Object> tiers = new ArrayList<>();
        int i = 0;
        for (Map<String, Object> t : maps(activity.get("chargeList"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", lng(activity, "id", 0) * 10 + (++i));
            row.put("activityId", lng(activity, "id", 0));
            row.put("chargeAmount", yuan(lng(t, "chargeAmount", 0)));
            row.put("discountAmount", yuan(lng(t, "discountAmount", 0)));
            row.put("enable", true);
            tiers.add(row);
        }
        out.put("chargeList", tiers);
        return out;
    }

    /** The user's member accounts (CommAccountList; amounts in yuan). */
    private static Object commAccounts(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        Boolean enable = req.bool("enable");
        String type = req.str("payAccountType");
        if (type != null && !"COMMERCIAL".equals(type)) {
            return new ArrayList<>();
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : s.commAccounts) {
            if (lng(a, "userId", 0) != lng(user, "id", -1) || enable != null && enable != Store.bool(a, "enable")) {
                continue;
            }
            Map<String, Object> comm = s.commercial(a.get("commId"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", str(a, "id"));
            row.put("userId", str(user, "id"));
            row.put("userPhone", str(user, "phone"));
            row.put("commercialId", lng(a, "commId", 0));
            row.put("commercialName", comm == null ? null : str(comm, "name"));
            row.put("commercialPhone", comm == null ? null : str(comm, "phone"));
            row.put("available", yuan(Store.available(a)).toPlainString());
            row.put("frozen", yuan(lng(a, "frozen", 0)).toPlainString());
            row.put("point", yuan(lng(a, "balance", 0)).toPlainString());
            row.put("level", (int) lng(a, "level", 1));
            row.put("commLevel", String.valueOf(lng(a, "level", 1)));
            row.put("enable", Store.bool(a, "enable") ? "1" : "0");
            row.put("enableOnlinePay", comm != null && Store.bool(comm, "enableOnlinePay"));
            row.put("enableRefund", comm != null && Store.bool(comm, "enableRefund"));
            row.put("wxMchId", comm == null ? null : str(comm, "wxMchId"));
            row.put("alipayMchId", comm == null ? null : str(comm, "alipayMchId"));
            row.put("expire", Store.fmt(a.get("expireTime")));
            row.put("isDefault", String.valueOf("COMMERCIAL".equals(str(user, "defaultAccountType"))
                    && str(a, "id").equals(str(user, "defaultAccountId"))));
            out.add(row);
        }
        return out;
    }

    /** The user's corporate credit accounts (CorpAccount; amounts in yuan). */
    private static Object creditAccounts(Gateway.Req req) {
        return credit(req, true);
    }

    /** The older client's list of the same accounts, amounts in fen. */
    private static Object creditAccountsInFen(Gateway.Req req) {
        return credit(req, false);
    }

    private static List<Object> credit(Gateway.Req req, boolean inYuan) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : s.corpAccounts) {
            if (lng(a, "userId", 0) != lng(user, "id", -1)) {
                continue;
            }
            long limit = lng(a, "limit", 0);
            long used = lng(a, "used", 0);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", str(a, "id"));
            row.put("userId", str(user, "id"));
            row.put("name", str(a, "name"));
            row.put("phone", str(user, "phone"));
            row.put("blocUserId", str(a, "corpId"));
            row.put("blocUserName", str(a, "corpName"));
            row.put("commId", str(a, "commId"));
            row.put("limitCycle", str(a, "limitCycle"));
            row.put("limitMoney", inYuan ? yuan(limit).toPlainString() : String.valueOf(limit));
            row.put("availableMoney", inYuan ? yuan(limit - used).toPlainString() : String.valueOf(limit - used));
            row.put("balance", inYuan ? yuan(limit - used).toPlainString() : String.valueOf(limit - used));
            row.put("blocUsedAccount", inYuan ? yuan(used).toPlainString() : String.valueOf(used));
            row.put("frozenAmount", "0");
            row.put("status", str(a, "status"));
            out.add(row);
        }
        return out;
    }

    /** The user's member score schemes with the level reached (ScoreMemberDto), by start/size. */
    private static Object scoreList(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> setting : s.scoreSettings) {
            Map<String, Object> us = s.userScore(lng(user, "id", 0), setting.get("id"));
            if (us == null) {
                continue;
            }
            long score = lng(us, "score", 0);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", lng(setting, "id", 0));
            row.put("name", str(setting, "name"));
            row.put("commId", str(setting, "commId"));
            row.put("userScore", score);
            row.put("currentLevel", SiteApi.levelDto(Store.levelFor(setting, score)));
            row.put("startTime", Store.fmt(setting.get("startTime")));
            row.put("endTime", Store.fmt(setting.get("endTime")));
            row.put("enable", Store.bool(setting, "enable"));
            all.add(row);
        }
        return req.pageByStart(all, 10);
    }

    // ---------------------------------------------------------------- statement

    /** Movements of one account in one month: top-ups, payments, refunds (WalletDetail; yuan). */
    private static Object monthlyDetail(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        String type = req.str("accountType");
        if (type == null) {
            type = "PERSONAL";
        }
        String accountId = req.str("accountId");
        int[] now = new int[1];
        int thisMonth = Store.monthOf(Store.now(), now);
        long year = req.lng("year", now[0]);
        long month = req.lng("month", thisMonth);
        long recharge = 0;
        long used = 0;
        long refund = 0;
        List<Object> logs = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>(s.walletLogs);
        all.sort(Comparator.comparingLong((Map<String, Object> l) -> lng(l, "time", 0)).reversed());
        for (Map<String, Object> log : all) {
            if (lng(log, "userId", 0) != lng(user, "id", -1) || !type.equals(str(log, "accountType"))
                    || accountId != null && !"PERSONAL".equals(type) && !accountId.equals(str(log, "accountId"))) {
                continue;
            }
            int[] y = new int[1];
            int m = Store.monthOf(lng(log, "time", 0), y);
            if (y[0] != year || m != month) {
                continue;
            }
            String logType = str(log, "logType");
            long amount = lng(log, "amount", 0);
            if ("RECHARGE".equals(logType)) {
                recharge += amount;
            } else if ("PAY_ORDER".equals(logType)) {
                used += amount;
            } else if ("REFUND".equals(logType)) {
                refund += amount;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", str(log, "id"));
            row.put("orderNo", str(log, "orderNo"));
            row.put("amount", yuan(amount).toPlainString());
            row.put("desc", str(log, "desc"));
            row.put("logType", logType);
            row.put("logTypeName", "RECHARGE".equals(logType) ? "充值" : "PAY_ORDER".equals(logType) ? "消费" : "退款");
            row.put("time", Store.fmt(log.get("time")));
            logs.add(row);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("accountId", accountId);
        out.put("accountType", type);
        out.put("year", String.valueOf(year));
        out.put("month", String.valueOf(month));
        out.put("rechargeAmount", yuan(recharge).toPlainString());
        out.put("usedAmount", yuan(used).toPlainString());
        out.put("refundAmount", yuan(refund).toPlainString());
        out.put("showRechargeAmount", yuan(recharge).toPlainString());
        out.put("showUsedAmount", yuan(used).toPlainString());
        out.put("showRefundAmount", yuan(refund).toPlainString());
        out.put("logs", logs);
        return out;
    }

    // ---------------------------------------------------------------- refunds

    /** The paid top-ups with money left: personal ones, or a member account's with commId (DrawBack). */
    private static Object payBills(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        String commId = req.str("commId");
        String type = commId == null ? "PERSONAL" : "COMMERCIAL";
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : s.depositsOf(lng(user, "id", 0), type, commId)) {
            if (lng(d, "available", 0) <= 0) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", str(d, "id"));
            row.put("orderNo", str(d, "orderNo"));
            row.put("accountType", type);
            row.put("amount", yuan(lng(d, "amount", 0)).toPlainString());
            row.put("freeAmount", yuan(lng(d, "freeAmount", 0)).toPlainString());
            row.put("available", yuan(lng(d, "available", 0)).toPlainString());
            row.put("canRefundAmount", yuan(lng(d, "canRefund", 0)).toPlainString());
            row.put("payChannel", str(d, "payChannel"));
            row.put("sourceType", str(d, "sourceType"));
            row.put("createTime", Store.fmt(d.get("createTime")));
            out.add(row);
        }
        return out;
    }

    /** Moves the refundable rest of the account's top-ups into refund records, one per channel. */
    private static Object refundAll(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        long uid = lng(user, "id", 0);
        String commId = req.str("commId");
        Map<String, Object> account = user;
        String type = "PERSONAL";
        if (commId != null) {
            type = "COMMERCIAL";
            account = ChargeApi.commAccountAt(s, uid, commId);
            Map<String, Object> comm = s.commercial(commId);
            if (account == null) {
                throw new Gateway.ApiError(404, "商户会员账户不存在");
            }
            if (comm == null || !Store.bool(comm, "enableRefund")) {
                throw new Gateway.ApiError(409, "该商户不支持线上退款，请联系商户");
            }
        }
        for (Map<String, Object> o : s.orders) {
            long st = lng(o, "status", 0);
            if (lng(o, "userId", 0) == uid && (st == 200 || st == 800 || st == -500)) {
                throw new Gateway.ApiError(409, "您的账户有未结算订单，请将未结算订单都支付后再申请退款");
            }
        }
        if (lng(account, "frozen", 0) > 0) {
            throw new Gateway.ApiError(409, "账户有冻结金额，暂不能退款");
        }
        Map<String, Long> byChannel = new LinkedHashMap<>();
        long total = 0;
        for (Map<String, Object> d : s.depositsOf(uid, type, commId)) {
            long amount = lng(d, "canRefund", 0);
            if (amount <= 0) {
                continue;
            }
            byChannel.merge(str(d, "payChannel"), amount, Long::sum);
            d.put("available", lng(d, "available", 0) - amount);
            d.put("canRefund", 0L);
            total += amount;
        }
        if (total <= 0) {
            throw new Gateway.ApiError(409, "暂无可退款金额");
        }
        account.put("balance", lng(account, "balance", 0) - total);
        String note = req.str("cusNote");
        for (Map.Entry<String, Long> e : byChannel.entrySet()) {
            s.addRefund(uid, commId, e.getValue(), e.getKey(), "1", note == null ? "用户申请退款" : note, null);
        }
        s.walletLogs.add(s.log(uid, type, str(account, "id"), null, total, "REFUND", "退款", Store.now()));
        System.out.println("[gateway] refund of " + yuan(total) + " from " + type + (commId == null ? "" : " comm " + commId));
        return null;
    }

    private static Object refundRecords(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        String commId = req.str("commId");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : Store.reversed(s.refunds)) {
            if (lng(r, "userId", 0) == lng(user, "id", -1) && (commId == null || commId.equals(str(r, "commId")))) {
                found.add(r);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : req.pageByStart(found, 10)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", str(r, "id"));
            row.put("refundAmount", yuan(lng(r, "refundAmount", 0)).toPlainString());
            row.put("payChannel", str(r, "payChannel"));
            row.put("status", str(r, "status"));
            row.put("refundTip", str(r, "refundTip"));
            row.put("createTime", Store.fmt(r.get("createTime")));
            out.add(row);
        }
        return out;
    }

    // ---------------------------------------------------------------- bank cards

    private static Object bankCards(Gateway.Req req) {
        Map<String, Object> user = req.user();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : req.store.bankCards) {
            if (lng(c, "userId", 0) == lng(user, "id", -1)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", str(c, "id"));
                row.put("cusId", str(user, "id"));
                row.put("bankName", str(c, "bankName"));
                row.put("cardNo", str(c, "cardNo"));
                row.put("ownerName", str(c, "ownerName"));
                row.put("enable", "1");
                row.put("createTime", Store.fmt(c.get("createTime")));
                row.put("updateTime", Store.fmt(c.get("updateTime")));
                out.add(row);
            }
        }
        return out;
    }

    private static Object saveBankCard(Gateway.Req req, boolean update) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        long uid = lng(user, "id", 0);
        String bankName = req.need("bankName", "开户银行");
        String cardNo = req.need("cardNo", "银行卡号").replace(" ", "");
        String owner = req.need("ownerName", "持卡人姓名");
        if (!cardNo.matches("\\d{12,19}")) {
            throw new Gateway.ApiError(400, "请输入正确的银行卡号");
        }
        Map<String, Object> card;
        if (update) {
            card = Store.find(s.bankCards, "id", req.need("id", "银行卡"));
            if (card == null || lng(card, "userId", 0) != uid) {
                throw new Gateway.ApiError(404, "银行卡不存在");
            }
        } else {
            card = new LinkedHashMap<>();
            card.put("id", s.nextId());
            card.put("userId", uid);
            card.put("createTime", Store.now());
            s.bankCards.add(card);
        }
        for (Map<String, Object> other : s.bankCards) {
            if (other != card && lng(other, "userId", 0) == uid && cardNo.equals(str(other, "cardNo"))) {
                if (!update) {
                    s.bankCards.remove(card);
                }
                throw new Gateway.ApiError(409, "该银行卡已添加");
            }
        }
        card.put("bankName", bankName);
        card.put("cardNo", cardNo);
        card.put("ownerName", owner);
        card.put("updateTime", Store.now());
        return null;
    }

    private static Object deleteBankCard(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        String cardNo = req.need("cardNo", "银行卡号");
        boolean removed = s.bankCards.removeIf(c -> lng(c, "userId", 0) == lng(user, "id", -1) && cardNo.equals(str(c, "cardNo")));
        if (!removed) {
            throw new Gateway.ApiError(404, "银行卡不存在");
        }
        return null;
    }
}
