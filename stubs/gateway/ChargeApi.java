// Part of the backend stand-in (stubs/gateway): starting, watching and stopping a charging session,
// and the order lists.
package gateway;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static gateway.Store.dec;
import static gateway.Store.lng;
import static gateway.Store.maps;
import static gateway.Store.str;
import static gateway.Store.yuan;

final class ChargeApi {

    private static final BigDecimal BATTERY_KWH = BigDecimal.valueOf(60);

    private ChargeApi() {
    }

    static void register(Gateway g) {
        g.route("v2/token/getIdempotentToken", ChargeApi::idempotentToken);
        g.route("v2/charge/idempotent/addChargeOrder", ChargeApi::addChargeOrder);
        g.route("charging/orderInfo", ChargeApi::orderInfo);
        g.route("charging/stopChargeThrift", ChargeApi::stop);
        g.route("charging/getOrderListV3", ChargeApi::orderList);
        g.route("charging/sevenOrderList", ChargeApi::sevenDays);
        g.route("charging/queryOrderListOfCard", ChargeApi::ordersOfCard);
        g.route("charging/queryOrderListOfVin", ChargeApi::ordersOfVin);
        g.route("charging/queryOrderTimeDivisionList", ChargeApi::timeDivisions);
    }

    /** A single-use token that addChargeOrder takes as token_value. */
    private static Object idempotentToken(Gateway.Req req) {
        Map<String, Object> user = req.user();
        String token = req.store.randomHex(12);
        req.store.idempotentTokens.put(token, lng(user, "id", 0));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("token", token);
        return out;
    }

