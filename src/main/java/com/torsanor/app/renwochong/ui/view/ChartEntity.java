package com.torsanor.app.renwochong.ui.view;

import lombok.Data;

/**
 * One point of a line chart: the value and the time label shown under it on the x axis.
 */
@Data
public class ChartEntity {
    private String tradeDate;
    private float value;
}
