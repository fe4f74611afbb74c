/*
 * Builds a short service-fee discount label from the current level of the first score
 * configuration, or returns an empty string when there is none.
 */
package com.torsanor.app.renwochong.utils;

import com.dc.app.model.user.UserScoreCfgDto;

import java.math.BigDecimal;
import java.util.List;

public class UserScoreDisplayUtils {

    public static String formatShortDiscountDisplay(List<UserScoreCfgDto> userScoreCfgList) {
        if (CollectionUtils.isNotEmpty(userScoreCfgList)) {
            UserScoreCfgDto cfg=userScoreCfgList.get(0);
            // Only the first entry is read; a null level or discount gives an empty string.
            if (null != cfg.getCurrentLevel() && null != cfg.getCurrentLevel().getDiscount()) {
                return formatShortDiscountDisplay(cfg.getCurrentLevel().getDiscount());
            }
        }
        return "";
    }

    public static String formatShortDiscountDisplay(BigDecimal discount) {
        return discount != null ? "服务费" + strip(discount.toPlainString()) + "折" : "";
    }

    private static String strip(String strIn) {
        // Only a trailing ".00" is dropped: 8.00 becomes "8" and the label "服务费8折", while 8.50 and
        // 8.5 stay as they are.
        return  strIn.endsWith(".00") ? strIn.substring( 0, strIn.length() - 3) : strIn;
    }

}
