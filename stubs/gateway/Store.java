// Part of the backend stand-in (stubs/gateway): the in-memory state, seeded from seed.json, and the
// rules that change it (charging sessions, fees by time of day, payments, accounts).
package gateway;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * All state of the stand-in. Entities are JSON-like maps; money is held in fen (1/100 yuan),
 * prices per kWh in yuan, times in epoch milliseconds. Callers hold the store's lock.
 */
final class Store {

    static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long MINUTE = 60_000L;
    private static final long DAY = 24 * 60 * MINUTE;
    /** How long an invoice application stays "applying" before the review rule decides it. */
    static final long INVOICE_REVIEW_MILLIS = 3_000L;
    /** An order waiting for its prepayment (status 0) is cancelled after this long. */
    static final long PAY_TIMEOUT_MILLIS = 15 * MINUTE;

    final SecureRandom random = new SecureRandom();

    Map<String, Object> config;
    List<Map<String, Object>> priceTemplates;
    List<Map<String, Object>> commercials;
    List<Map<String, Object>> sites;
    List<Map<String, Object>> users;
    List<Map<String, Object>> commAccounts;
    List<Map<String, Object>> corpAccounts;
    List<Map<String, Object>> scoreSettings;
    List<Map<String, Object>> userScores;
    List<Map<String, Object>> couponActivities;
    List<Map<String, Object>> coupons;
    List<Map<String, Object>> cards;
    List<Map<String, Object>> vins;
    List<Map<String, Object>> bankCards;
    List<Map<String, Object>> invoiceModels;
    List<Map<String, Object>> invoiceRecords;
    List<Map<String, Object>> deposits;
    List<Map<String, Object>> orders;
    List<Map<String, Object>> comments;
    final List<Map<String, Object>> walletLogs = new ArrayList<>();
    final List<Map<String, Object>> refunds = new ArrayList<>();
    final List<Map<String, Object>> faultReports = new ArrayList<>();

    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Long> smsTimes = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, Long> idempotentTokens = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> uploadTypes = new HashMap<>();
    private long idSeq = 90_000;

    static Store load(String seedPath) {
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("[gateway] seed file not readable: " + seedPath
                    + " (set -Dgateway.seed=PATH)", e);
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> seed = (Map<String, Object>) Json.parse(text);
        Store s = new Store();
        s.config = mapOf(seed.get("config"));
        s.priceTemplates = maps(seed.get("priceTemplates"));
        s.commercials = maps(seed.get("commercials"));
        s.sites = maps(seed.get("sites"));
        s.users = maps(seed.get("users"));
        s.commAccounts = maps(seed.get("commAccounts"));
        s.corpAccounts = maps(seed.get("corpAccounts"));
        s.scoreSettings = maps(seed.get("scoreSettings"));
        s.userScores = maps(seed.get("userScores"));
        s.couponActivities = maps(seed.get("couponActivities"));
        s.coupons = maps(seed.get("coupons"));
        s.cards = maps(seed.get("cards"));
        s.vins = maps(seed.get("vins"));
        s.bankCards = maps(seed.get("bankCards"));
        s.invoiceModels = maps(seed.get("invoiceModels"));
        s.invoiceRecords = maps(seed.get("invoiceRecords"));
        s.deposits = maps(seed.get("deposits"));
        s.orders = maps(seed.get("orders"));
        s.comments = maps(seed.get("comments"));
        s.resolveSeedTimes();
        return s;
    }

    // ---------------------------------------------------------------- seed times and history

