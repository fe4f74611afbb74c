/*
 * Maps server codes to the labels shown in the UI, with a switch for Integer codes and an equals
 * chain for String codes. Each method stands alone and shares only the UNKNOWN label. Plug status
 * and supply type ignore letter case, while the site codes must match exactly. Supply type alone
 * falls back to an empty string.
 */
package com.torsanor.app.renwochong.utils;

/**
 * 把接口返回的编码转换为界面显示文字. 无法识别的编码显示 "未知".
 */
public class DisplayUtils {

    private static final String UNKNOWN = "未知";

    /**
     * null 显示 defaultValue
     */
    public static String displayLong(Long value, String defaultValue) {
        return value == null ? defaultValue : value.toString();
    }

    /**
     * 订单启动方式
     */
    public static String formatOrderStartType(Integer startType) {
        // Checked before the switch, because switching on a null Integer unboxes it and throws
        // NullPointerException.
        if (startType == null) {
            return UNKNOWN;
        }
        switch (startType) {
            case 1:
                return "紧急卡";
            case 2:
                return "设备端";
            case 4:
                return "离线";
            case 9:
                return "支付宝";
            case 17:
                return "在线卡";
            case 18:
                return "VIN码";
            // 33 falls through to 34, so both give the same label.
            case 33:
            case 34:
                return "后台";
            case 35:
                return "互联互通";
            case 36:
                return "定时充电";
            case 49:
                return "公众号";
            case 50:
                return "微信";
            case 51:
                return "IOS";
            case 52:
                return "Android";
            default:
                return UNKNOWN;
        }
    }

    /**
     * 枪头状态
     */
    public static String formatPlugStatus(String status) {
        // The literal is the receiver, so a null status is simply unequal and ends at UNKNOWN.
        // Case is ignored, so "idle" also matches. BUSY and JOIN share one label, as do OFFLINE
        // and OFF.
        if ("IDLE".equalsIgnoreCase(status)) {
            return "空闲";
        } else if ("CONNECT".equalsIgnoreCase(status)) {
            return "已插枪";
        } else if ("BUSY".equalsIgnoreCase(status) || "JOIN".equalsIgnoreCase(status)) {
            return "充电中";
        } else if ("RECHARGE_END".equalsIgnoreCase(status)) {
            return "充电完成";
        } else if ("ERROR".equalsIgnoreCase(status)) {
            return "故障";
        } else if ("OFFLINE".equalsIgnoreCase(status) || "OFF".equalsIgnoreCase(status)) {
            return "离线";
        }
        return UNKNOWN;
    }

    /**
     * 场站运营类型
     */
    public static String formatSiteBizType(String bizType) {
        // Exact, case-sensitive match, so "self" gives UNKNOWN.
        if ("SELF".equals(bizType)) {
            return "自营";
        } else if ("NON_SELF".equals(bizType)) {
            return "非自营";
        }
        return UNKNOWN;
    }

    /**
     * 场站类型
     */
    public static String formatSiteCusType(Integer type) {
        if (type == null) {
            return UNKNOWN;
        }
        // Any code outside 1 to 4, such as 0 or 5, gives UNKNOWN.
        switch (type) {
            case 1:
                return "公共";
            case 2:
                return "公交";
            case 3:
                return "物流";
            case 4:
                return "混合";
            default:
                return UNKNOWN;
        }
    }

    /**
     * 开放范围
     */
    public static String formatSiteScope(Integer scope) {
        if (scope == null) {
            return UNKNOWN;
        }
        // Same scheme with 1 to 3, and any other value, including 0, gives UNKNOWN.
        switch (scope) {
            case 1:
                return "对外开放";
            case 2:
                return "内部使用";
            case 3:
                return "特殊人群";
            default:
                return UNKNOWN;
        }
    }

    /**
     * 场站状态
     */
    public static String formatSiteStatus(String status) {
        // Case-sensitive, like formatSiteBizType and unlike formatPlugStatus.
        if ("OPENING".equals(status)) {
            return "待上线";
        } else if ("ONLINE".equals(status)) {
            return "在线";
        } else if ("UNAVAILABLE".equals(status)) {
            return "维护中";
        }
        return UNKNOWN;
    }

    /**
     * 供电方式. 无法识别时返回 "", 调用方据此隐藏标签.
     */
    public static String formatSupplyType(String supplyType) {
        // Case-insensitive, so "dc" also gives 直流, and null gives the empty string.
        if ("AC".equalsIgnoreCase(supplyType)) {
            return "交流";
        } else if ("DC".equalsIgnoreCase(supplyType)) {
            return "直流";
        } else if ("BOTH".equalsIgnoreCase(supplyType)) {
            return "交直流";
        }
        return "";
    }
}
