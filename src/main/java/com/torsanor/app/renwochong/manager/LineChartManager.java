package com.torsanor.app.renwochong.manager;

import android.content.Context;

import com.torsanor.app.renwochong.ui.view.ChartEntity;
import com.torsanor.app.renwochong.ui.view.LineChartMarkView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a LineChart from lists of ChartEntity: entry i is drawn at x = i with its value as y, and
 * the x axis shows the trade dates of the line shown by showLineChart.
 */
public class LineChartManager {

    private final LineChart lineChart;
    private final YAxis leftAxis;
    private final XAxis xAxis;
    private List<ChartEntity> xLabels = new ArrayList<>();

    private final IAxisValueFormatter dateFormatter = (value, axis) -> {
        int index = Math.round(value);
        return index >= 0 && index < xLabels.size() && xLabels.get(index).getTradeDate() != null
                ? xLabels.get(index).getTradeDate() : "";
    };

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
        this.leftAxis = lineChart.getAxisLeft();
        this.xAxis = lineChart.getXAxis();
        lineChart.getAxisRight().setEnabled(false);
        xAxis.setValueFormatter(dateFormatter);
    }

    /** Fixes the left axis to min..max with labelCount labels. */
    public void setYAxisData(float max, float min, int labelCount) {
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        leftAxis.setLabelCount(labelCount, false);
        lineChart.invalidate();
    }

    /** Shows this one line in place of any shown before. */
    public void showLineChart(List<ChartEntity> entities, String name, int color) {
        xLabels = entities;
        xAxis.setLabelCount(Math.min(Math.max(entities.size(), 2), 5), false);
        lineChart.setData(new LineData(createDataSet(entities, name, color)));
        lineChart.invalidate();
    }

    /** Adds a line beside those shown. */
    public void addLine(List<ChartEntity> entities, String name, int color) {
        LineData data = lineChart.getLineData();
        if (data == null) {
            showLineChart(entities, name, color);
            return;
        }
        data.addDataSet(createDataSet(entities, name, color));
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    /** Shows the values at a touched point; type "jl" shows one percentage row, see LineChartMarkView. */
    public void setMarkerView(Context context, String type) {
        LineChartMarkView markerView = new LineChartMarkView(context, dateFormatter, type);
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);
        lineChart.invalidate();
    }

    private LineDataSet createDataSet(List<ChartEntity> entities, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            entries.add(new Entry(i, entities.get(i).getValue()));
        }
        LineDataSet dataSet = new LineDataSet(entries, name);
        dataSet.setColor(color);
        dataSet.setLineWidth(1.5f);
        return dataSet;
    }
}