    /**
     * The seed gives times relative to the start ("daysAgo", "minutesAgo", "validDays" ...), so the
     * data stays current. They become epoch millis here; finished seed orders get their fees and
     * time divisions from their site's prices, and the wallet history is built from the seed's
     * paid deposits and paid orders.
     */
    private void resolveSeedTimes() {
        long now = now();
        for (Map<String, Object> site : sites) {
            for (Map<String, Object> plug : maps(site.get("plugs"))) {
                plug.put("siteId", site.get("id"));
            }
        }
        for (Map<String, Object> c : coupons) {
            c.put("validFrom", now - lng(c, "validFromDaysAgo", 0) * DAY);
            c.put("validTo", now + lng(c, "validToDaysAhead", 30) * DAY);
            if (c.get("useDaysAgo") != null) {
                c.put("useTime", now - lng(c, "useDaysAgo", 0) * DAY);
            }
        }
        for (Map<String, Object> a : couponActivities) {
            a.put("timeFrom", now - lng(a, "fromDaysAgo", 0) * DAY);
            a.put("timeTo", now + lng(a, "toDaysAhead", 30) * DAY);
        }
        for (Map<String, Object> s : scoreSettings) {
            s.put("startTime", startOfDay(now - lng(s, "startDaysAgo", 0) * DAY));
            s.put("endTime", startOfDay(now + lng(s, "endDaysAhead", 365) * DAY));
        }
        for (Map<String, Object> a : commAccounts) {
            a.put("expireTime", startOfDay(now + lng(a, "expireDaysAhead", 365) * DAY));
        }
        for (Map<String, Object> d : deposits) {
            d.put("createTime", now - lng(d, "daysAgo", 0) * DAY);
        }
        for (Map<String, Object> c : comments) {
            c.put("createTime", now - lng(c, "daysAgo", 0) * DAY);
        }
        for (Map<String, Object> card : cards) {
            card.putIfAbsent("status", "ACTIVE");
        }
        for (Map<String, Object> card : bankCards) {
            card.putIfAbsent("createTime", now - 30 * DAY);
        }
        for (Map<String, Object> o : orders) {
            long start = now - lng(o, "startMinutesAgo", 60) * MINUTE;
            long stop = start + lng(o, "minutes", 30) * MINUTE;
            o.put("createTime", start);
            o.put("startTime", start);
            BigDecimal kwh = dec(o, "kwh");
            o.put("powerKw", kwh.multiply(BigDecimal.valueOf(60)).divide(BigDecimal.valueOf(lng(o, "minutes", 30)), 6, RoundingMode.HALF_UP));
            o.putIfAbsent("invoicedId", "0");
            o.putIfAbsent("cusPostStatus", o.get("level") == null ? "UNKNOWN" : "SUBMITTED");
            o.putIfAbsent("startType", 52);
            o.putIfAbsent("frozen", 0L);
            settleUsage(o, stop);
            o.put("orderStatus2", "STOP");
            long status = lng(o, "status", 2000);
            o.put("status", status);
            Map<String, Object> coupon = find(coupons, "id", o.get("couponId"));
            if (coupon != null) {
                o.put("couponAmount", lng(coupon, "amount", 0));
            }
            if (status == 2000) {
                o.put("payStatus", 3);
                o.put("paidAmount", payable(o, coupon));
                o.put("payTime", stop + MINUTE);
            } else {
                o.put("payStatus", 1);
            }
        }
        for (Map<String, Object> r : invoiceRecords) {
            r.put("createTime", now - lng(r, "daysAgo", 0) * DAY);
            long amount = 0;
            for (String orderNo : strList(r.get("orderNos"))) {
                Map<String, Object> o = order(orderNo);
                if (o != null) {
                    amount += lng(o, "paidAmount", 0);
                    if (!"AUDIT_FAILED".equals(str(r, "status"))) {
                        o.put("invoicedId", str(r, "id"));
                    }
                }
            }
            r.put("invoiceAmount", amount);
            if ("COMPLETED".equals(str(r, "status"))) {
                r.putIfAbsent("invoiceDate", r.get("createTime"));
            }
        }
        List<Map<String, Object>> history = new ArrayList<>();
        for (Map<String, Object> d : deposits) {
            if ("PAID".equals(str(d, "status"))) {
                Map<String, Object> log = log(lng(d, "userId", 0), str(d, "accountType"), str(d, "accountId"), str(d, "orderNo"),
                        lng(d, "amount", 0) + lng(d, "freeAmount", 0), "RECHARGE", "充值", lng(d, "createTime", now));
                history.add(log);
            }
        }
        for (Map<String, Object> o : orders) {
            if (lng(o, "status", 0) == 2000) {
                history.add(log(lng(o, "userId", 0), str(o, "accountType"), str(o, "accountId"), str(o, "orderNo"),
                        lng(o, "paidAmount", 0), "PAY_ORDER", "充电消费", lng(o, "payTime", now)));
            }
        }
        walletLogs.clear();
        history.sort(Comparator.comparingLong(l -> lng(l, "time", 0)));
        walletLogs.addAll(history);
    }