    /**
     * Starts a session on an IDLE or CONNECT plug. PERSONAL / COMMERCIAL / CREDIT start at once
     * (the plug turns BUSY, the available balance is frozen); PREPAY and WX_CREDIT create the order
     * and a payment request, and wait for a payment that can't be made here.
     */
    private static Object addChargeOrder(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        long uid = lng(user, "id", 0);
        String token = req.str("token_value");
        Long owner = token == null ? null : s.idempotentTokens.remove(token);
        if (owner == null || owner != uid) {
            throw new Gateway.ApiError(409, "请求已失效，请勿重复提交");
        }
        Map<String, Object> plug = SiteApi.needPlug(req);
        Map<String, Object> site = s.site(plug.get("siteId"));
        String plugStatus = str(plug, "status");
        if ("OFFLINE".equals(plugStatus) || "OFF".equals(plugStatus)) {
            throw new Gateway.ApiError(409, "充电枪已离线，请更换充电枪");
        } else if ("ERROR".equals(plugStatus)) {
            throw new Gateway.ApiError(409, "充电枪故障维护中，请更换充电枪");
        } else if ("BUSY".equals(plugStatus) || "JOIN".equals(plugStatus)) {
            throw new Gateway.ApiError(409, "充电枪正在使用中");
        } else if ("RECHARGE_END".equals(plugStatus)) {
            throw new Gateway.ApiError(409, "请重新插拔枪后再启动充电");
        }
        if (lng(site, "status", 2) != 2) {
            throw new Gateway.ApiError(409, "场站暂停运营");
        }
        String type = req.str("accountType");
        if (type == null) {
            throw new Gateway.ApiError(400, "请选择支付账户");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        String orderNo = s.newOrderNo("");
        long now = Store.now();
        order.put("orderNo", orderNo);
        order.put("userId", uid);
        order.put("siteId", str(site, "id"));
        order.put("plugNo", str(plug, "plugNo"));
        order.put("priceCode", str(s.templateOf(site, plug), "code"));
        order.put("accountType", type);
        order.put("startType", "IOS_APP".equals(req.str("appClientType")) ? 51 : 52);
        order.put("createTime", now);
        order.put("powerKw", BigDecimal.valueOf(lng(plug, "power", 7)));
        order.put("batteryKwh", BATTERY_KWH);
        order.put("invoicedId", "0");
        order.put("cusPostStatus", "UNKNOWN");
        order.put("frozen", 0L);
        order.put("stopChargeCode", s.randomDigits(6));
        Map<String, Object> vin = activeVin(s, uid);
        if (vin != null) {
            order.put("vin", str(vin, "vin"));
            order.put("carNo", str(vin, "carNo"));
        }
        long minCharge = Store.fen(dec(s.config, "minChargeAmount"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("orderNo", orderNo);
        if ("PREPAY".equals(type)) {
            BigDecimal amount = req.dec("amount");
            BigDecimal min = dec(s.config, "minPrepayAmount");
            if (amount == null || amount.compareTo(min) < 0) {
                throw new Gateway.ApiError(400, "最低需要充值" + min.toPlainString() + "元");
            }
            String channel = req.str("payChannel");
            if (channel == null || !Store.strList(site.get("prepayChannels")).contains(channel)) {
                throw new Gateway.ApiError(400, "该场站不支持此支付方式");
            }
            order.put("payChannel", channel);
            order.put("accountId", req.str("accountId"));
            order.put("couponId", req.str("couponId"));
            order.put("status", 0L);
            order.put("payStatus", 1);
            order.put("orderStatus2", "INIT");
            Map<String, Object> deposit = WalletApi.newDeposit(s, uid, "PREPAY", null, null, Store.fen(amount), channel);
            deposit.put("chargeOrderNo", orderNo);
            order.put("prepayAmount", Store.fen(amount));
            result.putAll(WalletApi.payRequest(s, deposit, req.origin));
            result.put("orderNo", orderNo);
        } else if ("WX_CREDIT".equals(type)) {
            if (!Store.strList(site.get("payChannelTypes")).contains("WX_CREDIT")) {
                throw new Gateway.ApiError(400, "该场站不支持微信支付分");
            }
            if (req.str("openid") == null) {
                throw new Gateway.ApiError(400, "获取微信授权失败");
            }
            order.put("payChannel", "WX_CREDIT");
            order.put("status", 0L);
            order.put("payStatus", 1);
            order.put("orderStatus2", "INIT");
            String nonce = s.randomHex(16);
            String stamp = String.valueOf(now / 1000);
            result.put("payChannel", "WX_CREDIT");
            result.put("mchId", str(s.config, "wxMchId"));
            result.put("payReqMsg", "out_order_no=" + orderNo + "&service_id=" + str(s.config, "wxServiceId"));
            result.put("timeStamp", stamp);
            result.put("nonce", nonce);
            result.put("paySignType", "HMAC-SHA256");
            result.put("paySign", WalletApi.digest(orderNo + nonce + stamp));
            result.put("needUserConfirm", true);
        } else {
            Map<String, Object> account;
            if ("PERSONAL".equals(type)) {
                account = user;
                order.put("accountId", str(user, "id"));
            } else if ("COMMERCIAL".equals(type)) {
                account = Store.find(s.commAccounts, "id", req.str("accountId"));
                if (account == null || lng(account, "userId", 0) != uid) {
                    account = commAccountAt(s, uid, site.get("commId"));
                }
                if (account == null || !String.valueOf(site.get("commId")).equals(str(account, "commId"))) {
                    throw new Gateway.ApiError(409, "该商户会员卡不能在此场站使用");
                }
                if (!Store.bool(account, "enable")) {
                    throw new Gateway.ApiError(409, "该商户会员卡已失效");
                }
                order.put("accountId", str(account, "id"));
            } else if ("CREDIT".equals(type)) {
                account = Store.find(s.corpAccounts, "id", req.str("accountId"));
                if (account == null || lng(account, "userId", 0) != uid) {
                    account = Store.find(s.corpAccounts, "userId", uid);
                }
                if (account == null || !"ENABLE".equals(str(account, "status"))) {
                    throw new Gateway.ApiError(409, "授信账户不可用");
                }
                if (lng(account, "settlementType", 0) != 3 && lng(account, "limit", 0) - lng(account, "used", 0) < minCharge) {
                    throw new Gateway.ApiError(409, "授信额度不足");
                }
                order.put("accountId", str(account, "id"));
            } else {
                throw new Gateway.ApiError(400, "不支持的支付账户");
            }
            if (!"CREDIT".equals(type)) {
                long available = Store.available(account);
                if (available < minCharge || available <= 0) {
                    throw new Gateway.ApiError(409, "账户余额不足" + Store.yuan(minCharge).toPlainString() + "元，请充值或更换支付账户");
                }
                order.put("frozen", available);
                account.put("frozen", lng(account, "frozen", 0) + available);
            }
            order.put("status", 200L);
            order.put("payStatus", 1);
            order.put("orderStatus2", "CHARGING");
            order.put("startTime", now);
            if (!"AC".equals(str(plug, "supplyType"))) {
                order.put("startSoc", 20 + s.random.nextInt(26));
            }
            plug.put("status", "BUSY");
            result.put("payChannel", null);
            result.put("needUserConfirm", false);
        }
        s.orders.add(order);
        System.out.println("[gateway] order " + orderNo + " " + type + " on plug " + str(plug, "plugNo") + " status " + order.get("status"));
        return result;
    }

    private static Map<String, Object> activeVin(Store s, long uid) {
        for (Map<String, Object> vin : s.vins) {
            if (lng(vin, "userId", 0) == uid && Store.bool(vin, "enable") && str(vin, "carNo") != null) {
                return vin;
            }
        }
        return null;
    }

    static Map<String, Object> commAccountAt(Store s, long uid, Object commId) {
        for (Map<String, Object> a : s.commAccounts) {
            if (lng(a, "userId", 0) == uid && String.valueOf(commId).equals(str(a, "commId"))) {
                return a;
            }
        }
        return null;
    }

    /** The user's order by orderNo, or 404. */
    static Map<String, Object> ownOrder(Gateway.Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> order = req.store.order(req.need("orderNo", "订单号"));
        if (order == null || lng(order, "userId", 0) != lng(user, "id", -1)) {
            throw new Gateway.ApiError(404, "订单不存在");
        }
        return order;
    }

    /** kwh / elecOriginFee / servOriginFee / divisions of an order: live while charging, else final. */
    static Map<String, Object> usageOf(Store s, Map<String, Object> order) {
        if (lng(order, "status", 0) == 200) {
            Map<String, Object> u = new LinkedHashMap<>();
            s.usage(order, Store.now(), u);
            u.put("scoreAmount", 0L);
            return u;
        }
        return order;
    }

    private static Object stop(Gateway.Req req) {
        Map<String, Object> order = ownOrder(req);
        long status = lng(order, "status", 0);
        if (status == 0) {
            throw new Gateway.ApiError(409, "订单尚未开始充电");
        }
        if (status != 200) {
            throw new Gateway.ApiError(409, "订单已结束");
        }
        req.store.finish(order, Store.now(), "用户主动停止");
        System.out.println("[gateway] order " + str(order, "orderNo") + " stopped, fee "
                + yuan(req.store.payable(order, null)) + " status " + order.get("status"));
        return null;
    }

    private static Object orderInfo(Gateway.Req req) {
        return chargingOrder(req.store, ownOrder(req));
    }

    static Integer socOfPlug(Store s, Map<String, Object> plug) {
        for (Map<String, Object> o : s.orders) {
            if (lng(o, "status", 0) == 200 && str(plug, "plugNo").equals(str(o, "plugNo"))) {
                return s.socAt(o, Store.now());
            }
        }
        return null;
    }

    static int defaultPayType(String accountType) {
        if ("PERSONAL".equals(accountType)) {
            return 1;
        } else if ("CREDIT".equals(accountType)) {
            return 2;
        } else if ("COMMERCIAL".equals(accountType)) {
            return 3;
        } else if ("PREPAY".equals(accountType)) {
            return 4;
        }
        return 5;
    }

    static String accountName(Store s, Map<String, Object> order) {
        String type = str(order, "accountType");
        Map<String, Object> account = s.account(order);
        if ("PERSONAL".equals(type)) {
            return "个人账户";
        } else if ("COMMERCIAL".equals(type) && account != null) {
            Map<String, Object> comm = s.commercial(account.get("commId"));
            return comm == null ? "商户会员" : str(comm, "name");
        } else if ("CREDIT".equals(type) && account != null) {
            return str(account, "corpName");
        } else if ("PREPAY".equals(type)) {
            return "即充即退";
        }
        return "微信支付分";
    }

    /** The order as the app's ChargingOrder (orderInfo): progress while charging, fees after. */
    static Map<String, Object> chargingOrder(Store s, Map<String, Object> order) {
        long now = Store.now();
        long status = lng(order, "status", 0);
        boolean charging = status == 200;
        Map<String, Object> usage = usageOf(s, order);
        Map<String, Object> site = s.site(order.get("siteId"));
        Map<String, Object> plug = s.plug(str(order, "plugNo"));
        long start = lng(order, "startTime", lng(order, "createTime", now));
        long end = charging ? now : lng(order, "stopTime", start);
        long elecOrigin = lng(usage, "elecOriginFee", 0);
        long servOrigin = lng(usage, "servOriginFee", 0);
        long score = lng(usage, "scoreAmount", 0);
        long coupon = lng(order, "couponAmount", 0);
        boolean ac = plug != null && "AC".equals(str(plug, "supplyType"));
        Integer soc = order.get("startSoc") == null ? null : s.socAt(order, end);

        Map<String, Object> out = new LinkedHashMap<>();
        out.put("orderNo", str(order, "orderNo"));
        out.put("status", status);
        out.put("orderStatus", status);
        out.put("orderStatus2", str(order, "orderStatus2"));
        out.put("payStatus", order.get("payStatus"));
        out.put("siteId", str(order, "siteId"));
        out.put("siteName", site == null ? null : str(site, "siteName"));
        out.put("evseId", plug == null ? null : str(plug, "evseNo"));
        out.put("evseName", plug == null ? null : str(plug, "evseName"));
        out.put("plugId", plug == null ? null : str(plug, "plugId"));
        out.put("chargerName", plug == null ? null : str(plug, "plugName"));
        out.put("supplyType", ac ? 0 : 1);
        out.put("startType", str(order, "startType"));
        out.put("startTime", order.get("startTime") == null ? null : Store.seconds(start));
        // While charging, stopTime is the time of the latest reading (the end of the curve so far).
        out.put("stopTime", order.get("startTime") == null ? null : Store.seconds(end));
        out.put("duration", String.valueOf(order.get("startTime") == null ? 0 : (end - start) / 60_000));
        out.put("kwh", dec(usage, "kwh").setScale(3, RoundingMode.HALF_UP));
        out.put("elecOriginFee", yuan(elecOrigin));
        out.put("servOriginFee", yuan(servOrigin));
        out.put("elecFee", yuan(elecOrigin));
        out.put("servFee", yuan(servOrigin - score));
        out.put("orderPrice", yuan(elecOrigin + servOrigin - score).toPlainString());
        out.put("priceCode", lng(order, "priceCode", 0));
        if (charging && order.get("startTime") != null) {
            BigDecimal voltage = ac ? BigDecimal.valueOf(220) : BigDecimal.valueOf(350 + (soc == null ? 0 : soc));
            BigDecimal current = dec(order, "powerKw").multiply(BigDecimal.valueOf(1000)).divide(voltage, 2, RoundingMode.HALF_UP);
            out.put("voltage", voltage.setScale(1, RoundingMode.HALF_UP).toPlainString());
            out.put("current", current.toPlainString());
            if (soc != null) {
                BigDecimal minutes = BATTERY_KWH.multiply(BigDecimal.valueOf(100 - soc)).multiply(BigDecimal.valueOf(60))
                        .divide(BigDecimal.valueOf(100).multiply(dec(order, "powerKw")), 0, RoundingMode.UP);
                out.put("remainingTime", minutes.toPlainString());
            }
        } else {
            out.put("voltage", "0");
            out.put("current", "0");
            out.put("remainingTime", "0");
        }
        out.put("startSoc", order.get("startSoc") == null ? null : str(order, "startSoc"));
        out.put("currSoc", soc == null ? null : String.valueOf(soc));
        // an order without a VIN has an empty one (the detail screen hides an empty VIN)
        out.put("vin", order.get("vin") == null ? "" : str(order, "vin"));
        out.put("carNo", str(order, "carNo"));
        out.put("cardChipNo", str(order, "cardChipNo"));
        out.put("accountType", str(order, "accountType"));
        String accountId = str(order, "accountId");
        out.put("accountId", accountId != null && accountId.matches("\\d{1,18}") ? Long.valueOf(accountId) : null);
        out.put("accountNo", accountId);
        out.put("payChannel", str(order, "payChannel"));
        out.put("stopChargeCode", charging ? str(order, "stopChargeCode") : null);
        out.put("abnormal", false);
        out.put("manual", false);
        out.put("level", order.get("level"));
        out.put("cusContent", str(order, "cusContent"));
        out.put("replyContent", str(order, "replyContent"));
        out.put("cusPostStatus", str(order, "cusPostStatus"));
        if (status == 800 && ("PERSONAL".equals(str(order, "accountType")) || "COMMERCIAL".equals(str(order, "accountType")))) {
            Map<String, Object> account = s.account(order);
            long debt = s.payable(order, null) - (account == null ? 0 : Store.available(account));
            out.put("debtAmount", debt > 0 ? yuan(debt) : null);
        }
        Map<String, Object> balance = new LinkedHashMap<>();
        balance.put("orderPrice", yuan(elecOrigin + servOrigin));
        balance.put("elecPrice", yuan(elecOrigin));
        balance.put("servicePrice", yuan(servOrigin - score));
        balance.put("couponMoney", yuan(coupon));
        balance.put("actualPrice", status == 2000 ? yuan(lng(order, "paidAmount", 0)) : yuan(Math.max(0, elecOrigin + servOrigin - score - coupon)));
        balance.put("activityType", null);
        balance.put("defaultPayType", defaultPayType(str(order, "accountType")));
        balance.put("payAccountName", accountName(s, order));
        out.put("balanceInfo", balance);
        out.put("feeList", feeList(order, usage));
        out.put("detailList", details(s, order, start, end));
        return out;
    }

    private static List<Object> feeList(Map<String, Object> order, Map<String, Object> usage) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : maps(usage.get("divisions"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("priceCode", str(order, "priceCode"));
            row.put("startTime", Store.seconds(d.get("startTime")));
            row.put("stopTime", Store.seconds(d.get("stopTime")));
            row.put("kwh", dec(d, "kwh").toPlainString());
            row.put("elecFee", yuan(lng(d, "elecFee", 0)).toPlainString());
            row.put("servFee", yuan(lng(d, "servFee", 0)).toPlainString());
            out.add(row);
        }
        return out;
    }

    /** Samples of the session for the app's curve: one a minute, at most 60 (DetailList). */
    private static List<Object> details(Store s, Map<String, Object> order, long start, long end) {
        List<Object> out = new ArrayList<>();
        long minutes = Math.max(0, (end - start) / 60_000);
        long step = Math.max(1, minutes / 60 + (minutes % 60 == 0 ? 0 : 1));
        for (long m = 0; m <= minutes; m += step) {
            long at = Math.min(end, start + m * 60_000);
            Map<String, Object> u = new LinkedHashMap<>();
            s.usage(order, at, u);
            Integer soc = s.socAt(order, at);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("duration", String.valueOf(m));
            row.put("startTime", Store.seconds(at));
            row.put("kwh", dec(u, "kwh").toPlainString());
            row.put("elecFee", yuan(lng(u, "elecOriginFee", 0)).toPlainString());
            row.put("servFee", yuan(lng(u, "servOriginFee", 0)).toPlainString());
            row.put("curSoc", soc == null ? 0 : soc);
            row.put("curPower", dec(order, "powerKw").setScale(1, RoundingMode.HALF_UP).toPlainString());
            out.add(row);
        }
        return out;
    }

    /** The order as a row of the app's order lists (Order). */
    static Map<String, Object> orderRow(Store s, Map<String, Object> order) {
        Map<String, Object> usage = usageOf(s, order);
        Map<String, Object> site = s.site(order.get("siteId"));
        Map<String, Object> plug = s.plug(str(order, "plugNo"));
        Map<String, Object> user = s.user(order.get("userId"));
        long status = lng(order, "status", 0);
        long total = lng(usage, "elecOriginFee", 0) + lng(usage, "servOriginFee", 0) - lng(usage, "scoreAmount", 0);
        long start = lng(order, "startTime", lng(order, "createTime", 0));
        long end = status == 200 ? Store.now() : lng(order, "stopTime", start);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("orderId", str(order, "orderNo"));
        out.put("orderNo", str(order, "orderNo"));
        out.put("status", String.valueOf(status));
        out.put("orderStatus", String.valueOf(status));
        out.put("statusDesc", statusDesc(status));
        out.put("stationId", str(order, "siteId"));
        out.put("stationName", site == null ? null : str(site, "siteName"));
        out.put("evseName", plug == null ? null : str(plug, "evseName"));
        out.put("chargerName", plug == null ? null : str(plug, "plugName"));
        out.put("connectId", str(order, "plugNo"));
        out.put("createTime", Store.seconds(order.get("createTime")));
        out.put("chargeStartTime", Store.seconds(order.get("startTime")));
        out.put("chargeEndTime", status == 200 ? null : Store.seconds(order.get("stopTime")));
        out.put("duration", String.valueOf(order.get("startTime") == null ? 0 : (end - start) / 60_000));
        out.put("orderElectricity", dec(usage, "kwh").setScale(3, RoundingMode.HALF_UP).toPlainString());
        out.put("orderPrice", yuan(total).toPlainString());
        out.put("actualPrice", status == 2000 ? yuan(lng(order, "paidAmount", 0)).toPlainString() : null);
        out.put("frozenAmount", yuan(lng(order, "frozen", 0)));
        out.put("startType", lng(order, "startType", 52));
        out.put("abnormal", false);
        out.put("manual", false);
        out.put("invoicedId", str(order, "invoicedId"));
        out.put("cusPostStatus", str(order, "cusPostStatus"));
        out.put("vin", str(order, "vin"));
        out.put("vehicleNum", str(order, "carNo"));
        out.put("cardNo", str(order, "cardNo"));
        out.put("mobilePhone", user == null ? null : str(user, "phone"));
        out.put("startSoc", order.get("startSoc") == null ? null : str(order, "startSoc"));
        Integer soc = order.get("startSoc") == null ? null : s.socAt(order, end);
        out.put("currentSoc", soc == null ? null : String.valueOf(soc));
        out.put("stopReason", str(order, "stopReason"));
        return out;
    }

    static String statusDesc(long status) {
        if (status == 0) {
            return "订单未激活";
        } else if (status == 200) {
            return "充电中";
        } else if (status == 800) {
            return "待支付";
        } else if (status == 1000) {
            return "支付中";
        } else if (status == 2000) {
            return "已结算";
        } else if (status == 100) {
            return "已取消";
        }
        return "充电异常";
    }

    static List<Map<String, Object>> ordersOf(Store s, long uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : s.orders) {
            if (lng(o, "userId", 0) == uid) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparingLong((Map<String, Object> o) -> lng(o, "createTime", 0)).reversed());
        return out;
    }

    private static List<Object> rows(Store s, List<Map<String, Object>> orders) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            out.add(orderRow(s, o));
        }
        return out;
    }

