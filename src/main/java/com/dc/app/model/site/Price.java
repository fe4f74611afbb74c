/*
 * Names a price scheme by id, code, name and version, with an enable flag and a list of price
 * items; all setters return this for chaining.
 */
package com.dc.app.model.site;

import java.util.List;

public class Price {
    private String code;

    public String getCode() {
        return code;
    }

    public Price setCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * enable is text, so callers compare string values rather than test a boolean; it is null
     * until set.
     */
    public String getEnable() {
        return enable;
    }

    public Price setEnable(String enable) {
        this.enable = enable;
        return this;
    }

    public String getId() {
        return id;
    }

    public Price setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public Price setName(String name) {
        this.name = name;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public Price setVersion(String version) {
        this.version = version;
        return this;
    }

    public List<PriceItem> getItemList() {
        return itemList;
    }

    /**
     * The list is kept as passed, so items the caller adds to it later also appear here.
     */
    public Price setItemList(List<PriceItem> itemList) {
        this.itemList = itemList;
        return this;
    }

    private String enable;
    private String id;
    private String name;
    private String version;
    private List<PriceItem> itemList;
}
