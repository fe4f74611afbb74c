/*
 * Formats kWh values to three decimals with a -- fallback, and shifts Long values two decimal
 * places to the left as BigDecimal.
 */
package com.torsanor.app.renwochong.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DcDecimalFormat {
	private static DecimalFormat KWH_FORMAT = new DecimalFormat("0.000");

	/**
	 * A null input makes format throw, which is caught and shown as --; 1.5 gives 1.500.
	 */
	public static String formatKwh(Double in) {
		try {
			return KWH_FORMAT.format(in);
		} catch (Exception ignored) {
		}
		return "--";
	}

	public static String formatKwh(String in) {
		try {
			return KWH_FORMAT.format(Double.valueOf(in));
		} catch (Exception ignored) {
		}
		return "--";
	}

	public static BigDecimal divide100(Long inVal) {
		return divide100(inVal, null);
	}

	/**
	 * 12345 becomes 123.45, a null input uses the default, and when both are null the result is
	 * null.
	 */
	public static BigDecimal divide100(Long inVal, Long defaultValue) {
		if (inVal == null && defaultValue == null) {
			return null;
		}

		BigDecimal bigInVal = inVal == null ? new BigDecimal(defaultValue) : new BigDecimal(inVal);

		return bigInVal.movePointLeft(2);
	}
}
