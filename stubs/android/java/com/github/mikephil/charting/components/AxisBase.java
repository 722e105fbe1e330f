// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve: an axis: its range, label count and spacing, label formatter and grid lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    private static final DecimalFormat PLAIN_FORMAT = new DecimalFormat("###,###,##0.##");

    private boolean drawGridLines = true;
    private float granularity;
    private boolean granularityEnabled;
    private int labelCount = 6;
    private boolean forceLabels;
    private IAxisValueFormatter valueFormatter;
    private boolean customAxisMinimum;
    private float axisMinimum;
    private float rangeMin;
    private float rangeMax;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** How many labels to aim for; forced, exactly that many, evenly spread over the range. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, count);
        forceLabels = force;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            return (value, axis) -> PLAIN_FORMAT.format(value);
        }
        return valueFormatter;
    }

    /** Fixes the axis' lowest value instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        customAxisMinimum = true;
        axisMinimum = min;
    }

    public boolean hasCustomAxisMinimum() {
        return customAxisMinimum;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** The range the chart computed for this axis from its data. */
    public void setRange(float min, float max) {
        rangeMin = min;
        rangeMax = max;
    }

    public float getRangeMin() {
        return rangeMin;
    }

    public float getRangeMax() {
        return rangeMax;
    }

    /** The values that get a label: round steps of at least the granularity, within the range. */
    public List<Float> getLabelValues() {
        List<Float> values = new ArrayList<>();
        float range = rangeMax - rangeMin;
        if (range <= 0f) {
            return values;
        }
        if (forceLabels) {
            for (int i = 0; i < labelCount; i++) {
                values.add(rangeMin + range * i / (labelCount - 1));
            }
            return values;
        }
        double rawStep = range / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(rawStep)));
        double step = magnitude;
        for (double factor : new double[]{1, 2, 5, 10}) {
            step = factor * magnitude;
            if (step >= rawStep) {
                break;
            }
        }
        if (granularityEnabled && step < granularity) {
            step = granularity;
        }
        for (double value = Math.ceil(rangeMin / step) * step; value <= rangeMax + step * 1e-6; value += step) {
            values.add((float) value);
        }
        return values;
    }
}
