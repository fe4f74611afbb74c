/*
 * Lombok @Data supplies accessors; selectedState is a primitive that starts false.
 */
package com.torsanor.app.renwochong.bean;

import lombok.Data;

/**
 * 下拉选项(学历, 收入等): 显示名称与取值
 */
@Data
public class SpinnearBean {
    private String paraName;
    private String paraValue;
    private String checkColor;
    private boolean selectedState;
}