    // ---------------------------------------------------------------- ids, times, lookups

    static long now() {
        return System.currentTimeMillis();
    }

    long nextId() {
        return ++idSeq;
    }

    String newOrderNo(String prefix) {
        return prefix + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(LocalDateTime.now(ZONE))
                + String.format("%04d", random.nextInt(10_000));
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String fmt(Object millis) {
        if (!(millis instanceof Number)) {
            return null;
        }
        return DATE_TIME.format(Instant.ofEpochMilli(((Number) millis).longValue()).atZone(ZONE));
    }

    static String seconds(Object millis) {
        return millis instanceof Number ? String.valueOf(((Number) millis).longValue() / 1000) : null;
    }

    static long startOfDay(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate().atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    static int monthOf(long millis, int[] yearOut) {
        LocalDate d = Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate();
        yearOut[0] = d.getYear();
        return d.getMonthValue();
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        if (value == null) {
            return null;
        }
        String wanted = value.toString();
        for (Map<String, Object> m : list) {
            Object v = m.get(key);
            if (v != null && v.toString().equals(wanted)) {
                return m;
            }
        }
        return null;
    }

    Map<String, Object> userByToken(String token) {
        Long userId = tokens.get(token);
        return userId == null ? null : find(users, "id", userId);
    }

    Map<String, Object> userByPhone(String phone) {
        return find(users, "phone", phone);
    }

    Map<String, Object> user(Object id) {
        return find(users, "id", id);
    }

    Map<String, Object> site(Object id) {
        return find(sites, "id", id);
    }

    Map<String, Object> commercial(Object id) {
        return find(commercials, "id", id);
    }

    Map<String, Object> order(Object orderNo) {
        return find(orders, "orderNo", orderNo);
    }

    List<Map<String, Object>> plugsOf(Map<String, Object> site) {
        return maps(site.get("plugs"));
    }

    Map<String, Object> plug(String plugNo) {
        if (plugNo == null) {
            return null;
        }
        for (Map<String, Object> site : sites) {
            Map<String, Object> plug = find(plugsOf(site), "plugNo", plugNo);
            if (plug != null) {
                return plug;
            }
        }
        return null;
    }

    /**
     * The plug a scanned QR code or typed number names: its plugNo, its own qrCode, or a QR text
     * that carries a known plug number.
     */
    Map<String, Object> plugByNoOrQr(String plugNo, String qrCode) {
        Map<String, Object> plug = plug(plugNo);
        if (plug != null || qrCode == null) {
            return plug;
        }
        for (Map<String, Object> site : sites) {
            for (Map<String, Object> p : plugsOf(site)) {
                if (qrCode.equals(str(p, "qrCode")) || qrCode.contains(str(p, "plugNo"))) {
                    return p;
                }
            }
        }
        return null;
    }

    Map<String, Object> template(Object code) {
        return find(priceTemplates, "code", code);
    }

    /** The price template a plug charges by (its priceCode, else the site's first template). */
    Map<String, Object> templateOf(Map<String, Object> site, Map<String, Object> plug) {
        Map<String, Object> t = plug == null ? null : template(plug.get("priceCode"));
        if (t == null) {
            List<String> codes = strList(site.get("priceCodes"));
            t = codes.isEmpty() ? priceTemplates.get(0) : template(codes.get(0));
        }
        return t;
    }

    /** The price period of a template that covers the minute of the day. */
    static Map<String, Object> periodAt(Map<String, Object> template, int minuteOfDay) {
        List<Map<String, Object>> items = maps(template.get("itemList"));
        for (Map<String, Object> item : items) {
            if (hhmm(str(item, "startTime")) <= minuteOfDay && minuteOfDay < hhmm(str(item, "endTime"))) {
                return item;
            }
        }
        return items.get(0);
    }

    static int hhmm(String s) {
        return Integer.parseInt(s.substring(0, 2)) * 60 + Integer.parseInt(s.substring(2, 4));
    }

    static int minuteOfDay(long millis) {
        LocalDateTime t = Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDateTime();
        return t.getHour() * 60 + t.getMinute();
    }

    /** elecPrice + servPrice of the period now, in yuan per kWh. */
    static BigDecimal currentPrice(Map<String, Object> template) {
        Map<String, Object> p = periodAt(template, minuteOfDay(now()));
        return dec(p, "elecPrice").add(dec(p, "servPrice"));
    }

    static String categoryTag(String category) {
        if ("PRICE_TAG_JIAN".equals(category)) {
            return "1";
        } else if ("PRICE_TAG_FENG".equals(category)) {
            return "2";
        } else if ("PRICE_TAG_PING".equals(category)) {
            return "3";
        }
        return "4";
    }

    // ---------------------------------------------------------------- charging arithmetic

    /**
     * Energy and fees of an order from its start to {@code until}: the plug's power over the time,
     * split at the price periods of the plug's template. Fills kwh, elecOriginFee, servOriginFee
     * (fen) and the time divisions into {@code target}.
     */
    void usage(Map<String, Object> order, long until, Map<String, Object> target) {
        Map<String, Object> site = site(order.get("siteId"));
        Map<String, Object> plug = plug(str(order, "plugNo"));
        Map<String, Object> template = template(order.get("priceCode"));
        if (template == null) {
            template = templateOf(site, plug);
        }
        BigDecimal power = dec(order, "powerKw");
        long start = lng(order, "startTime", until);
        List<Map<String, Object>> divisions = new ArrayList<>();
        BigDecimal kwhTotal = BigDecimal.ZERO;
        long t = start;
        Map<String, Object> current = null;
        while (t < until) {
            int minute = minuteOfDay(t);
            Map<String, Object> item = periodAt(template, minute);
            long dayStart = startOfDay(t);
            long boundary = dayStart + hhmm(str(item, "endTime")) * MINUTE;
            if (boundary <= t) {
                boundary = t + MINUTE;
            }
            long end = Math.min(boundary, until);
            BigDecimal kwh = power.multiply(BigDecimal.valueOf(end - t)).divide(BigDecimal.valueOf(3_600_000L), 9, RoundingMode.HALF_UP);
            if (current == null || current.get("item") != item) {
                current = new LinkedHashMap<>();
                current.put("item", item);
                current.put("startTime", t);
                current.put("kwh", BigDecimal.ZERO);
                divisions.add(current);
            }
            current.put("stopTime", end);
            current.put("kwh", ((BigDecimal) current.get("kwh")).add(kwh));
            kwhTotal = kwhTotal.add(kwh);
            t = end;
        }
        // the order's fees are the sum of its periods' fees, so the fee breakdown adds up
        long elecFee = 0;
        long servFee = 0;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : divisions) {
            @SuppressWarnings("unchecked")
            Map<String, Object> item = (Map<String, Object>) d.get("item");
            BigDecimal kwh = (BigDecimal) d.get("kwh");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("startTime", d.get("startTime"));
            row.put("stopTime", d.get("stopTime"));
            row.put("category", item.get("category"));
            row.put("kwh", kwh.setScale(3, RoundingMode.HALF_UP));
            row.put("elecUnit", dec(item, "elecPrice"));
            row.put("servUnit", dec(item, "servPrice"));
            row.put("elecFee", fen(kwh.multiply(dec(item, "elecPrice"))));
            row.put("servFee", fen(kwh.multiply(dec(item, "servPrice"))));
            elecFee += lng(row, "elecFee", 0);
            servFee += lng(row, "servFee", 0);
            out.add(row);
        }
        target.put("kwh", kwhTotal.setScale(3, RoundingMode.HALF_UP));
        target.put("elecOriginFee", elecFee);
        target.put("servOriginFee", servFee);
        target.put("divisions", out);
    }

    /** Fixes the final energy and fees of a stopped order, with the member score discount. */
    void settleUsage(Map<String, Object> order, long stop) {
        order.put("stopTime", stop);
        usage(order, stop, order);
        Map<String, Object> site = site(order.get("siteId"));
        BigDecimal discount = scoreDiscount(lng(order, "userId", 0), site == null ? null : site.get("commId"));
        long servOrigin = lng(order, "servOriginFee", 0);
        long score = 0;
        if (discount != null) {
            score = fen(yuan(servOrigin).multiply(BigDecimal.TEN.subtract(discount)).divide(BigDecimal.TEN, 6, RoundingMode.HALF_UP));
            order.put("servFeeDiscount", discount);
        }
        order.put("scoreAmount", score);
    }

    /** The total fee after the score discount, less the coupon, never below zero (fen). */
    long payable(Map<String, Object> order, Map<String, Object> coupon) {
        long total = lng(order, "elecOriginFee", 0) + lng(order, "servOriginFee", 0) - lng(order, "scoreAmount", 0);
        if (coupon != null) {
            total -= lng(coupon, "amount", 0);
        }
        return Math.max(0, total);
    }

    long feeAt(Map<String, Object> order, long at) {
        Map<String, Object> u = new HashMap<>();
        usage(order, at, u);
        return lng(u, "elecOriginFee", 0) + lng(u, "servOriginFee", 0);
    }

    BigDecimal kwhAt(Map<String, Object> order, long at) {
        return dec(order, "powerKw").multiply(BigDecimal.valueOf(Math.max(0, at - lng(order, "startTime", at))))
                .divide(BigDecimal.valueOf(3_600_000L), 6, RoundingMode.HALF_UP);
    }

    /** The SOC (percent) of a DC session at a time, or null for AC. */
    Integer socAt(Map<String, Object> order, long at) {
        if (order.get("startSoc") == null) {
            return null;
        }
        BigDecimal battery = dec(order, "batteryKwh");
        int soc = (int) lng(order, "startSoc", 0)
                + kwhAt(order, at).multiply(BigDecimal.valueOf(100)).divide(battery, 0, RoundingMode.DOWN).intValue();
        return Math.min(100, soc);
    }

    /**
     * Ends the sessions that ran out: a full battery, or a fee that reached the amount frozen for
     * the order; cancels orders whose prepayment never came; decides invoice applications that
     * waited long enough. Runs before every call, so the state is current when read.
     */
    void refreshCharging() {
        long now = now();
        for (Map<String, Object> order : new ArrayList<>(orders)) {
            if (lng(order, "status", -1) == 0 && now - lng(order, "createTime", now) > PAY_TIMEOUT_MILLIS) {
                order.put("status", 100L);
                order.put("orderStatus2", "CANCEL");
                order.put("stopReason", "支付超时，订单已取消");
                for (Map<String, Object> d : deposits) {
                    if (Objects.equals(str(order, "orderNo"), str(d, "chargeOrderNo")) && "UNPAID".equals(str(d, "status"))) {
                        d.put("status", "CANCEL");
                    }
                }
                continue;
            }
            if (lng(order, "status", 0) != 200) {
                continue;
            }
            long start = lng(order, "startTime", now);
            long stopAt = Long.MAX_VALUE;
            String reason = null;
            if (order.get("startSoc") != null) {
                BigDecimal needKwh = dec(order, "batteryKwh").multiply(BigDecimal.valueOf(100 - lng(order, "startSoc", 0)))
                        .divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP);
                long fullAt = start + needKwh.multiply(BigDecimal.valueOf(3_600_000L))
                        .divide(dec(order, "powerKw"), 0, RoundingMode.UP).longValue();
                if (fullAt <= now) {
                    stopAt = fullAt;
                    reason = "电池已充满";
                }
            }
            long limit = lng(order, "frozen", 0);
            if (limit > 0 && feeAt(order, Math.min(now, stopAt)) >= limit) {
                long lo = start;
                long hi = Math.min(now, stopAt);
                while (hi - lo > 1000) {
                    long mid = (lo + hi) / 2;
                    if (feeAt(order, mid) >= limit) {
                        hi = mid;
                    } else {
                        lo = mid;
                    }
                }
                stopAt = hi;
                reason = "余额不足";
            }
            if (reason != null) {
                finish(order, stopAt, reason);
            }
        }
        for (Map<String, Object> record : invoiceRecords) {
            if ("PROCESSING".equals(str(record, "status")) && now - lng(record, "createTime", now) >= INVOICE_REVIEW_MILLIS) {
                InvoiceApi.review(this, record);
            }
        }
    }

