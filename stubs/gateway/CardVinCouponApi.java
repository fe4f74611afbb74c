// Part of the backend stand-in (stubs/gateway): online charging cards, cars and VINs, coupons and
// coupon activities.
package gateway;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static gateway.Store.lng;
import static gateway.Store.str;
import static gateway.Store.strList;
import static gateway.Store.yuan;

final class CardVinCouponApi {

    private static final long DAY = 86_400_000L;

    private CardVinCouponApi() {
    }

    static void register(Gateway g) {
        g.route("card/online/user/active/list", req -> cards(req, "ACTIVE"));
        g.route("card/online/user/invalid/list", req -> cards(req, "INVALID"));
        g.route("card/online/active", req -> setCardStatus(req, "ACTIVE"));
        g.route("card/online/invalid", req -> setCardStatus(req, "INVALID"));
        g.route("site/getRangeOfCardUsed", CardVinCouponApi::cardSites);
        g.route("vin/active/list", req -> vins(req, true));
        g.route("vin/inactive/list", req -> vins(req, false));
        g.route("vin/active", req -> setVinEnable(req, req.str("id"), true));
        g.route("vin/inactive", req -> setVinEnable(req, req.str("vinId"), false));
        g.route("vin/updateCarNo", CardVinCouponApi::updateCarNo);
        g.route("site/getRangeOfVinUsed", CardVinCouponApi::vinSites);
        g.route("coupon/getList", CardVinCouponApi::coupons);
        g.route("coupon/acquireCouponByUserId", CardVinCouponApi::acquire);
    }

    // ---------------------------------------------------------------- cards

