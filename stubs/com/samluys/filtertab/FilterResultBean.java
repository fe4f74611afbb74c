// Stand-in for samluys filtertab (not served): the result of one filter popup - the chosen item,
// or for a multi-select popup (type 3) the list of chosen items.
package com.samluys.filtertab;

import java.util.ArrayList;
import java.util.List;

public class FilterResultBean {
    private int popupType;
    private int popupIndex;
    private int itemId;
    private String name;
    private List<MulTypeBean> selectList = new ArrayList<>();

    public int getPopupType() {
        return popupType;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public int getPopupIndex() {
        return popupIndex;
    }

    public void setPopupIndex(int popupIndex) {
        this.popupIndex = popupIndex;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MulTypeBean> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<MulTypeBean> selectList) {
        this.selectList = selectList;
    }

    public static class MulTypeBean {
        private int itemId;
        private String itemName;

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