    /**
     * Stops a session: fixes its fees, frees the plug and the frozen amount, then pays it as the
     * account type says: CREDIT is billed to the credit account, PREPAY from the prepayment (the
     * rest is refunded), PERSONAL and COMMERCIAL are left to pay (800).
     */
    void finish(Map<String, Object> order, long stop, String reason) {
        settleUsage(order, stop);
        order.put("stopReason", reason);
        order.put("orderStatus2", "STOP");
        Map<String, Object> plug = plug(str(order, "plugNo"));
        if (plug != null && "BUSY".equals(str(plug, "status"))) {
            plug.put("status", "IDLE");
        }
        Map<String, Object> account = account(order);
        if (account != null && lng(order, "frozen", 0) > 0) {
            account.put("frozen", Math.max(0, lng(account, "frozen", 0) - lng(order, "frozen", 0)));
        }
        String type = str(order, "accountType");
        long fee = payable(order, null);
        if ("CREDIT".equals(type) && account != null) {
            account.put("used", lng(account, "used", 0) + fee);
            markPaid(order, null, fee, stop);
        } else if ("PREPAY".equals(type) && lng(order, "prepaid", 0) >= fee) {
            long rest = lng(order, "prepaid", 0) - fee;
            markPaid(order, null, fee, stop);
            if (rest > 0) {
                addRefund(lng(order, "userId", 0), null, rest, str(order, "payChannel"), "20", "即充即退余额原路退回", str(order, "orderNo"));
            }
        } else {
            order.put("status", 800L);
            order.put("payStatus", 1);
        }
    }