    private static Object cards(Gateway.Req req, String status) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : s.cards) {
            if (lng(c, "userId", 0) == lng(user, "id", -1) && status.equals(str(c, "status"))) {
                found.add(c);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : req.pageByIndex(found, 10)) {
            Map<String, Object> comm = s.commercial(c.get("commId"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("cardId", str(c, "cardNo"));
            row.put("cardNo", str(c, "cardNo"));
            row.put("cardChipNo", str(c, "cardChipNo"));
            row.put("cardName", str(c, "cardName"));
            row.put("commId", str(c, "commId"));
            row.put("commName", comm == null ? null : str(comm, "name"));
            row.put("status", str(c, "status"));
            row.put("userId", str(user, "id"));
            out.add(row);
        }
        return out;
    }

    private static Map<String, Object> ownCard(Gateway.Req req, String no) {
        Map<String, Object> user = req.user();
        Map<String, Object> card = Store.find(req.store.cards, "cardChipNo", no);
        if (card == null) {
            card = Store.find(req.store.cards, "cardNo", no);
        }
        if (card == null || lng(card, "userId", 0) != lng(user, "id", -1)) {
            throw new Gateway.ApiError(404, "充电卡不存在");
        }
        return card;
    }

    private static Object setCardStatus(Gateway.Req req, String status) {
        Map<String, Object> card = ownCard(req, req.need("cardChipNo", "卡号"));
        if (status.equals(str(card, "status"))) {
            throw new Gateway.ApiError(409, "ACTIVE".equals(status) ? "该卡已激活" : "该卡已挂失");
        }
        card.put("status", status);
        // the older card list reads the number of cards changed (-1 there: orders still open)
        return 1;
    }

    /** The sites a card or VIN can charge at: its own list, else all sites of its commercial. */
    private static List<String> sitesFor(Store s, Map<String, Object> holder) {
        List<String> ids = strList(holder.get("siteIds"));
        if (!ids.isEmpty()) {
            return ids;
        }
        List<String> out = new ArrayList<>();
        for (Map<String, Object> site : s.sites) {
            if (str(site, "commId").equals(str(holder, "commId"))) {
                out.add(str(site, "id"));
            }
        }
        return out;
    }

    private static Object cardSites(Gateway.Req req) {
        return sitesFor(req.store, ownCard(req, req.need("cardNo", "卡号")));
    }

    // ---------------------------------------------------------------- cars and VINs

    private static Object vins(Gateway.Req req, boolean enabled) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> v : s.vins) {
            if (lng(v, "userId", 0) == lng(user, "id", -1) && Store.bool(v, "enable") == enabled) {
                found.add(v);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> v : req.pageByIndex(found, 10)) {
            Map<String, Object> comm = s.commercial(v.get("commId"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", lng(v, "id", 0));
            row.put("vin", str(v, "vin"));
            row.put("carNo", str(v, "carNo") == null ? "" : str(v, "carNo"));
            row.put("commId", v.get("commId"));
            row.put("commName", comm == null ? null : str(comm, "name"));
            row.put("userId", str(user, "id"));
            row.put("enable", Store.bool(v, "enable"));
            out.add(row);
        }
        return out;
    }

    private static Map<String, Object> ownVin(Gateway.Req req, String id) {
        Map<String, Object> user = req.user();
        Map<String, Object> vin = Store.find(req.store.vins, "id", id);
        if (vin == null || lng(vin, "userId", 0) != lng(user, "id", -1)) {
            throw new Gateway.ApiError(404, "车辆不存在");
        }
        return vin;
    }

    private static Object setVinEnable(Gateway.Req req, String id, boolean enable) {
        if (id == null) {
            throw new Gateway.ApiError(400, "请选择车辆");
        }
        Map<String, Object> vin = ownVin(req, id);
        if (enable && str(vin, "vin") == null) {
            throw new Gateway.ApiError(409, "该车辆未登记VIN码");
        }
        vin.put("enable", enable);
        return null;
    }

    /** Sets the plate of a car (new when no id), and of the order it charges when orderNo is sent. */
    private static Object updateCarNo(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        String carNo = req.need("carNo", "车牌号").toUpperCase();
        if (!carNo.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) {
            throw new Gateway.ApiError(400, "请输入正确的车牌号");
        }
        String id = req.str("id");
        String vinNo = req.str("vin");
        Map<String, Object> vin = id != null ? ownVin(req, id) : vinNo == null ? null : Store.find(s.vins, "vin", vinNo);
        if (vin != null && lng(vin, "userId", 0) != lng(user, "id", -1)) {
            throw new Gateway.ApiError(409, "该VIN码已被其他用户绑定");
        }
        if (vin == null) {
            vin = new LinkedHashMap<>();
            vin.put("id", s.nextId());
            vin.put("userId", lng(user, "id", 0));
            vin.put("vin", vinNo);
            vin.put("enable", true);
            s.vins.add(vin);
        }
        vin.put("carNo", carNo);
        String orderNo = req.str("orderNo");
        if (orderNo != null) {
            Map<String, Object> order = s.order(orderNo);
            if (order == null || lng(order, "userId", 0) != lng(user, "id", -1)) {
                throw new Gateway.ApiError(404, "订单不存在");
            }
            order.put("carNo", carNo);
            if (str(vin, "vin") != null) {
                order.put("vin", str(vin, "vin"));
            }
        }
        return null;
    }

    private static Object vinSites(Gateway.Req req) {
        return sitesFor(req.store, ownVin(req, req.need("vinId", "车辆")));
    }

    // ---------------------------------------------------------------- coupons

    /** A coupon as the app's Coupon (amounts in yuan, validity as date-time text). */
    static Map<String, Object> couponDto(Store s, Map<String, Object> c) {
        Map<String, Object> comm = s.commercial(c.get("commId"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", lng(c, "id", 0));
        out.put("activityId", c.get("activityId"));
        out.put("userId", lng(c, "userId", 0));
        out.put("topCommId", lng(s.config, "appCommId", 0));
        out.put("orderNo", str(c, "orderNo"));
        out.put("type", str(c, "type"));
        out.put("status", Store.couponStatus(c));
        out.put("prepayEnable", Store.bool(c, "prepayEnable"));
        out.put("personalEnable", Store.bool(c, "personalEnable"));
        out.put("commEnable", Store.bool(c, "commEnable"));
        out.put("commName", comm == null ? null : str(comm, "name"));
        out.put("validType", "FIX");
        out.put("validTimeFrom", Store.fmt(c.get("validFrom")));
        out.put("validTimeTo", Store.fmt(c.get("validTo")));
        out.put("conditionAmount", yuan(lng(c, "conditionAmount", 0)));
        out.put("amount", yuan(lng(c, "amount", 0)));
        out.put("usableSiteIdList", strList(c.get("usableSiteIdList")));
        return out;
    }

    /** The user's coupons with a status in statusList (ENABLE, USED, EXPIRE), by start/size. */
    private static Object coupons(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        List<String> statuses = req.list("statusList");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : s.coupons) {
            if (lng(c, "userId", 0) == lng(user, "id", -1) && (statuses.isEmpty() || statuses.contains(Store.couponStatus(c)))) {
                found.add(c);
            }
        }
        found.sort(Comparator.comparingLong(c -> lng(c, "validTo", 0)));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : req.pageByStart(found, 10)) {
            out.add(couponDto(s, c));
        }
        return out;
    }

    /** The running coupon activities of a site, with whether the user already took one. */
    static List<Object> activitiesOf(Gateway.Req req, Map<String, Object> site, Map<String, Object> user) {
        Store s = req.store;
        long now = Store.now();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : s.couponActivities) {
            List<String> siteIds = strList(a.get("siteIds"));
            if (!(siteIds.isEmpty() ? str(a, "commId").equals(str(site, "commId")) : siteIds.contains(str(site, "id")))
                    || lng(a, "timeFrom", 0) > now || lng(a, "timeTo", 0) < now) {
                continue;
            }
            long taken = user == null ? 0 : takenBy(s, a, lng(user, "id", 0));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", lng(a, "id", 0));
            row.put("siteId", str(site, "id"));
            row.put("name", str(a, "name"));
            row.put("type", str(a, "type"));
            row.put("couponType", str(a, "couponType"));
            row.put("amount", yuan(lng(a, "amount", 0)));
            row.put("conditionAmount", yuan(lng(a, "conditionAmount", 0)));
            row.put("timeFrom", Store.fmt(a.get("timeFrom")));
            row.put("timeTo", Store.fmt(a.get("timeTo")));
            row.put("commId", lng(a, "commId", 0));
            row.put("acquireCount", (int) lng(a, "acquireCount", 0));
            row.put("quantityAccount", (int) lng(a, "quantityAccount", 1));
            row.put("obtainedUserCount", (int) s.coupons.stream().filter(c -> str(a, "id").equals(str(c, "activityId")))
                    .map(c -> c.get("userId")).distinct().count());
            row.put("obtained", taken > 0);
            row.put("status", "PROCESSING");
            row.put("comment", str(a, "comment"));
            row.put("accountType", null);
            row.put("showInMobile", true);
            out.add(row);
        }
        return out;
    }

    private static long takenBy(Store s, Map<String, Object> activity, long uid) {
        return s.coupons.stream().filter(c -> str(activity, "id").equals(str(c, "activityId")) && lng(c, "userId", 0) == uid).count();
    }

    /** Takes a coupon from an activity: 1 = already taken, 2 = none left or ended, 3 = taken now. */
    private static Object acquire(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        Map<String, Object> a = Store.find(s.couponActivities, "id", req.need("activityId", "活动"));
        if (a == null) {
            throw new Gateway.ApiError(404, "活动不存在");
        }
        long uid = lng(user, "id", 0);
        long now = Store.now();
        if (takenBy(s, a, uid) >= lng(a, "quantityAccount", 1)) {
            return 1;
        }
        if (lng(a, "acquireCount", 0) <= 0 || lng(a, "timeTo", 0) < now || lng(a, "timeFrom", 0) > now) {
            return 2;
        }
        a.put("acquireCount", lng(a, "acquireCount", 0) - 1);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", s.nextId());
        c.put("activityId", lng(a, "id", 0));
        c.put("userId", uid);
        c.put("commId", a.get("commId"));
        c.put("type", str(a, "couponType"));
        c.put("amount", lng(a, "amount", 0));
        c.put("conditionAmount", lng(a, "conditionAmount", 0));
        c.put("status", "ENABLE");
        c.put("personalEnable", Store.bool(a, "personalEnable"));
        c.put("commEnable", Store.bool(a, "commEnable"));
        c.put("prepayEnable", Store.bool(a, "prepayEnable"));
        c.put("usableSiteIdList", strList(a.get("siteIds")));
        c.put("validFrom", now);
        c.put("validTo", Store.startOfDay(now + lng(a, "validDays", 30) * DAY) + DAY - 1000);
        s.coupons.add(c);
        return 3;
    }
}
