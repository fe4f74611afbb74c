// Part of the backend stand-in (stubs/gateway): app configuration, fault reports and the files the
// stand-in serves itself (site pictures, uploads, invoice PDF and image, the app package).
package gateway;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static gateway.Store.lng;
import static gateway.Store.str;
import static gateway.Store.yuan;

final class SysApi {

    private SysApi() {
    }

    static void register(Gateway g) {
        g.route("v2/sys/getAppCfg", SysApi::appCfg);
        g.route("ywOrder/createOrder", SysApi::faultReport);
    }

    /** The app configuration: version for the update check, package URL, minimum amounts (yuan). */
    private static Object appCfg(Gateway.Req req) {
        Map<String, Object> c = req.store.config;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("appId", req.str("appId") != null ? req.str("appId") : str(c, "appId"));
        out.put("appName", str(c, "appName"));
        out.put("appType", "ANDROID");
        out.put("appVer", str(c, "appVer"));
        out.put("minAppVer", str(c, "minAppVer"));
        out.put("releaseNote", str(c, "releaseNote"));
        out.put("appPkgUrl", req.url("/files/app.apk"));
        out.put("minChargeAmount", str(c, "minChargeAmount"));
        out.put("minPrepayAmount", str(c, "minPrepayAmount"));
        out.put("invoiceUrl", str(c, "invoiceUrl"));
        out.put("serviceTel", str(c, "serviceTel"));
        out.put("appCommId", str(c, "appCommId"));
        return out;
    }

    /** Stores a fault report on a site (with its devices, order and uploaded pictures). */
    private static Object faultReport(Gateway.Req req) {
        Store s = req.store;
        Map<String, Object> user = req.user();
        Map<String, Object> site = SiteApi.needSite(req);
        String desc = req.str("faultDesc");
        List<String> evses = req.list("evseNoList");
        if ((desc == null || desc.isEmpty()) && evses.isEmpty()) {
            throw new Gateway.ApiError(400, "请描述故障情况");
        }
        String orderNo = req.str("orderNo");
        if (orderNo != null) {
            Map<String, Object> o = s.order(orderNo);
            if (o == null || lng(o, "userId", 0) != lng(user, "id", -1)) {
                throw new Gateway.ApiError(404, "订单不存在");
            }
        }
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("ywOrderNo", s.newOrderNo("YW"));
        report.put("userId", lng(user, "id", 0));
        report.put("siteId", str(site, "id"));
        report.put("orderNo", orderNo);
        report.put("evseNoList", evses);
        report.put("faultImages", req.list("faultImages"));
        report.put("faultDesc", desc);
        report.put("createTime", Store.now());
        s.faultReports.add(report);
        System.out.println("[gateway] fault report " + report.get("ywOrderNo") + " at " + str(site, "siteName") + ": " + desc);
        return report.get("ywOrderNo");
    }

    // ---------------------------------------------------------------- files

    /**
     * Non-API paths: /static/NAME.png (a plain picture per name), /oss/BUCKET/KEY (upload by PUT or
     * POST, read back by GET; /BUCKET/KEY too), /files/invoice/ID.pdf|.png, /files/app.apk and
     * /pay/ccb/ORDERNO (the e-CNY page, which can't pay here).
     */
    static void serveFile(Gateway g, HttpExchange ex, String path) throws IOException {
        Store s = g.store();
        String method = ex.getRequestMethod();
        String bucket = str(s.config, "ossBucket");
        if (path.startsWith("/static/")) {
            String name = path.substring("/static/".length());
            Gateway.send(ex, 200, "image/png", png(96, 64, colorOf(name)));
        } else if (path.startsWith("/oss/") || path.startsWith("/" + bucket + "/")) {
            String key = path.startsWith("/oss/") ? path.substring(5) : path.substring(1);
            if (!key.startsWith(bucket + "/")) {
                key = bucket + "/" + key;
            }
            if ("PUT".equals(method) || "POST".equals(method)) {
                byte[] body = Gateway.readAll(ex.getRequestBody());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                synchronized (s) {
                    s.uploads.put(key, body);
                    s.uploadTypes.put(key, type == null ? "application/octet-stream" : type);
                }
                System.out.println("[gateway] upload " + key + " (" + body.length + " bytes)");
                ex.getResponseHeaders().set("ETag", "\"" + WalletApi.digest(key + body.length).substring(0, 32) + "\"");
                Gateway.send(ex, 200, "text/plain", new byte[0]);
            } else {
                byte[] body;
                String type;
                synchronized (s) {
                    body = s.uploads.get(key);
                    type = s.uploadTypes.get(key);
                }
                if (body == null) {
                    Gateway.send(ex, 404, "text/plain", "NoSuchKey".getBytes(StandardCharsets.UTF_8));
                } else {
                    Gateway.send(ex, 200, type, body);
                }
            }
        } else if (path.matches("/files/invoice/\\d+\\.(pdf|png)")) {
            String id = path.substring("/files/invoice/".length(), path.lastIndexOf('.'));
            Map<String, Object> record;
            synchronized (s) {
                record = Store.find(s.invoiceRecords, "id", id);
            }
            if (record == null || !"COMPLETED".equals(str(record, "status"))) {
                Gateway.send(ex, 404, "text/plain", "no such invoice".getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".pdf")) {
                Gateway.send(ex, 200, "application/pdf", pdf(new String[]{
                        "Electronic invoice No. " + str(record, "invoiceNumber"),
                        "Code " + str(record, "invoiceCode"),
                        "Tax number " + (str(record, "invoiceTin") == null ? "-" : str(record, "invoiceTin")),
                        "Amount CNY " + yuan(lng(record, "invoiceAmount", 0)).toPlainString(),
                        "Date " + Store.fmt(record.get("invoiceDate"))}));
            } else {
                Gateway.send(ex, 200, "image/png", png(210, 140, 0xF4E9D8));
            }
        } else if ("/files/app.apk".equals(path)) {
            // An empty zip archive: the package is a stand-in too.
            byte[] zip = new byte[22];
            zip[0] = 'P';
            zip[1] = 'K';
            zip[2] = 5;
            zip[3] = 6;
            Gateway.send(ex, 200, "application/vnd.android.package-archive", zip);
        } else if (path.startsWith("/pay/ccb/")) {
            String html = "<html><head><meta charset=\"utf-8\"><title>数字人民币</title></head><body>"
                    + "<p>订单 " + path.substring("/pay/ccb/".length()) + " 未支付：数字人民币支付在此环境不可用。</p></body></html>";
            Gateway.send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            Gateway.send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static int colorOf(String name) {
        int[] palette = {0x4A90D9, 0x50B878, 0xE0A030, 0x9B6BCC, 0xD45D5D, 0x3AAFA9};
        return palette[Math.abs(name.hashCode()) % palette.length];
    }

    /** A plain PNG of one colour (RGB), built in code. */
    static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0);
                for (int x = 0; x < width; x++) {
                    raw.write((rgb >> 16) & 0xFF);
                    raw.write((rgb >> 8) & 0xFF);
                    raw.write(rgb & 0xFF);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) {
                packed.write(buf, 0, deflater.deflate(buf));
            }
            deflater.end();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, width);
            writeInt(ihdr, height);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", packed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** A one-page PDF with the given lines (ASCII), built in code with a correct xref table. */
    static byte[] pdf(String[] lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 40 260 Td 18 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 300] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
