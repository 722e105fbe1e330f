/*
 * Draws each x-axis label as two lines by splitting the formatted text at its newline. The second
 * line is shifted right and down by one text size, so it sits diagonally below the first.
 */
package com.galnofen.its.busconnect.more;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MultiLineXAxisRenderer extends XAxisRenderer {


    public MultiLineXAxisRenderer(ViewPortHandler bGraphViewPortHandler, XAxis xAxis, Transformer trans) {
        super(bGraphViewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {


        String[] lineArray = formattedLabel.split("\n");

        // Every label must contain a newline, because lineArray[1] is read without a length check
        // and a single-line label has only one element.
        Utils.drawXAxisValue(c, lineArray[0], x, y, mAxisLabelPaint, anchor, angleDegrees);
        Utils.drawXAxisValue(c, lineArray[1], x + mAxisLabelPaint.getTextSize(), y + mAxisLabelPaint.getTextSize(), mAxisLabelPaint, anchor, angleDegrees);

    }


}
