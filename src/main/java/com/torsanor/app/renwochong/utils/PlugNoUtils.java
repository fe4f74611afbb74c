package com.torsanor.app.renwochong.utils;

/**
 * 从充电桩二维码内容中解析枪头编号.
 * <ul>
 * <li>互联互通码 "hlht://{枪头编号}.{运营商ID}/": 取 "hlht://" 之后到第一个 '.' 或 '/' 之前的部分;</li>
 * <li>其它码 (扫码网址 ".../scan/c/{编号}", "...com/#/{编号}", 含 pl/cp/cs/cn 的码等): 去掉 '?' 之后的查询参数,
 * 取最后一个 '/' 之后的部分, 没有 '/' 时取整串.</li>
 * </ul>
 * 结果须为字母和数字, 否则返回 null, 由服务端按原始二维码识别.
 */
public class PlugNoUtils {

    private static final String PREFIX_HLHT = "hlht://";

    public static String parsePlugNo(String qrCode) {
        if (qrCode == null) {
            return null;
        }
        String code = qrCode.trim();
        String plugNo;
        if (code.startsWith(PREFIX_HLHT)) {
            plugNo = code.substring(PREFIX_HLHT.length());
            plugNo = cutAt(plugNo, '.');
            plugNo = cutAt(plugNo, '/');
        } else {
            code = cutAt(code, '?');
            // Trailing slashes are dropped, so ".../scan/c/1001/" still gives "1001".
            while (code.endsWith("/")) {
                code = code.substring(0, code.length() - 1);
            }
            plugNo = code.substring(code.lastIndexOf('/') + 1);
        }
        if (plugNo.isEmpty() || !plugNo.matches("[A-Za-z0-9]+")) {
            return null;
        }
        return plugNo;
    }

    /**
     * The part before the first ch, or the whole text when ch does not occur.
     */
    private static String cutAt(String text, char ch) {
        int index = text.indexOf(ch);
        return index < 0 ? text : text.substring(0, index);
    }
}
