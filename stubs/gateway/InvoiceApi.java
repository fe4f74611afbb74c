// Part of the backend stand-in (stubs/gateway): invoices for paid orders, invoice titles and the
// review that moves an application from applying to issued or rejected.
package gateway;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static gateway.Store.lng;
import static gateway.Store.maps;
import static gateway.Store.str;
import static gateway.Store.yuan;

final class InvoiceApi {

    private static final String[] MODEL_FIELDS = {"invoiceType", "name", "tin", "bank", "bankAccount", "address", "tel", "email",
            "province", "city", "area", "receiverName", "receiverMobilePhone", "receiverProvince", "receiverCity", "receiverArea",
            "receiverAddress"};
    private static final String[] RECORD_FIELDS = {"invoiceType", "invoicedType", "invoiceName", "invoiceTin", "invoiceBank",
            "invoiceAccount", "invoiceAddress", "invoiceTel", "email", "invoiceDesc", "receiverName", "receiverMobilePhone",
            "receiverProvince", "receiverCity", "receiverArea", "receiverAddress"};

    private InvoiceApi() {
    }

    static void register(Gateway g) {
        g.route("invoiced-charger-orders2c", InvoiceApi::ordersToInvoice);
        g.route("invoiced-configs/getInvoicedMegConfig", InvoiceApi::config);
        g.route("invoiced-configs/getShortInvoicedDesc", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("desc", str(req.store.config, "invoiceDesc"));
            return out;
        });
        g.route("invoiced-models/getDefaultInvoicedModel", InvoiceApi::defaultModel);
        g.route("invoiced-models/getInvoicedModels", InvoiceApi::models);
        g.route("invoiced-models/getInvoicedModelsByUserId", InvoiceApi::models);
        g.route("invoiced-models/add", req -> saveModel(req, false));
        g.route("invoiced-models/update", req -> saveModel(req, true));
        g.route("invoiced-records2c/createV2", InvoiceApi::apply);
        g.route("invoiced-records/getInvoicedRecordsByUserId", InvoiceApi::records);
    }

    /** The user's paid orders not yet invoiced (Order4Invoice; amounts in yuan). */
    private static Object ordersToInvoice(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        Boolean invoiced = req.bool("invoicedFlag");
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> o : ChargeApi.ordersOf(s, lng(user, "id", 0))) {
            boolean done = !"0".equals(str(o, "invoicedId"));
            if (lng(o, "status", 0) != 2000 || lng(o, "paidAmount", 0) <= 0 || invoiced != null && invoiced != done) {
                continue;
            }
            Map<String, Object> site = s.site(o.get("siteId"));
            Map<String, Object> comm = site == null ? null : s.commercial(site.get("commId"));
            long start = lng(o, "startTime", 0);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("orderId", str(o, "orderNo"));
            row.put("orderNo", str(o, "orderNo"));
            row.put("customerId", str(user, "id"));
            row.put("mobilePhone", str(user, "phone"));
            row.put("stationId", str(o, "siteId"));
            row.put("stationName", site == null ? null : str(site, "siteName"));
            row.put("commercialId", site == null ? null : str(site, "commId"));
            row.put("commercialName", comm == null ? null : str(comm, "name"));
            row.put("status", "2000");
            row.put("invoicedId", str(o, "invoicedId"));
            row.put("orderTime", Store.fmt(o.get("createTime")));
            row.put("createTime", Store.fmt(o.get("createTime")));
            row.put("chargeStartTime", Store.fmt(start));
            row.put("chargeEndTime", Store.fmt(o.get("stopTime")));
            row.put("stopTime", Store.fmt(o.get("stopTime")));
            row.put("chargingTimes", String.valueOf((lng(o, "stopTime", start) - start) / 1000));
            row.put("orderPrice", yuan(s.payable(o, null)).toPlainString());
            row.put("actualPrice", yuan(lng(o, "paidAmount", 0)).toPlainString());
            row.put("invoiceAmount", yuan(lng(o, "paidAmount", 0)).toPlainString());
            row.put("childName", site == null ? null : str(site, "siteName"));
            all.add(row);
        }
        return req.pageByIndex(all, 20);
    }

    private static Object config(Gateway.Req req) {
        Map<String, Object> c = req.store.config;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("invoicedOpen", "true");
        out.put("invoicedMinAA", str(c, "invoicedMinAA"));
        out.put("invoicedMinDays", str(c, "invoicedMinDays"));
        out.put("invoicedMaxMonths", str(c, "invoicedMaxMonths"));
        out.put("invoicedMaxApyAA", null);
        out.put("commercialId", lng(c, "appCommId", 0));
        return out;
    }

    private static List<Map<String, Object>> modelsOf(Store s, long uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.invoiceModels) {
            if (lng(m, "userId", 0) == uid) {
                out.add(m);
            }
        }
        return out;
    }

    /** A title as InvoiceProfile (all text) or InvoiceProfileDto (typed id, userId, defaultFlag). */
    private static Map<String, Object> modelDto(Map<String, Object> m, boolean typed) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", typed ? (Object) lng(m, "id", 0) : str(m, "id"));
        out.put("userId", typed ? (Object) lng(m, "userId", 0) : str(m, "userId"));
        out.put("seqNum", typed ? (Object) lng(m, "seqNum", 1) : String.valueOf(lng(m, "seqNum", 1)));
        out.put("defaultFlag", typed ? (Object) Store.bool(m, "defaultFlag") : String.valueOf(Store.bool(m, "defaultFlag")));
        for (String key : MODEL_FIELDS) {
            out.put(key, str(m, key));
        }
        out.put("creatorName", str(m, "name"));
        if (!typed) {
            out.put("createdDate", Store.fmt(m.get("createTime")));
        }
        return out;
    }

    private static Object defaultModel(Gateway.Req req) {
        Map<String, Object> user = req.user();
        List<Map<String, Object>> models = modelsOf(req.store, lng(user, "id", 0));
        for (Map<String, Object> m : models) {
            if (Store.bool(m, "defaultFlag")) {
                return modelDto(m, true);
            }
        }
        return models.isEmpty() ? null : modelDto(models.get(0), true);
    }

    private static Object models(Gateway.Req req) {
        Map<String, Object> user = req.user();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : modelsOf(req.store, lng(user, "id", 0))) {
            out.add(modelDto(m, false));
        }
        return out;
    }

    private static Object saveModel(Gateway.Req req, boolean update) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        long uid = lng(user, "id", 0);
        String type = req.need("invoiceType", "发票类型");
        if (!"PER_COMMON".equals(type) && !"ENTER_COMMON".equals(type) && !"ENTER_PROFESSION".equals(type)) {
            throw new Gateway.ApiError(400, "发票类型错误");
        }
        req.need("name", "发票抬头");
        if (!"PER_COMMON".equals(type)) {
            req.need("tin", "纳税人识别号");
        }
        Map<String, Object> model;
        if (update) {
            model = Store.find(s.invoiceModels, "id", req.need("id", "发票抬头"));
            if (model == null || lng(model, "userId", 0) != uid) {
                throw new Gateway.ApiError(404, "发票抬头不存在");
            }
        } else {
            model = new LinkedHashMap<>();
            model.put("id", s.nextId());
            model.put("userId", uid);
            model.put("seqNum", (long) modelsOf(s, uid).size() + 1);
            model.put("createTime", Store.now());
            model.put("defaultFlag", modelsOf(s, uid).isEmpty());
            s.invoiceModels.add(model);
        }
        for (String key : MODEL_FIELDS) {
            if (req.params.containsKey(key)) {
                model.put(key, req.str(key));
            }
        }
        if (Boolean.TRUE.equals(req.bool("defaultFlag"))) {
            for (Map<String, Object> m : modelsOf(s, uid)) {
                m.put("defaultFlag", m == model);
            }
        }
        return null;
    }

    /** An application for the chosen paid orders; it starts as PROCESSING (applying). */
    private static Object apply(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        long uid = lng(user, "id", 0);
        Map<String, Object> dto = req.map("invoicedRecordDTO");
        if (dto == null) {
            dto = req.params;
        }
        List<Map<String, Object>> picked = new ArrayList<>();
        for (Map<String, Object> ref : maps(req.params.get("invoicedRecordChargerOrderDTOs"))) {
            String id = str(ref, "orderId") != null ? str(ref, "orderId") : str(ref, "orderNo");
            Map<String, Object> o = s.order(id);
            if (o == null || lng(o, "userId", 0) != uid) {
                throw new Gateway.ApiError(404, "订单不存在: " + id);
            }
            if (lng(o, "status", 0) != 2000 || !"0".equals(str(o, "invoicedId"))) {
                throw new Gateway.ApiError(409, "订单" + id + "已开票或暂不可开票");
            }
            if (!picked.contains(o)) {
                picked.add(o);
            }
        }
        if (picked.isEmpty()) {
            throw new Gateway.ApiError(400, "请选择开票订单");
        }
        String type = str(dto, "invoiceType");
        if (type == null) {
            throw new Gateway.ApiError(400, "请选择发票类型");
        }
        if (str(dto, "invoiceName") == null || str(dto, "invoiceName").trim().isEmpty()) {
            throw new Gateway.ApiError(400, "请输入发票抬头");
        }
        if (!"PER_COMMON".equals(type) && (str(dto, "invoiceTin") == null || str(dto, "invoiceTin").trim().isEmpty())) {
            throw new Gateway.ApiError(400, "请输入纳税人识别号");
        }
        long amount = 0;
        List<String> orderNos = new ArrayList<>();
        for (Map<String, Object> o : picked) {
            amount += lng(o, "paidAmount", 0);
            orderNos.add(str(o, "orderNo"));
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", s.nextId());
        record.put("userId", uid);
        for (String key : RECORD_FIELDS) {
            String v = str(dto, key);
            record.put(key, v == null ? null : v.trim());
        }
        record.put("invoiceAmount", amount);
        record.put("orderNos", orderNos);
        record.put("status", "PROCESSING");
        record.put("createTime", Store.now());
        s.invoiceRecords.add(record);
        for (Map<String, Object> o : picked) {
            o.put("invoicedId", str(record, "id"));
        }
        System.out.println("[gateway] invoice application " + record.get("id") + " for " + yuan(amount) + " (" + orderNos.size() + " orders)");
        return null;
    }

    /**
     * The review rule: a company title needs a tax number of 15, 18 or 20 letters/digits (a special
     * invoice also a bank and account); a personal title always passes. Issued invoices get a PDF and
     * an image served by the stand-in (a paper one the image only); a rejected one frees its orders
     * for a new application.
     */
    static void review(Store s, Map<String, Object> record) {
        String type = str(record, "invoiceType");
        String tin = str(record, "invoiceTin");
        String reason = null;
        if (!"PER_COMMON".equals(type)) {
            if (tin == null || !tin.toUpperCase().matches("[0-9A-Z]{15}|[0-9A-Z]{18}|[0-9A-Z]{20}")) {
                reason = "纳税人识别号有误，请核对后重新申请";
            } else if ("ENTER_PROFESSION".equals(type) && (str(record, "invoiceBank") == null || str(record, "invoiceAccount") == null
                    || str(record, "invoiceBank").isEmpty() || str(record, "invoiceAccount").isEmpty())) {
                reason = "增值税专用发票需填写开户银行和银行账号";
            }
        }
        if (reason == null) {
            record.put("status", "COMPLETED");
            record.put("invoiceCode", "031001900" + String.format("%03d", lng(record, "id", 0) % 1000));
            record.put("invoiceNumber", String.format("%08d", lng(record, "id", 0) % 100_000_000));
            record.put("invoiceDate", Store.now());
        } else {
            record.put("status", "AUDIT_FAILED");
            record.put("auditReason", reason);
            for (String orderNo : Store.strList(record.get("orderNos"))) {
                Map<String, Object> o = s.order(orderNo);
                if (o != null && str(record, "id").equals(str(o, "invoicedId"))) {
                    o.put("invoicedId", "0");
                }
            }
        }
    }

    /** The user's applications with a status: PROCESSING, COMPLETED or AUDIT_FAILED (InvoiceRecord). */
    private static Object records(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        String status = req.str("invoicedStatus");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : s.invoiceRecords) {
            if (lng(r, "userId", 0) == lng(user, "id", -1) && (status == null || status.equals(str(r, "status")))) {
                found.add(r);
            }
        }
        found.sort(Comparator.comparingLong((Map<String, Object> r) -> lng(r, "createTime", 0)).reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : req.pageByIndex(found, 20)) {
            boolean issued = "COMPLETED".equals(str(r, "status"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", str(r, "id"));
            for (String key : RECORD_FIELDS) {
                row.put(key, str(r, key));
            }
            String amount = yuan(lng(r, "invoiceAmount", 0)).toPlainString();
            row.put("invoiceAmount", amount);
            row.put("createdDate", Store.fmt(r.get("createTime")));
            row.put("invoicedStatus", str(r, "status"));
            row.put("auditReason", str(r, "auditReason"));
            row.put("invoiceCode", str(r, "invoiceCode"));
            row.put("invoiceNumber", str(r, "invoiceNumber"));
            row.put("billName", str(r, "invoiceName"));
            row.put("billDate", Store.fmt(r.get("createTime")));
            row.put("billPrice", amount);
            // a paper invoice is mailed: its file is the picture of the printed invoice, no PDF
            row.put("pdfUrl", issued && !"PAPER".equals(str(r, "invoicedType")) ? req.url("/files/invoice/" + str(r, "id") + ".pdf") : null);
            row.put("jpgUrl", issued ? req.url("/files/invoice/" + str(r, "id") + ".png") : null);
            out.add(row);
        }
        return out;
    }
}
