/*
 * Formats chart axis values as whole numbers with grouping separators for the default locale, so
 * 1234567.8 shows as 1,234,568 in an English locale.
 */
package com.galnofen.its.busconnect.more;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class ThousandsAxisFormatter implements IAxisValueFormatter {

    private final DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0");

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        return decimalFormat.format(value);
    }

}
