// Part of the backend stand-in (stubs/gateway): charging sites, their prices, plugs, surroundings,
// comments and favourites.
package gateway;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import static gateway.Store.strList;

final class SiteApi {

    private SiteApi() {
    }

    static void register(Gateway g) {
        g.route("v2/site/getSiteList", SiteApi::siteList);
        g.route("site/getSites", SiteApi::sitesByIds);
        g.route("v2/site/getSiteInfo", SiteApi::siteInfo);
        g.route("v2/site/getSitePriceList", SiteApi::priceList);
        g.route("v2/site/getSiteAroundInfo", SiteApi::around);
        g.route("v2/site/getFavorSiteList", SiteApi::favoriteList);
        g.route("v2/site/setFavorSite", SiteApi::setFavorite);
        g.route("v3/site/siteCommentTotal", SiteApi::commentTotal);
        g.route("v3/site/postList", SiteApi::commentList);
        g.route("v3/post/comment", SiteApi::postComment);
        g.route("site/charger/list", SiteApi::plugList);
        g.route("v2/iot/device/getPlugInfo", SiteApi::plugInfo);
        g.route("v2/iot/device/getPriceInfo", SiteApi::priceInfo);
        g.route("v2/iot/device/getPlugStatusBiList", SiteApi::plugStatusBi);
    }

    // ---------------------------------------------------------------- site lists