    void markPaid(Map<String, Object> order, Map<String, Object> coupon, long amount, long when) {
        order.put("status", 2000L);
        order.put("payStatus", 3);
        order.put("paidAmount", amount);
        order.put("payTime", when);
        if (coupon != null) {
            coupon.put("status", "USED");
            coupon.put("orderNo", order.get("orderNo"));
            coupon.put("useTime", when);
            order.put("couponId", coupon.get("id"));
            order.put("couponAmount", lng(coupon, "amount", 0));
        }
        walletLogs.add(log(lng(order, "userId", 0), str(order, "accountType"), str(order, "accountId"), str(order, "orderNo"),
                amount, "PAY_ORDER", "充电消费", when));
        Map<String, Object> site = site(order.get("siteId"));
        if (site != null) {
            addScore(lng(order, "userId", 0), site.get("commId"), dec(order, "kwh").intValue());
        }
    }

    // ---------------------------------------------------------------- accounts and money

    /** The account an order is billed to: the user (PERSONAL), a member or a credit account. */
    Map<String, Object> account(Map<String, Object> order) {
        String type = str(order, "accountType");
        if ("PERSONAL".equals(type)) {
            return user(order.get("userId"));
        } else if ("COMMERCIAL".equals(type)) {
            return find(commAccounts, "id", order.get("accountId"));
        } else if ("CREDIT".equals(type)) {
            return find(corpAccounts, "id", order.get("accountId"));
        }
        return null;
    }

