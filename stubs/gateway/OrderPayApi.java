// Part of the backend stand-in (stubs/gateway): paying a finished order from the balance, coupons
// for an order, and the pay channels offered for prepayment.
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
import static gateway.Store.str;
import static gateway.Store.yuan;

final class OrderPayApi {

    private OrderPayApi() {
    }

    static void register(Gateway g) {
        g.route("charging/getOrderFeeAndElectric", OrderPayApi::feeAndElectric);
        g.route("charging/payChargeOrder", OrderPayApi::pay);
        g.route("coupon/getPriorityCoupon", OrderPayApi::couponsForOrder);
        g.route("pay/account/site/support", OrderPayApi::payChannels);
        g.route("pay/account/preferential", OrderPayApi::preferential);
        g.route("v2/charge/getOrderNoByAbcPayToken", OrderPayApi::orderNoByAbcToken);
        g.route("v2/charge/preCreditPay", req -> {
            req.user();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("success", false);
            out.put("permissionToken", null);
            return out;
        });
    }

    /** What is still missing in the account to pay the order (fen, before any coupon). */
    private static long debt(Store s, Map<String, Object> order) {
        String type = str(order, "accountType");
        long payable = s.payable(order, null);
        if ("PREPAY".equals(type)) {
            return Math.max(0, payable - lng(order, "prepaid", 0));
        }
        Map<String, Object> account = s.account(order);
        if (account == null || "CREDIT".equals(type)) {
            return 0;
        }
        return Math.max(0, payable - Store.available(account));
    }

    /** The fee of the order to pay (PayConfirm); a shortfall in the account shows as debtAmount. */
    private static Object feeAndElectric(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> order = ChargeApi.ownOrder(req);
        Map<String, Object> usage = ChargeApi.usageOf(s, order);
        long status = lng(order, "status", 0);
        long elec = lng(usage, "elecOriginFee", 0);
        long serv = lng(usage, "servOriginFee", 0);
        long score = lng(usage, "scoreAmount", 0);
        long debt = status == 800 ? debt(s, order) : 0;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("orderNo", str(order, "orderNo"));
        out.put("status", status);
        out.put("orderElectricity", dec(usage, "kwh").setScale(3, RoundingMode.HALF_UP).toPlainString());
        out.put("elecPrice", yuan(elec).toPlainString());
        out.put("servicePrice", yuan(serv - score).toPlainString());
        out.put("elecOriginFee", yuan(elec));
        out.put("servOriginFee", yuan(serv));
        out.put("orderPrice", yuan(elec + serv - score));
        out.put("frozenAmount", yuan(lng(order, "frozen", 0)));
        out.put("couponAmount", status == 2000 && order.get("couponAmount") != null ? yuan(lng(order, "couponAmount", 0)) : null);
        out.put("debtAmount", debt > 0 ? yuan(debt) : null);
        if (order.get("servFeeDiscount") != null) {
            out.put("servFeeDiscount", dec(order, "servFeeDiscount"));
            out.put("scoreAmount", yuan(score));
        }
        out.put("accountName", ChargeApi.accountName(s, order));
        out.put("accountType", str(order, "accountType"));
        out.put("defaultPayType", ChargeApi.defaultPayType(str(order, "accountType")));
        out.put("abnormal", debt > 0);
        out.put("manual", false);
        return out;
    }

    /**
     * Pays an unpaid (800) order from its account: the fee less the coupon. A balance that falls
     * short answers status 800 with the debtAmount.
     */
    private static Object pay(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> order = ChargeApi.ownOrder(req);
        long status = lng(order, "status", 0);
        if (status == 2000) {
            throw new Gateway.ApiError(409, "订单已支付");
        } else if (status == 200) {
            throw new Gateway.ApiError(409, "订单正在充电，请先停止充电");
        } else if (status != 800) {
            throw new Gateway.ApiError(409, "订单当前不能支付");
        }
        Map<String, Object> coupon = null;
        String couponId = req.str("couponId");
        if (couponId != null) {
            coupon = Store.find(s.coupons, "id", couponId);
            if (coupon == null || !s.couponFits(coupon, order)) {
                throw new Gateway.ApiError(409, "该优惠券不可用于此订单");
            }
        }
        long payable = s.payable(order, coupon);
        String type = str(order, "accountType");
        Map<String, Object> account = s.account(order);
        long available = account == null || "PREPAY".equals(type) ? lng(order, "prepaid", 0) : Store.available(account);
        if (available < payable) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("debtAmount", yuan(payable - available));
            throw new Gateway.ApiError(800, "账户余额不足，还需支付" + yuan(payable - available).toPlainString() + "元", data);
        }
        if (account != null && !"PREPAY".equals(type)) {
            account.put("balance", lng(account, "balance", 0) - payable);
            s.spendDeposits(lng(order, "userId", 0), type, "COMMERCIAL".equals(type) ? account.get("commId") : null, payable);
        }
        s.markPaid(order, coupon, payable, Store.now());
        System.out.println("[gateway] order " + str(order, "orderNo") + " paid " + yuan(payable) + " from " + type);
        return null;
    }

    /** The user's coupons that fit the order, biggest first (Coupon4Order). */
    private static Object couponsForOrder(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> order = ChargeApi.ownOrder(req);
        List<Map<String, Object>> fit = new ArrayList<>();
        for (Map<String, Object> c : s.coupons) {
            if (s.couponFits(c, order)) {
                fit.add(c);
            }
        }
        fit.sort(Comparator.comparingLong((Map<String, Object> c) -> lng(c, "amount", 0)).reversed());
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : req.pageByStart(fit, 10)) {
            list.add(CardVinCouponApi.couponDto(s, c));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("autoDeduct", false);
        out.put("total", (long) fit.size());
        out.put("list", list);
        return out;
    }

    private static Object payChannels(Gateway.Req req) {
        Map<String, Object> plug = SiteApi.needPlug(req);
        Map<String, Object> site = req.store.site(plug.get("siteId"));
        return Store.strList(site.get("prepayChannels"));
    }

    /** The discount each pay channel gives on a prepayment (ABC bank: a share, capped). */
    private static Object preferential(Gateway.Req req) {
        Store s = req.store;
        BigDecimal amount = req.dec("amount");
        if (amount == null || amount.signum() <= 0) {
            throw new Gateway.ApiError(400, "请输入正确的金额");
        }
        long fen = Store.fen(amount);
        Map<String, Object> abc = Store.mapOf(s.config.get("abcDiscount"));
        List<Object> out = new ArrayList<>();
        for (String channel : req.list("channelTypeList")) {
            long off = 0;
            String couponId = null;
            if ("ABC_BANK".equals(channel) && fen >= lng(abc, "minAmount", 0)) {
                off = Math.min(lng(abc, "max", 0), Store.fen(amount.multiply(dec(abc, "rate"))));
                couponId = off > 0 ? "ABC" + fen + "-" + off : null;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("channelType", channel);
            row.put("preferentialAmount", yuan(off));
            row.put("totalAmount", yuan(fen - off));
            row.put("couponId", couponId);
            out.add(row);
        }
        return out;
    }

    private static Object orderNoByAbcToken(Gateway.Req req) {
        req.user();
        Map<String, Object> deposit = Store.find(req.store.deposits, "abcToken", req.need("tokenId", "tokenId"));
        if (deposit == null) {
            throw new Gateway.ApiError(404, "未找到该支付对应的订单");
        }
        String chargeOrderNo = str(deposit, "chargeOrderNo");
        return chargeOrderNo != null ? chargeOrderNo : str(deposit, "orderNo");
    }
}
