/*
 * Three states, each carrying a fixed Chinese label that getDesc returns unchanged.
 */
package com.dc.app.model.order;

public enum CusPostStatus {
        UNKNOWN("未知"),
        SUBMITTED("待回复"),
        REPLIED("已回复");
        private String desc;
        public String getDesc() {
            return desc;
        }
        CusPostStatus(String desc) {
            this.desc=desc;
        }
    }