    static long available(Map<String, Object> account) {
        return lng(account, "balance", 0) - lng(account, "frozen", 0);
    }

    /** Lowers the refundable rest of the paid deposits of an account, oldest first. */
    void spendDeposits(long userId, String accountType, Object commId, long amount) {
        List<Map<String, Object>> list = depositsOf(userId, accountType, commId);
        list.sort(Comparator.comparingLong(d -> lng(d, "createTime", 0)));
        for (Map<String, Object> d : list) {
            if (amount <= 0) {
                break;
            }
            long take = Math.min(amount, lng(d, "available", 0));
            d.put("available", lng(d, "available", 0) - take);
            d.put("canRefund", Math.min(lng(d, "canRefund", 0), lng(d, "available", 0)));
            amount -= take;
        }
    }

    List<Map<String, Object>> depositsOf(long userId, String accountType, Object commId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : deposits) {
            if (lng(d, "userId", 0) == userId && "PAID".equals(str(d, "status"))
                    && Objects.equals(accountType, str(d, "accountType"))
                    && (commId == null || Objects.equals(String.valueOf(commId), str(d, "commId")))) {
                out.add(d);
            }
        }
        return out;
    }

    Map<String, Object> log(long userId, String accountType, String accountId, String orderNo, long amount,
                            String logType, String desc, long time) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("id", nextId());
        log.put("userId", userId);
        log.put("accountType", accountType);
        log.put("accountId", accountId);
        log.put("orderNo", orderNo);
        log.put("amount", amount);
        log.put("logType", logType);
        log.put("desc", desc);
        log.put("time", time);
        return log;
    }

    Map<String, Object> addRefund(long userId, Object commId, long amount, String payChannel, String status, String tip, String orderNo) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", nextId());
        r.put("userId", userId);
        r.put("commId", commId);
        r.put("refundAmount", amount);
        r.put("payChannel", payChannel);
        r.put("status", status);
        r.put("refundTip", tip);
        r.put("orderNo", orderNo);
        r.put("createTime", now());
        refunds.add(r);
        return r;
    }

    // ---------------------------------------------------------------- member scores

    /** The service fee discount (e.g. 9.5 = 95%) the user's member level gives at a commercial. */
    BigDecimal scoreDiscount(long userId, Object commId) {
        Map<String, Object> level = scoreLevel(userId, commId);
        return level == null ? null : dec(level, "discount");
    }

    Map<String, Object> scoreLevel(long userId, Object commId) {
        for (Map<String, Object> setting : scoreSettings) {
            if (commId != null && Objects.equals(String.valueOf(commId), str(setting, "commId")) && bool(setting, "enable")) {
                Map<String, Object> us = userScore(userId, setting.get("id"));
                if (us != null) {
                    return levelFor(setting, lng(us, "score", 0));
                }
            }
        }
        return null;
    }

    Map<String, Object> userScore(long userId, Object settingId) {
        for (Map<String, Object> us : userScores) {
            if (lng(us, "userId", 0) == userId && Objects.equals(String.valueOf(settingId), str(us, "settingId"))) {
                return us;
            }
        }
        return null;
    }

    static Map<String, Object> levelFor(Map<String, Object> setting, long score) {
        Map<String, Object> best = null;
        for (Map<String, Object> level : maps(setting.get("levels"))) {
            if (lng(level, "minScore", 0) <= score && (best == null || lng(level, "level", 0) > lng(best, "level", 0))) {
                best = level;
            }
        }
        return best;
    }

    /** Paid orders earn one point per whole kWh in the member scheme of the site's commercial. */
    void addScore(long userId, Object commId, int points) {
        for (Map<String, Object> setting : scoreSettings) {
            if (Objects.equals(String.valueOf(commId), str(setting, "commId"))) {
                Map<String, Object> us = userScore(userId, setting.get("id"));
                if (us == null) {
                    us = new LinkedHashMap<>();
                    us.put("userId", userId);
                    us.put("settingId", setting.get("id"));
                    us.put("score", 0L);
                    userScores.add(us);
                }
                us.put("score", lng(us, "score", 0) + points);
            }
        }
    }

    // ---------------------------------------------------------------- coupons

    /** ENABLE, USED or EXPIRE, with validity checked against now. */
    static String couponStatus(Map<String, Object> coupon) {
        String status = str(coupon, "status");
        if ("ENABLE".equals(status) && lng(coupon, "validTo", Long.MAX_VALUE) < now()) {
            return "EXPIRE";
        }
        return status;
    }

    /** Whether the coupon can pay part of the finished order (owner, validity, site, account, threshold). */
    boolean couponFits(Map<String, Object> coupon, Map<String, Object> order) {
        if (lng(coupon, "userId", -1) != lng(order, "userId", -2) || !"ENABLE".equals(couponStatus(coupon))
                || lng(coupon, "validFrom", 0) > now()) {
            return false;
        }
        List<String> siteIds = strList(coupon.get("usableSiteIdList"));
        if (!siteIds.isEmpty() && !siteIds.contains(str(order, "siteId"))) {
            return false;
        }
        String type = str(order, "accountType");
        if ("PERSONAL".equals(type) && !bool(coupon, "personalEnable")
                || "PREPAY".equals(type) && !bool(coupon, "prepayEnable")
                || "CREDIT".equals(type) || "WX_CREDIT".equals(type)) {
            return false;
        }
        if ("COMMERCIAL".equals(type)) {
            Map<String, Object> account = account(order);
            if (!bool(coupon, "commEnable") || coupon.get("commId") != null && account != null
                    && !Objects.equals(str(coupon, "commId"), str(account, "commId"))) {
                return false;
            }
        }
        long base = "SERV_FEE_FIX".equals(str(coupon, "type"))
                ? lng(order, "servOriginFee", 0) : lng(order, "elecOriginFee", 0) + lng(order, "servOriginFee", 0);
        return base >= lng(coupon, "conditionAmount", 0);
    }

    // ---------------------------------------------------------------- value helpers

    static BigDecimal yuan(long fen) {
        return BigDecimal.valueOf(fen, 2);
    }

    static BigDecimal yuan(Map<String, Object> m, String key) {
        return m.get(key) == null ? null : yuan(lng(m, key, 0));
    }

    static long fen(BigDecimal yuan) {
        return yuan.setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact();
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? null : v.toString();
    }

    static long lng(Map<String, Object> m, String key, long def) {
        Object v = m.get(key);
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v instanceof String && !((String) v).isEmpty()) {
            try {
                return new BigDecimal((String) v).longValue();
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    static BigDecimal dec(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v instanceof BigDecimal) {
            return (BigDecimal) v;
        }
        if (v == null) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(v.toString());
    }

    static boolean bool(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return Boolean.TRUE.equals(v) || "true".equals(v) || "1".equals(String.valueOf(v));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> mapOf(Object v) {
        return v instanceof Map ? (Map<String, Object>) v : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object v) {
        if (!(v instanceof List)) {
            return new ArrayList<>();
        }
        return (List<Map<String, Object>>) v;
    }

    /** Text items of a JSON array, a comma-joined string ("[a, b]" too) or a single value. */
    static List<String> strList(Object v) {
        List<String> out = new ArrayList<>();
        if (v instanceof List) {
            for (Object item : (List<?>) v) {
                if (item != null) {
                    out.addAll(strList(item));
                }
            }
        } else if (v != null && !(v instanceof Map)) {
            String s = v.toString().trim();
            if (s.startsWith("[") && s.endsWith("]")) {
                s = s.substring(1, s.length() - 1);
            }
            for (String part : s.split(",")) {
                String p = part.trim();
                if (p.startsWith("\"") && p.endsWith("\"") && p.length() >= 2) {
                    p = p.substring(1, p.length() - 1);
                }
                if (!p.isEmpty() && !"null".equals(p)) {
                    out.add(p);
                }
            }
        }
        return out;
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    static List<String> list(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
