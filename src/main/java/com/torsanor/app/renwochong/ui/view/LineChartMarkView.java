/*
 * Shows the value of every line at a tapped chart point in a popup marker above the touch. The
 * constructor binds three text views and, for type "jl", hides the first value view.
 * refreshContent then reads each data set's y value at the highlighted x. It writes the first set
 * as a percentage and the second in kW, and formats x through the supplied axis formatter as the
 * time line. getOffset keeps the marker centered over the point.
 */
package com.torsanor.app.renwochong.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 描述：折线图点击显示数据值view
 */

public class LineChartMarkView extends MarkerView {
    private static final String TAG = "LineChartMarkView";

    private TextView tvDate;
    private TextView tvValue0;
    private TextView tvValue1;
    private IAxisValueFormatter xAxisValueFormatter;
    private String type;

    /**
     * Every value gets exactly two decimals, e.g. 7.5 becomes "7.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    public LineChartMarkView(Context context, IAxisValueFormatter xAxisValueFormatter, String type) {
        super(context, R.layout.layout_markview);
        this.xAxisValueFormatter = xAxisValueFormatter;

        tvDate = findViewById(R.id.tv_date);
        tvValue0 = findViewById(R.id.tv_value0);
        tvValue1 = findViewById(R.id.tv_value1);

        this.type = type;

        // In "jl" mode the first data set is written into tvValue1 instead, so tvValue0 stays
        // hidden.
        if (type.equals("jl")) {
            tvValue0.setVisibility(GONE);
        }
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Chart chartView = getChartView();

        if (chartView instanceof LineChart) {
            LineChart chart = (LineChart) chartView;

            List<ILineDataSet> datas = chart.getLineData().getDataSets();

            for (int i = 0; i < datas.size(); i++) {
                LineDataSet lineData = (LineDataSet) datas.get(i);
                // The highlighted entry's x is cast to an int and used as a list index, so each
                // data set must hold one entry per integer x starting at 0; an x of 3 reads the
                // fourth entry.
                float value = lineData.getValues().get((int) e.getX()).getY();


                if (i == 0) {
                    tvValue0.setText(lineData.getLabel() + "：" + df.format((double) value) + "%");
                    if (type.equals("jl")) {
                        tvValue1.setVisibility(VISIBLE);
                        tvValue1.setText(lineData.getLabel() + "：" + df.format((double) value) + "%");
                    }
                }
                // The second data set is shown in kW and, in "jl" mode, overwrites the percentage
                // text written for the first set.
                if (i == 1) {
                    tvValue1.setVisibility(VISIBLE);
                    tvValue1.setText(lineData.getLabel() + "：" + df.format((double) value) + "kW");
                }

            }
            String time = xAxisValueFormatter.getFormattedValue(e.getX(), null);
            tvDate.setText("时间：" + time);

        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height so it sits centered
        // above the point; a 200×80 view gets (-100, -80), and integer division drops the half
        // pixel on odd widths.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