    /** The user's orders with a status in the list (all when none), newest first, by _index/_size. */
    private static Object orderList(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        List<String> statuses = req.list("status");
        Boolean abnormal = req.bool("abnormal");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : ordersOf(s, lng(user, "id", 0))) {
            if (!statuses.isEmpty() && !statuses.contains(String.valueOf(lng(o, "status", 0)))) {
                continue;
            }
            if (Boolean.TRUE.equals(abnormal)) {
                continue;
            }
            found.add(o);
        }
        return rows(s, req.pageByIndex(found, 10));
    }

    /** The user's orders of the last seven days, at the given sites when named (start/size). */
    private static Object sevenDays(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        List<String> siteIds = req.list("siteIdList");
        long since = Store.now() - 7 * 24 * 3_600_000L;
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : ordersOf(s, lng(user, "id", 0))) {
            if (lng(o, "createTime", 0) >= since && (siteIds.isEmpty() || siteIds.contains(str(o, "siteId")))) {
                found.add(o);
            }
        }
        return rows(s, req.pageByStart(found, 20));
    }

    private static Object ordersOfCard(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        String cardNo = req.need("cardNo", "卡号");
        Map<String, Object> card = Store.find(s.cards, "cardNo", cardNo);
        if (card == null) {
            card = Store.find(s.cards, "cardChipNo", cardNo);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : ordersOf(s, lng(user, "id", 0))) {
            if (card != null && (str(card, "cardNo").equals(str(o, "cardNo")) || str(card, "cardChipNo").equals(str(o, "cardChipNo")))) {
                found.add(o);
            }
        }
        return rows(s, req.pageByIndex(found, 10));
    }

    private static Object ordersOfVin(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        String vin = req.need("vin", "VIN码");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : ordersOf(s, lng(user, "id", 0))) {
            if (vin.equals(str(o, "vin")) && lng(o, "startType", 0) == 18) {
                found.add(o);
            }
        }
        return rows(s, req.pageByIndex(found, 10));
    }

    /** The fee of each price period the session ran through (ChargerOrderTimeDivision). */
    private static Object timeDivisions(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> order = ownOrder(req);
        Map<String, Object> usage = usageOf(s, order);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : maps(usage.get("divisions"))) {
            long elec = lng(d, "elecFee", 0);
            long serv = lng(d, "servFee", 0);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("orderNo", str(order, "orderNo"));
            row.put("startTime", Store.fmt(d.get("startTime")));
            row.put("stopTime", Store.fmt(d.get("stopTime")));
            row.put("tag", Store.categoryTag(str(d, "category")));
            row.put("electric", dec(d, "kwh").toPlainString());
            row.put("electricUnit", dec(d, "elecUnit").setScale(4, RoundingMode.HALF_UP).toPlainString());
            row.put("serviceUnit", dec(d, "servUnit").setScale(4, RoundingMode.HALF_UP).toPlainString());
            row.put("electricPrice", yuan(elec).toPlainString());
            row.put("servicePrice", yuan(serv).toPlainString());
            row.put("orderPrice", yuan(elec + serv).toPlainString());
            out.add(row);
        }
        return out;
    }
}
