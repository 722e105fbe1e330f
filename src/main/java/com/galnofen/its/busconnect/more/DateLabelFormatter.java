package com.galnofen.its.busconnect.more;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * X-axis labels for a bar chart whose bar i stands at x = i: the label of x = i is labels[i].
 * An x value outside the labels gets an empty label.
 */
public class DateLabelFormatter implements IAxisValueFormatter {

    private final String[] labels;

    public DateLabelFormatter(BarChart chart, String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index < 0 || index >= labels.length) {
            return "";
        }
        return labels[index];
    }
}