    /**
     * Sites filtered by the request (ids, keyword sk, status, scope, supply type, idle plug, parking
     * fee type, operator type, region, distance from geoNear), sorted as asked and paged by
     * start/size.
     */
    private static Object siteList(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.userOrNull();
        double[] origin = origin(req);
        Long maxDistance = maxDistance(req);
        List<String> ids = req.list("siteIdList");
        String sk = req.str("sk");
        List<String> statusList = req.list("statusList");
        List<String> scopeList = req.list("scopeList");
        List<String> supplyTypes = req.list("supplyTypeList");
        supplyTypes.addAll(req.list("styleFilterRange"));
        List<String> parkTypes = req.list("parkingFeeTypeList");
        List<String> bizTypes = req.list("bizTypeList");
        List<String> commIds = req.list("commIdList");
        Boolean enable = req.bool("enable");
        Boolean idlePlug = req.bool("filterIdlePlug");
        Boolean hlht = req.bool("includedHlhtSite");
        String province = req.str("provinceCode");
        String city = req.str("cityCode");
        String siteName = req.str("siteName");

        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> site : s.sites) {
            Map<String, Object> pos = Store.mapOf(site.get("position"));
            if (!ids.isEmpty() && !ids.contains(str(site, "id"))) {
                continue;
            }
            if (sk != null && !(contains(site, "siteName", sk) || contains(pos, "address", sk)
                    || contains(pos, "districtName", sk))) {
                continue;
            }
            if (siteName != null && !contains(site, "siteName", siteName)) {
                continue;
            }
            if (!statusList.isEmpty() ? !statusList.contains(str(site, "status"))
                    : Boolean.TRUE.equals(enable) && lng(site, "status", 0) == 1) {
                continue;
            }
            if (!scopeList.isEmpty() && !scopeList.contains(str(site, "scope"))) {
                continue;
            }
            if (!supplyTypes.isEmpty() && !hasSupplyType(s, site, supplyTypes)) {
                continue;
            }
            if (Boolean.TRUE.equals(idlePlug) && counts(s, site)[1] + counts(s, site)[3] == 0) {
                continue;
            }
            if (!parkTypes.isEmpty() && !parkTypes.contains(str(site, "parkFeeType"))) {
                continue;
            }
            if (!bizTypes.isEmpty() && !bizTypes.contains(String.valueOf(bizTypeCode(str(site, "bizType"))))) {
                continue;
            }
            if (Boolean.FALSE.equals(hlht) && "HLHT".equals(str(site, "bizType"))) {
                continue;
            }
            if (!commIds.isEmpty() && !commIds.contains(str(site, "commId"))) {
                continue;
            }
            if (province != null && !province.equals(str(pos, "provinceCode"))
                    || city != null && !city.equals(str(pos, "cityCode"))) {
                continue;
            }
            if (origin != null && maxDistance != null && maxDistance > 0 && distance(origin, pos) > maxDistance) {
                continue;
            }
            found.add(site);
        }
        sort(req, s, found, origin);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> site : req.pageByStart(found, 10)) {
            out.add(siteDto(req, site, user, origin));
        }
        return out;
    }

    private static boolean contains(Map<String, Object> m, String key, String part) {
        String v = str(m, key);
        return v != null && v.contains(part);
    }

    /** The point to measure from: geoNear{lat,lng} or top-level lat/lng. */
    private static double[] origin(Gateway.Req req) {
        Map<String, Object> geo = req.map("geoNear");
        Object lat = geo != null ? geo.get("lat") : req.params.get("lat");
        Object lng = geo != null ? geo.get("lng") : req.params.get("lng");
        try {
            if (lat != null && lng != null && !"null".equals(lat.toString()) && !lat.toString().isEmpty()) {
                return new double[]{Double.parseDouble(lat.toString()), Double.parseDouble(lng.toString())};
            }
        } catch (NumberFormatException ignored) {
            // an unreadable point means no distance filter
        }
        return null;
    }

    /** geoNear.distance (or top-level distance) in metres, or null. */
    private static Long maxDistance(Gateway.Req req) {
        Map<String, Object> geo = req.map("geoNear");
        Object d = geo != null ? geo.get("distance") : req.params.get("distance");
        try {
            return d == null || "null".equals(d.toString()) || d.toString().isEmpty() ? null : new BigDecimal(d.toString()).longValue();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void sort(Gateway.Req req, Store s, List<Map<String, Object>> sites, double[] origin) {
        Comparator<Map<String, Object>> byDistance = Comparator.comparingDouble(
                site -> origin == null ? 0 : distance(origin, Store.mapOf(site.get("position"))));
        Comparator<Map<String, Object>> order = origin != null ? byDistance : Comparator.comparing(site -> str(site, "id"));
        Object sorts = req.params.get("sorts");
        if (sorts instanceof List && !((List<?>) sorts).isEmpty()) {
            Map<String, Object> sortParam = Store.mapOf(((List<?>) sorts).get(0));
            List<String> columns = strList(sortParam.get("columns"));
            String column = columns.isEmpty() ? "" : columns.get(0);
            if ("curPrice".equals(column)) {
                order = Comparator.comparing(site -> Store.currentPrice(s.templateOf(site, null)));
            } else if ("distance".equals(column) || "position".equals(column)) {
                order = byDistance;
            }
            if ("desc".equalsIgnoreCase(str(sortParam, "order"))) {
                order = order.reversed();
            }
        }
        sites.sort(order);
    }

    /** Great-circle distance in metres from a point to a site position. */
    static double distance(double[] origin, Map<String, Object> pos) {
        double lat1 = Math.toRadians(origin[0]);
        double lat2 = Math.toRadians(dec(pos, "lat").doubleValue());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(dec(pos, "lng").doubleValue() - origin[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static int bizTypeCode(String bizType) {
        if ("SELF".equals(bizType)) {
            return 1;
        } else if ("HLHT".equals(bizType)) {
            return 3;
        }
        return 2;
    }

    private static boolean hasSupplyType(Store s, Map<String, Object> site, List<String> types) {
        for (Map<String, Object> plug : s.plugsOf(site)) {
            if (types.contains(str(plug, "supplyType"))) {
                return true;
            }
        }
        return false;
    }

    /** {acTotal, acIdle, dcTotal, dcIdle} of a site. */
    static long[] counts(Store s, Map<String, Object> site) {
        long[] c = new long[4];
        for (Map<String, Object> plug : s.plugsOf(site)) {
            int base = "AC".equals(str(plug, "supplyType")) ? 0 : 2;
            c[base]++;
            if ("IDLE".equals(str(plug, "status"))) {
                c[base + 1]++;
            }
        }
        return c;
    }

    /** A site as the app's SiteDto. */
    static Map<String, Object> siteDto(Gateway.Req req, Map<String, Object> site, Map<String, Object> user, double[] origin) {
        Store s = req.store;
        Map<String, Object> comm = s.commercial(site.get("commId"));
        Map<String, Object> pos = Store.mapOf(site.get("position"));
        Map<String, Object> template = s.templateOf(site, null);
        long[] c = counts(s, site);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", str(site, "id"));
        out.put("siteName", str(site, "siteName"));
        out.put("status", lng(site, "status", 2));
        out.put("type", lng(site, "type", 1));
        out.put("scope", lng(site, "scope", 1));
        out.put("bizType", str(site, "bizType"));
        out.put("bizName", comm == null ? null : str(comm, "name"));
        out.put("commId", site.get("commId"));
        out.put("payChannelTypes", strList(site.get("payChannelTypes")));
        out.put("unit", str(site, "unit"));
        out.put("chargePrice", chargePrice(template));
        out.put("curPrice", Store.currentPrice(template).setScale(4, RoundingMode.HALF_UP).toPlainString());
        out.put("favor", user == null ? null : strList(user.get("favorSites")).contains(str(site, "id")));
        out.put("parkFeeType", str(site, "parkFeeType"));
        out.put("parkFeeDesc", str(site, "parkFeeDesc"));
        out.put("parkFee", str(site, "parkFee"));
        out.put("workTimeWorkDay", str(site, "workTimeWorkDay"));
        out.put("workTimeHoliday", str(site, "workTimeHoliday"));
        out.put("phone", str(site, "phone"));
        out.put("distance", origin == null ? null : String.valueOf(Math.round(distance(origin, pos))));
        Map<String, Object> position = new LinkedHashMap<>(pos);
        out.put("position", position);
        out.put("serviceInfo", str(site, "serviceInfo"));
        out.put("acTotal", c[0]);
        out.put("acIdle", c[1]);
        out.put("dcTotal", c[2]);
        out.put("dcIdle", c[3]);
        List<Object> images = new ArrayList<>();
        for (String name : strList(site.get("images"))) {
            images.add(req.url(name));
        }
        out.put("images", images);
        out.put("parkCouponEnable", Store.bool(site, "parkCouponEnable"));
        out.put("activityAllList", CardVinCouponApi.activitiesOf(req, site, user));
        out.put("userScoreSettingList", scoreCfgs(s, site, user));
        out.put("invoicedValid", 1);
        out.put("invoiceDesc", str(site, "invoiceDesc"));
        out.put("forbiddenClient", "");
        return out;
    }

    /** The member scheme of the site's commercial with the user's current level (UserScoreCfgDto). */
    private static List<Object> scoreCfgs(Store s, Map<String, Object> site, Map<String, Object> user) {
        List<Object> out = new ArrayList<>();
        if (user == null) {
            return out;
        }
        for (Map<String, Object> setting : s.scoreSettings) {
            if (!Objects.equals(str(setting, "commId"), str(site, "commId")) || !Store.bool(setting, "enable")) {
                continue;
            }
            Map<String, Object> us = s.userScore(lng(user, "id", 0), setting.get("id"));
            if (us == null) {
                continue;
            }
            Map<String, Object> level = Store.levelFor(setting, lng(us, "score", 0));
            Map<String, Object> cfg = new LinkedHashMap<>();
            cfg.put("name", str(setting, "name"));
            cfg.put("discountType", str(setting, "discountType"));
            cfg.put("status", "ENABLE");
            cfg.put("currentLevel", levelDto(level));
            out.add(cfg);
        }
        return out;
    }

    static Map<String, Object> levelDto(Map<String, Object> level) {
        if (level == null) {
            return null;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("level", lng(level, "level", 0));
        out.put("name", str(level, "name"));
        out.put("minScore", lng(level, "minScore", 0));
        out.put("discount", dec(level, "discount"));
        return out;
    }

    /** A price template as ChargePrice / Price (itemList of periods, prices in yuan per kWh). */
    static Map<String, Object> chargePrice(Map<String, Object> template) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", str(template, "code"));
        out.put("code", str(template, "code"));
        out.put("name", str(template, "name"));
        out.put("templateType", str(template, "templateType"));
        out.put("enable", "true");
        out.put("version", "1");
        List<Object> items = new ArrayList<>();
        int i = 0;
        for (Map<String, Object> item : maps(template.get("itemList"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("code", str(template, "code") + "-" + (++i));
            row.put("category", str(item, "category"));
            row.put("startTime", str(item, "startTime"));
            row.put("endTime", str(item, "endTime"));
            row.put("elecPrice", dec(item, "elecPrice"));
            row.put("servPrice", dec(item, "servPrice"));
            items.add(row);
        }
        out.put("itemList", items);
        return out;
    }

    private static Object sitesByIds(Gateway.Req req) {
        List<String> ids = req.list("list");
        if (ids.isEmpty()) {
            ids = req.list("siteIdList");
        }
        Map<String, Object> user = req.userOrNull();
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> site = req.store.site(id);
            if (site != null) {
                out.add(oldSiteDto(req, site, user));
            }
        }
        return out;
    }

    /** A site in the older list's shape (bean.Charg): flat address, "lat,lng", images as {url}, device counts. */
    private static Map<String, Object> oldSiteDto(Gateway.Req req, Map<String, Object> site, Map<String, Object> user) {
        Map<String, Object> dto = siteDto(req, site, user, null);
        Map<String, Object> pos = Store.mapOf(site.get("position"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("siteId", dto.get("id"));
        out.put("siteName", dto.get("siteName"));
        out.put("cityName", str(pos, "cityName"));
        out.put("areaName", str(pos, "districtName"));
        out.put("address", str(pos, "address"));
        out.put("location", str(pos, "lat") + "," + str(pos, "lng"));
        out.put("currentPrice", dto.get("curPrice"));
        List<Object> images = new ArrayList<>();
        for (Object url : (List<?>) dto.get("images")) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("url", url);
            images.add(image);
        }
        out.put("images", images);
        out.put("scope", String.valueOf(dto.get("scope")));
        out.put("parkFeeType", dto.get("parkFeeType"));
        out.put("serviceWorkdayTime", dto.get("workTimeWorkDay"));
        out.put("serviceHolidayTime", dto.get("workTimeHoliday"));
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("chargerCountOfAc", String.valueOf(dto.get("acTotal")));
        count.put("chargerCountOfDc", String.valueOf(dto.get("dcTotal")));
        count.put("freeGunOfAc", String.valueOf(dto.get("acIdle")));
        count.put("freeGunOfDc", String.valueOf(dto.get("dcIdle")));
        out.put("deviceCount", count);
        return out;
    }

    static Map<String, Object> needSite(Gateway.Req req) {
        Map<String, Object> site = req.store.site(req.need("siteId", "场站ID"));
        if (site == null) {
            throw new Gateway.ApiError(404, "场站不存在");
        }
        return site;
    }

    private static Object siteInfo(Gateway.Req req) {
        return siteDto(req, needSite(req), req.userOrNull(), origin(req));
    }

    private static Object priceList(Gateway.Req req) {
        Map<String, Object> site = needSite(req);
        List<Object> out = new ArrayList<>();
        for (String code : strList(site.get("priceCodes"))) {
            Map<String, Object> t = req.store.template(code);
            if (t != null) {
                out.add(chargePrice(t));
            }
        }
        return out;
    }

    /** Places around a site of one type (FOOD, STORE, CARREPAIR), paged by page/size. */
    private static Object around(Gateway.Req req) {
        Map<String, Object> site = needSite(req);
        String type = req.str("aroundType");
        Map<String, Object> pos = Store.mapOf(site.get("position"));
        double[] sitePoint = {dec(pos, "lat").doubleValue(), dec(pos, "lng").doubleValue()};
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> place : maps(site.get("around"))) {
            if (type == null || type.equalsIgnoreCase(str(place, "type"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", str(place, "title"));
                row.put("address", str(place, "address"));
                row.put("type", str(place, "type"));
                Map<String, Object> location = new LinkedHashMap<>();
                location.put("lat", dec(place, "lat"));
                location.put("lng", dec(place, "lng"));
                row.put("location", location);
                row.put("_distance", Math.round(distance(sitePoint, place)));
                found.add(row);
            }
        }
        found.sort(Comparator.comparingLong(r -> lng(r, "_distance", 0)));
        long size = req.lng("size", 10);
        long page = Math.max(1, req.lng("page", 1));
        return Gateway.Req.slice(found, (page - 1) * size, size);
    }

    private static Object favoriteList(Gateway.Req req) {
        Map<String, Object> user = req.user();
        List<String> favorites = strList(user.get("favorSites"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (String id : favorites) {
            Map<String, Object> site = req.store.site(id);
            if (site != null && !(Boolean.TRUE.equals(req.bool("enable")) && lng(site, "status", 0) == 1)) {
                found.add(site);
            }
        }
        double[] origin = origin(req);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> site : req.pageByStart(found, 10)) {
            out.add(siteDto(req, site, user, origin));
        }
        return out;
    }

    private static Object setFavorite(Gateway.Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> site = needSite(req);
        List<String> favorites = strList(user.get("favorSites"));
        String id = str(site, "id");
        favorites.remove(id);
        if (!Boolean.FALSE.equals(req.bool("favor"))) {
            favorites.add(id);
        }
        user.put("favorSites", favorites);
        return null;
    }

    // ---------------------------------------------------------------- comments

    private static List<Map<String, Object>> commentsOf(Store s, String siteId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.comments) {
            if (siteId.equals(str(c, "siteId")) && !Boolean.FALSE.equals(c.get("open"))) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparingLong((Map<String, Object> c) -> lng(c, "createTime", 0)).reversed());
        return out;
    }

    /** Counts of a site's comments by level: good (4-5), normal (3), poor (1-2). */
    private static Object commentTotal(Gateway.Req req) {
        Map<String, Object> site = needSite(req);
        List<Map<String, Object>> list = commentsOf(req.store, str(site, "id"));
        long good = list.stream().filter(c -> lng(c, "level", 0) >= 4).count();
        long normal = list.stream().filter(c -> lng(c, "level", 0) == 3).count();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("siteId", str(site, "id"));
        out.put("commentTotal", (long) list.size());
        out.put("goodCnt", good);
        out.put("normalCnt", normal);
        out.put("poorCnt", list.size() - good - normal);
        return out;
    }

    private static Object commentList(Gateway.Req req) {
        Map<String, Object> site = needSite(req);
        List<String> levels = req.list("levelList");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : commentsOf(req.store, str(site, "id"))) {
            if (levels.isEmpty() || levels.contains(str(c, "level"))) {
                found.add(c);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : req.pageByStart(found, 10)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", c.get("id"));
            row.put("siteId", str(c, "siteId"));
            row.put("orderNo", str(c, "orderNo"));
            row.put("cusPhone", Store.maskPhone(str(c, "cusPhone")));
            row.put("level", lng(c, "level", 5));
            row.put("cusContent", str(c, "cusContent"));
            row.put("replyContent", str(c, "replyContent"));
            row.put("createTime", Store.fmt(c.get("createTime")));
            out.add(row);
        }
        return out;
    }

    /** A comment on a paid order of the user; stored with the order's site. */
    private static Object postComment(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        Map<String, Object> order = s.order(req.need("orderNo", "订单号"));
        if (order == null || lng(order, "userId", 0) != lng(user, "id", -1)) {
            throw new Gateway.ApiError(404, "订单不存在");
        }
        if (lng(order, "status", 0) != 2000) {
            throw new Gateway.ApiError(409, "订单支付完成后才能评价");
        }
        if (!"UNKNOWN".equals(str(order, "cusPostStatus"))) {
            throw new Gateway.ApiError(409, "该订单已评价");
        }
        long level = req.lng("level", 0);
        if (level < 1 || level > 5) {
            throw new Gateway.ApiError(400, "请选择评分");
        }
        String content = req.str("cusContent");
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("id", s.nextId());
        comment.put("siteId", str(order, "siteId"));
        comment.put("orderNo", str(order, "orderNo"));
        comment.put("uid", lng(user, "id", 0));
        comment.put("cusPhone", str(user, "phone"));
        comment.put("level", level);
        comment.put("cusContent", content);
        comment.put("open", true);
        comment.put("createTime", Store.now());
        s.comments.add(comment);
        order.put("level", level);
        order.put("cusContent", content);
        order.put("cusPostStatus", "SUBMITTED");
        return null;
    }

    // ---------------------------------------------------------------- plugs

    /** A site's plugs as PlugDto, paged by _index/_size. */
    private static Object plugList(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> site = needSite(req);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> plug : req.pageByIndex(s.plugsOf(site), 50)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("evseId", str(plug, "evseNo"));
            row.put("evseName", str(plug, "evseName"));
            row.put("plugId", str(plug, "plugId"));
            row.put("plugNo", str(plug, "plugNo"));
            row.put("plugName", str(plug, "plugName"));
            row.put("power", lng(plug, "power", 0));
            row.put("evsePower", lng(plug, "power", 0));
            row.put("status", str(plug, "status"));
            row.put("supplyType", str(plug, "supplyType"));
            row.put("soc", ChargeApi.socOfPlug(s, plug));
            row.put("maxV", dec(plug, "maxV"));
            row.put("minV", dec(plug, "minV"));
            row.put("maxA", dec(plug, "maxA"));
            row.put("minA", dec(plug, "minA"));
            row.put("priceItemList", chargePrice(s.templateOf(site, plug)).get("itemList"));
            out.add(row);
        }
        return out;
    }

    static Map<String, Object> needPlug(Gateway.Req req) {
        Map<String, Object> plug = req.store.plugByNoOrQr(req.str("plugNo"), req.str("qrCode"));
        if (plug == null) {
            throw new Gateway.ApiError(404, "未找到该充电枪，请核对枪号后重试");
        }
        return plug;
    }

    private static Object plugInfo(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> plug = needPlug(req);
        Map<String, Object> site = s.site(plug.get("siteId"));
        Map<String, Object> comm = s.commercial(site.get("commId"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("plugNo", str(plug, "plugNo"));
        out.put("name", str(plug, "plugName"));
        out.put("evseNo", str(plug, "evseNo"));
        out.put("evseName", str(plug, "evseName"));
        out.put("status", str(plug, "status"));
        out.put("supplyType", str(plug, "supplyType"));
        out.put("power", lng(plug, "power", 0));
        out.put("connSupport", true);
        out.put("constantCharge", false);
        out.put("siteId", str(site, "id"));
        out.put("siteName", str(site, "siteName"));
        out.put("siteCommId", site.get("commId"));
        out.put("siteCommName", comm == null ? null : str(comm, "name"));
        out.put("price", chargePrice(s.templateOf(site, plug)));
        return out;
    }

    private static Object priceInfo(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> plug = s.plugByNoOrQr(req.str("plugNo"), req.str("qrCode"));
        Map<String, Object> template = s.template(req.str("priceCode"));
        if (template == null) {
            if (plug == null) {
                throw new Gateway.ApiError(404, "未找到计费信息");
            }
            template = s.templateOf(s.site(plug.get("siteId")), plug);
        }
        return chargePrice(template);
    }

    private static Object plugStatusBi(Gateway.Req req) {
        Store s = req.store;
        List<Object> out = new ArrayList<>();
        for (String id : req.list("siteIdList")) {
            Map<String, Object> site = s.site(id);
            if (site == null) {
                continue;
            }
            long[] c = counts(s, site);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("siteId", id);
            row.put("acTotal", c[0]);
            row.put("acIdle", c[1]);
            row.put("dcTotal", c[2]);
            row.put("dcIdle", c[3]);
            out.add(row);
        }
        return out;
    }
}
