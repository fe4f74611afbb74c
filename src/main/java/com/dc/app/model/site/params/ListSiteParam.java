/*
 * Holds the filter criteria for a site list query as one mutable object, on top of whatever
 * listing fields BaseListParam adds. Callers build it by chaining the hand-written setters, each
 * of which assigns one field and returns this. A nested GeoNearParam can carry a point and a
 * distance. Lombok supplies the getters, equality and hashing, while toString renders the whole
 * object as JSON through JsonUtils.
 */
package com.dc.app.model.site.params;

import com.dc.app.model.dto.base.BaseListParam;
import com.dc.app.model.utils.JsonUtils;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * Equality and hash code cover the inherited BaseListParam fields as well as the ones declared
 * here, so two queries that differ only in inherited fields are not equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ListSiteParam extends BaseListParam {

    private Long topCommId;
    private List<Long> commIdList;
    private Long siteCommId;
    private String commIdChain;
    private List<Long> corpIdList;
    private String provinceCode;
    private String cityCode;
    private Integer type;
    private List<Integer> statusList;
    private List<Integer> scopeList;
    /**
     * Stays null unless a caller sets it; when set, its longitude, latitude and distance travel
     * together as one nested object.
     */
    private GeoNearParam geoNear;
    private List<String> supplyTypeList;
    private Boolean filterIdlePlug;
    private Boolean siteNoExist;
    private List<String> siteIdList;
    private List<Integer> parkingFeeTypeList;
    private List<Integer> bizTypeList;
    private String siteStr;
    private String siteName;
    private String address;
    private List<Integer> gcTypeList;//场站类型
    private Integer invoicedValid; // 开票是否有效
    private Boolean totalPower; // 是否计算场站总功率
    private Boolean fetchImageList;
    private Boolean includedHlhtSite;

    /**
     * Replaces the field-by-field text that Lombok would generate with the JSON form produced by
     * JsonUtils, so nested lists and the GeoNearParam object appear as JSON.
     */
    @Override
    public String toString() {
        return JsonUtils.toJsonString(this);
    }

    public ListSiteParam setTopCommId(Long topCommId) {
        this.topCommId = topCommId;
        return this;
    }

    public ListSiteParam setCommIdList(List<Long> commIdList) {
        // The caller's list is stored as is, not copied, so any later change the caller makes to
        // that list shows up in this query.
        this.commIdList = commIdList;
        return this;
    }

    public ListSiteParam setSiteCommId(Long siteCommId) {
        this.siteCommId = siteCommId;
        return this;
    }

    public ListSiteParam setCommIdChain(String commIdChain) {
        this.commIdChain = commIdChain;
        return this;
    }

    public ListSiteParam setCorpIdList(List<Long> corpIdList) {
        this.corpIdList = corpIdList;
        return this;
    }

    public ListSiteParam setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
        return this;
    }

    public ListSiteParam setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public ListSiteParam setType(Integer type) {
        this.type = type;
        return this;
    }

    public ListSiteParam setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
        return this;
    }

    public ListSiteParam setScopeList(List<Integer> scopeList) {
        this.scopeList = scopeList;
        return this;
    }

    public ListSiteParam setGeoNear(GeoNearParam geoNear) {
        this.geoNear = geoNear;
        return this;
    }

    public ListSiteParam setSupplyTypeList(List<String> supplyTypeList) {
        this.supplyTypeList = supplyTypeList;
        return this;
    }

    public ListSiteParam setFilterIdlePlug(Boolean filterIdlePlug) {
        this.filterIdlePlug = filterIdlePlug;
        return this;
    }

    public ListSiteParam setSiteIdList(List<String> siteIdList) {
        this.siteIdList = siteIdList;
        return this;
    }

    public ListSiteParam setParkingFeeTypeList(List<Integer> parkingFeeTypeList) {
        this.parkingFeeTypeList = parkingFeeTypeList;
        return this;
    }

    public ListSiteParam setBizTypeList(List<Integer> bizTypeList) {
        this.bizTypeList = bizTypeList;
        return this;
    }

    public ListSiteParam setSiteStr(String siteStr) {
        this.siteStr = siteStr;
        return this;
    }

    public ListSiteParam setSiteName(String siteName) {
        this.siteName = siteName;
        return this;
    }

    public ListSiteParam setAddress(String address) {
        this.address = address;
        return this;
    }

    public ListSiteParam setSiteNoExist(Boolean siteNoExist) {
        this.siteNoExist = siteNoExist;
        return this;
    }

    public ListSiteParam setGcTypeList(List<Integer> gcTypeList) {
        this.gcTypeList = gcTypeList;
        return this;
    }

    public ListSiteParam setInvoicedValid(Integer invoicedValid) {
        this.invoicedValid = invoicedValid;
        return this;
    }

    public ListSiteParam setTotalPower(Boolean totalPower) {
        this.totalPower = totalPower;
        return this;
    }

    public ListSiteParam setFetchImageList(Boolean fetchImageList) {
        this.fetchImageList = fetchImageList;
        return this;
    }

    /**
     * Like the other setters, this assigns without a null check, so passing null clears a value
     * that was set earlier.
     */
    public ListSiteParam setIncludedHlhtSite(Boolean includedHlhtSite) {
        this.includedHlhtSite = includedHlhtSite;
        return this;
    }

    @Data
    @Accessors(chain = true)
    public static class GeoNearParam {

        private Long distance;
        private Double lng;
        private Double lat;

        /**
         * Stores the value unchanged; no unit or range is checked here, so zero or a negative
         * distance is accepted.
         */
        public GeoNearParam setDistance(Long distance) {
            this.distance = distance;
            return this;
        }

        public GeoNearParam setLat(Double lat) {
            this.lat = lat;
            return this;
        }

        public GeoNearParam setLng(Double lng) {
            this.lng = lng;
            return this;
        }
    }
}
