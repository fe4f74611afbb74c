/*
 * Persists the cus id, token and phone, the order number, privacy consent, the last lat/lng, the
 * last map site id, a site filter, a launch counter and plug details in the default MMKV store,
 * with one string key per value. The store handle belongs to a single instance created on the
 * first instance() call, so MMKV must already be initialized by then. Getters return a default (0,
 * empty string or false) or null when a key is absent. Several setters remove the key on null so
 * that the matching getter yields null again. The site filter is written as text and read back by
 * JSON parsing.
 */
package com.torsanor.app.renwochong.utils;

import android.text.TextUtils;

import com.dc.app.model.site.SiteFilter;
import com.dc.app.model.utils.JsonUtils;
import com.tencent.mmkv.MMKV;

public class AppDataUtils {
	/**
	 * These strings are the names values are saved under on the device, so changing one makes
	 * earlier stored values unreachable.
	 */
	private static final String KEY_CUS_ID = "rwcCusId";
	private static final String KEY_CUS_TOKEN = "rwcCusToken";
	private static final String KEY_CUS_PHONE = "rwcCusPhone";
	private static final String KEY_ORDER_NO = "rwcOrderNo";
	private static final String KEY_PRIVACY_AGREED = "rwcPrivacyAgreed";
	private static final String KEY_GPS_LAT = "rwcGpsLat";
	private static final String KEY_GPS_LNG = "rwcGpsLng";
	private static final String KEY_LAST_MAP_SITE_ID = "rwcLastMapSiteId";
	private static final String KEY_SITE_FILTER_PARAMS = "rwcSiteFilterParams";
	private static final String KEY_LAUNCH_NUM = "rwcLaunchNum";
	private static final String KEY_PLUG_NO = "rwcPlugNo";
	private static final String KEY_PLUG_QR_CORE = "rwcPlugQrCode";

	private MMKV kv;
	private AppDataUtils() {
		kv = MMKV.defaultMMKV();
	}

	private static AppDataUtils _instance;

	/**
	 * Built on the first call and reused afterwards, so every caller works on the same kv handle.
	 */
	public static AppDataUtils instance() {
		if (_instance == null) {
			_instance = new AppDataUtils();
		}
		return _instance;
	}

	/**
	 * Returns 0 when no id has been stored.
	 */
	public Long getCusId() {
		return kv.decodeLong(KEY_CUS_ID, 0L);
	}

	/**
	 * The Long is unboxed for encode, so a null argument throws instead of clearing the value; the
	 * same holds for setPrivacyAgreed.
	 */
	public void setCusId(Long cusId) {
		kv.encode(KEY_CUS_ID, cusId);
	}

	public String getToken() {
		return kv.decodeString(KEY_CUS_TOKEN, "");
	}

	public void setToken(String token) {
		kv.encode(KEY_CUS_TOKEN, token);
	}

	public String getPhone() {
		return kv.decodeString(KEY_CUS_PHONE, "");
	}

	public void setPhone(String phone) {
		kv.encode(KEY_CUS_PHONE, phone);
	}

	public String getOrderNo() {
		return kv.decodeString(KEY_ORDER_NO, "");
	}

	public void setOrderNo(String orderNo) {
		kv.encode(KEY_ORDER_NO, orderNo);
	}

	public Boolean isPrivacyAgreed() {
		return kv.decodeBool(KEY_PRIVACY_AGREED, false);
	}

	public void setPrivacyAgreed(Boolean isAgreed) {
		kv.encode(KEY_PRIVACY_AGREED, isAgreed);
	}

	/**
	 * Checks the key first so that an absent latitude comes back as null rather than a decoded
	 * 0.0.
	 */
	public Double getLat() {
		if (kv.containsKey(KEY_GPS_LAT)) {
			return kv.decodeDouble(KEY_GPS_LAT);
		}

		return null;
	}

	/**
	 * Null removes the key, which returns getLat to its null result.
	 */
	public void setLat(Double lat) {
		if (lat == null) {
			kv.remove(KEY_GPS_LAT);
		} else {
			kv.encode(KEY_GPS_LAT, lat);
		}
	}

	public Double getLng() {
		if (kv.containsKey(KEY_GPS_LNG)) {
			return kv.decodeDouble(KEY_GPS_LNG);
		}
		return null;
	}

	public void setLng(Double lng) {
		if (lng == null) {
			kv.remove(KEY_GPS_LNG);
		} else {
			kv.encode(KEY_GPS_LNG, lng);
		}
	}

	/**
	 * No default is passed, so a missing key gives null, and because the setter removes the key
	 * for empty ids, an empty id is read back as null.
	 */
	public String getLastMapSiteId() {
		return kv.decodeString(KEY_LAST_MAP_SITE_ID);
	}

	public void setLastMapSiteId(String siteId) {
		if (TextUtils.isEmpty(siteId)) {
			kv.remove(KEY_LAST_MAP_SITE_ID);
		} else {
			kv.encode(KEY_LAST_MAP_SITE_ID, siteId);
		}
	}

	/**
	 * A missing value, or one that fails to parse, falls back to a fresh SiteFilter, so the result
	 * is never null.
	 */
	public SiteFilter getSiteFilter() {
		String s = kv.decodeString(KEY_SITE_FILTER_PARAMS);
		SiteFilter params = null;

		try {
			params = JsonUtils.parse(s, SiteFilter.class);
		} catch (Exception ignored) {}

		if (params == null) {
			params = new SiteFilter();
		}

		return params;
	}

	/**
	 * Null is stored as a default SiteFilter, and the toString text is what getSiteFilter later
	 * parses as JSON.
	 */
	public void setSiteFilter(SiteFilter params) {
		if (params == null) {
			params = new SiteFilter();
		}

		kv.encode(KEY_SITE_FILTER_PARAMS, params.toString());
	}

	public Long getLaunchNum() {
		if (kv.containsKey(KEY_LAUNCH_NUM)) {
			return kv.decodeLong(KEY_LAUNCH_NUM);
		}

		return 0L;
	}

	/**
	 * Reads, adds one and writes back, so a stored 4 becomes 5; if reading throws, the count
	 * restarts at 1.
	 */
	public void increaseLaunchNum() {
		Long num = 0L;

		try {
			num = getLaunchNum();
		} catch (Exception ignored) {}

		kv.encode(KEY_LAUNCH_NUM, num + 1);
	}

	public String getPlugNo() {
		if (kv.containsKey(KEY_PLUG_NO)) {
			return kv.decodeString(KEY_PLUG_NO);
		}

		return null;
	}

	/**
	 * Only null removes the key, so an empty string is stored as is, unlike in setLastMapSiteId.
	 */
	public void setPlugNo(String plugNo) {
		if (plugNo == null) {
			kv.remove(KEY_PLUG_NO);
		} else {
			kv.encode(KEY_PLUG_NO, plugNo);
		}
	}

	public String getPlugQrCode() {
		if (kv.containsKey(KEY_PLUG_QR_CORE)) {
			return kv.decodeString(KEY_PLUG_QR_CORE);
		}

		return null;
	}

	/**
	 * Follows the same rule as setPlugNo: null clears the key, and any other string, even an empty
	 * one, is saved.
	 */
	public void setPlugQrCode(String plugQrCode) {
		if (plugQrCode == null) {
			kv.remove(KEY_PLUG_QR_CORE);
		} else {
			kv.encode(KEY_PLUG_QR_CORE, plugQrCode);
		}
	}
}
