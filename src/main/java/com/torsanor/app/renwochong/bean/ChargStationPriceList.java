/*
 * Wraps a single list of ItemList entries; getItemList returns the stored list itself, which is
 * null until set.
 */
package com.torsanor.app.renwochong.bean;

import java.util.List;

/**
 * 插口的计费模板
 */
public class ChargStationPriceList {

    private List<ItemList> itemList;

    public List<ItemList> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemList> itemList) {
        this.itemList = itemList;
    }
}
