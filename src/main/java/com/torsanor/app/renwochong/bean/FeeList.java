/*
 * Carries one fee period (an energy amount, a price code, electricity and service fees, and start
 * and stop times) as unparsed strings with matching getters and setters.
 */
package com.torsanor.app.renwochong.bean;

/**
 * 费率
 */
public class FeeList {

        /**
         * Fees and kwh stay as text and no field has a default, so a caller doing sums must parse
         * them and handle null.
         */
        private String elecFee;
        private String kwh;
        private String priceCode;
        private String servFee;
        /**
         * Start and stop times keep whatever format they were set with; nothing here checks their
         * format or that start comes before stop.
         */
        private String startTime;
        private String stopTime;

        public String getElecFee() {
            return elecFee;
        }

        public void setElecFee(String elecFee) {
            this.elecFee = elecFee;
        }

        public String getKwh() {
            return kwh;
        }

        public void setKwh(String kwh) {
            this.kwh = kwh;
        }

        public String getPriceCode() {
            return priceCode;
        }

        public void setPriceCode(String priceCode) {
            this.priceCode = priceCode;
        }

        public String getServFee() {
            return servFee;
        }

        public void setServFee(String servFee) {
            this.servFee = servFee;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStopTime() {
            return stopTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }
    }
