/*
 * Describes one billing item with a category, code, electricity and service prices, and a time
 * window, each held as a String with a plain getter and setter.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 计费项
 */
public class ItemList {

        private String category;

        private String code;

        /**
         * Prices are text, not numbers, so any total built from elecPrice and servPrice must parse
         * both and cope with null.
         */
        private String elecPrice;

        /**
         * Nothing ties endTime to startTime; neither their order nor their format is checked.
         */
        private String endTime;

        private String servPrice;

        private String startTime;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getElecPrice() {
        return elecPrice;
    }

    public void setElecPrice(String elecPrice) {
        this.elecPrice = elecPrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getServPrice() {
        return servPrice;
    }

    public void setServPrice(String servPrice) {
        this.servPrice = servPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
