/*
 * Holds a named price template of a given type with its list of ChargeItemList periods;
 * getItemList returns the stored list itself, so edits to it change this template, and it is null
 * until set.
 */
package com.torsanor.app.renwochong.bean;

import java.util.List;

/**
 * 站点的计费模板
 */
public class ChargePrice {

    private String name;
    private String templateType;
    private List<ChargeItemList> itemList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public List<ChargeItemList> getItemList() {
        return itemList;
    }

    public void setItemList(List<ChargeItemList> itemList) {
        this.itemList = itemList;
    }
}
