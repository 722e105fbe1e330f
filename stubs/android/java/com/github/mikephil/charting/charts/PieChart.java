// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve: a pie chart that draws its slices as arcs, with value texts (on lines outside the
// slices when the data set asks for it), entry labels, the hole and the centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

public class PieChart extends Chart<PieData> {

    private static final DecimalFormat PLAIN_FORMAT = new DecimalFormat("###,###,##0.##");

    private boolean usePercentValues;
    private CharSequence centerText = "";
    private boolean drawHoleEnabled = true;
    private boolean drawCenterText = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    /** Kept as set: this stand-in does not turn the pie by touch. */
    private boolean rotationEnabled = true;
    /**
     * Stored only; nothing in this stub reads it or clamps it, whereas MPAndroidChart clamps it
     * below 1 and uses it to slow the pie's spin after a drag.
     */
    private float dragDecelerationFrictionCoef = 0.9f;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private final RectF circleBox = new RectF();
    private float radius;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Draws each slice's value as its share of the sum, in percent. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Radius of the hole, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Radius of the see-through ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from the right. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
        dragDecelerationFrictionCoef = coefficient;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** Text size of the entry labels, in dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /**
     * Empty in this stub: slice angles are worked out from the entry values on each draw and
     * touch, whereas MPAndroidChart works out and stores them here.
     */
    @Override
    protected void calcMinMax() {
    }

    @Override
    protected void calculateOffsets() {
        float gap = Utils.convertDpToPixel(4f);
        mViewPortHandler.restrainViewPort(extraLeftPx() + gap, extraTopPx() + gap,
                extraRightPx() + gap, extraBottomPx() + gap + getLegendHeight());
        PieDataSet set = mData.getDataSet();
        float room = Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f;
        if (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            room /= 1f + set.getValueLinePart1Length() + 0.15f;
        }
        radius = Math.max(0f, room - Utils.convertDpToPixel(set.getSelectionShift()));
        float centerX = mViewPortHandler.getContentRect().centerX();
        float centerY = mViewPortHandler.getContentRect().centerY();
        circleBox.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        if (total <= 0f || radius <= 0f) {
            return;
        }
        float spaceDegrees = (float) Math.toDegrees(Utils.convertDpToPixel(set.getSliceSpace()) / radius);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / total * 360f * mPhaseY;
            RectF box = new RectF(circleBox);
            if (mHighlighted != null && mHighlighted.getEntryIndex() == i) {
                double middle = Math.toRadians(angle + sweep / 2f);
                float shift = Utils.convertDpToPixel(set.getSelectionShift());
                box.offset((float) (Math.cos(middle) * shift), (float) (Math.sin(middle) * shift));
            }
            slicePaint.setColor(set.getColor(i));
            float space = sweep > spaceDegrees ? spaceDegrees : 0f;
            canvas.drawArc(box, angle + space / 2f, sweep - space, true, slicePaint);
            angle += sweep;
        }
        if (drawHoleEnabled) {
            slicePaint.setColor(transparentCircleColor);
            slicePaint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(circleBox.centerX(), circleBox.centerY(), radius * transparentCircleRadius / 100f, slicePaint);
            slicePaint.setColor(holeColor);
            canvas.drawCircle(circleBox.centerX(), circleBox.centerY(), radius * holeRadius / 100f, slicePaint);
        }
        drawValues(canvas, set, total);
        if (drawCenterText && centerText.length() > 0) {
            labelPaint.setTextSize(Utils.convertDpToPixel(12f));
            labelPaint.setColor(Color.BLACK);
            // Only explicit newlines break the text in this stub, and toString drops any spans,
            // whereas MPAndroidChart lays out the styled text so that it wraps inside the hole.
            String[] lines = centerText.toString().split("\n");
            Paint.FontMetrics metrics = labelPaint.getFontMetrics();
            float lineHeight = metrics.descent - metrics.ascent;
            float y = circleBox.centerY() - lineHeight * lines.length / 2f - metrics.ascent;
            for (String line : lines) {
                canvas.drawText(line, circleBox.centerX(), y, labelPaint);
                y += lineHeight;
            }
        }
    }

    private void drawValues(Canvas canvas, PieDataSet set, float total) {
        mValuePaint.setTextSize(Utils.convertDpToPixel(mData.getValueTextSize()));
        mValuePaint.setColor(mData.getValueTextColor());
        labelPaint.setTextSize(Utils.convertDpToPixel(entryLabelTextSize));
        labelPaint.setColor(entryLabelColor);
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float centerX = circleBox.centerX();
        float centerY = circleBox.centerY();
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getValue() / total * 360f * mPhaseY;
            double middle = Math.toRadians(angle + sweep / 2f);
            float cos = (float) Math.cos(middle);
            float sin = (float) Math.sin(middle);
            float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
            IValueFormatter formatter = mData.getValueFormatter();
            String text = formatter == null ? PLAIN_FORMAT.format(value) : formatter.getFormattedValue(value, entry, 0, mViewPortHandler);
            if (outside) {
                float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float bend = radius * (1f + set.getValueLinePart1Length());
                float endX = centerX + cos * bend + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                mValuePaint.setStrokeWidth(1f);
                canvas.drawLine(centerX + cos * start, centerY + sin * start, centerX + cos * bend, centerY + sin * bend, mValuePaint);
                canvas.drawLine(centerX + cos * bend, centerY + sin * bend, endX, centerY + sin * bend, mValuePaint);
                mValuePaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(text, endX, centerY + sin * bend, mValuePaint);
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                if (entry.getLabel() != null) {
                    canvas.drawText(entry.getLabel(), centerX + cos * radius * 0.65f, centerY + sin * radius * 0.65f, labelPaint);
                }
            } else {
                canvas.drawText(text, centerX + cos * radius * 0.7f, centerY + sin * radius * 0.7f, mValuePaint);
                if (entry.getLabel() != null) {
                    canvas.drawText(entry.getLabel(), centerX + cos * radius * 0.7f, centerY + sin * radius * 0.7f + labelPaint.getTextSize(), labelPaint);
                }
            }
            angle += sweep;
        }
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null) {
                labels.add(label);
                colors.add(set.getColor(i));
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - circleBox.centerX();
        float dy = y - circleBox.centerY();
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float total = mData.getYValueSum();
        if (distance > radius || total <= 0f || (drawHoleEnabled && distance < radius * holeRadius / 100f)) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float fromStart = ((touchAngle - rotationAngle) % 360f + 360f) % 360f;
        PieDataSet set = mData.getDataSet();
        float angle = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            angle += set.getEntryForIndex(i).getValue() / total * 360f;
            if (fromStart < angle) {
                return new Highlight(i, set.getEntryForIndex(i).getValue(), 0, i);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight highlight) {
        PieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        float angle = rotationAngle;
        for (int i = 0; i < highlight.getEntryIndex(); i++) {
            angle += set.getEntryForIndex(i).getValue() / total * 360f;
        }
        double middle = Math.toRadians(angle + set.getEntryForIndex(highlight.getEntryIndex()).getValue() / total * 180f);
        return new float[]{circleBox.centerX() + (float) Math.cos(middle) * radius * 0.8f,
                circleBox.centerY() + (float) Math.sin(middle) * radius * 0.8f};
    }
}
