// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve: a bar chart that draws its bars (stacked or not) as rectangles, with value texts,
// y-axis labels and grid lines on the left (and right), and x-axis labels from its XAxisRenderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

public class BarChart extends Chart<BarData> {

    private static final DecimalFormat PLAIN_FORMAT = new DecimalFormat("###,###,##0.##");

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer leftTransformer = new Transformer(mViewPortHandler);
    private final Transformer rightTransformer = new Transformer(mViewPortHandler);
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(mViewPortHandler, xAxis, leftTransformer);
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean drawGridBackground;
    /** Kept as set: this stand-in neither zooms nor scales on touch. */
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private int maxVisibleValueCount = 100;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(1f);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? rightTransformer : leftTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Value texts are drawn only while the chart holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** The entry's bar in pixels; an entry that is not in this chart's data gives an empty rectangle. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        if (mData == null || mData.getIndexOfDataSetForEntry(e) < 0) {
            outputRect.set(Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE);
            return;
        }
        float half = mData.getBarWidth() / 2f;
        float[] pts = {e.getX() - half, Math.max(e.getY(), 0f), e.getX() + half, Math.min(e.getY(), 0f)};
        // This stub maps bars, their values, bounds, touches and markers through the left axis
        // only; the library uses the transformer of each set's own axis dependency.
        leftTransformer.pointValuesToPixel(pts);
        outputRect.set(pts[0], pts[1], pts[2], pts[3]);
    }

    /** The entry's point (x, y value) in pixels, or null for no entry. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        if (e == null) {
            return null;
        }
        float[] pts = {e.getX(), e.getY()};
        getTransformer(axis).pointValuesToPixel(pts);
        return new MPPointF(pts[0], pts[1]);
    }

    @Override
    protected void calcMinMax() {
        float half = mData.getBarWidth() / 2f;
        // Always padded by half a bar, which the library does only after setFitBars(true);
        // otherwise its axis ends at the centres of the outer bars.
        xAxis.setRange(mData.getXMin() - half, mData.getXMax() + half);
        calcAxisRange(axisLeft);
        calcAxisRange(axisRight);
    }

    private void calcAxisRange(YAxis axis) {
        // Both axes take the range of all sets, where the library gives each axis only its own
        // sets; here no bottom space is added and a flat range grows upward to 1, where the
        // library widens it by 1 each way. Example: values 0 to 40 with 10 percent top space give
        // 0 to 44.
        float min = axis.hasCustomAxisMinimum() ? axis.getAxisMinimum() : Math.min(0f, mData.getYMin());
        float range = Math.max(mData.getYMax(), min) - min;
        if (range == 0f) {
            range = 1f;
        }
        axis.setRange(min, min + range * (1f + axis.getSpaceTop() / 100f));
    }

    @Override
    protected void calculateOffsets() {
        // A fixed 6 dp margin on each side, where the library adds its minimum offset of 15 dp by
        // default.
        float gap = Utils.convertDpToPixel(6f);
        float left = extraLeftPx() + gap + (axisLeft.isEnabled() ? widestLabel(axisLeft) : 0f);
        float right = extraRightPx() + gap + (axisRight.isEnabled() ? widestLabel(axisRight) : 0f);
        float xLabels = xAxis.isEnabled() ? xLabelHeight() + Utils.convertDpToPixel(4f) : 0f;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = extraTopPx() + gap + (bottom ? 0f : xLabels);
        float bottomOffset = extraBottomPx() + gap + getLegendHeight() + (bottom ? xLabels : 0f);
        mViewPortHandler.restrainViewPort(left, top, right, bottomOffset);
        leftTransformer.prepare(xAxis.getRangeMin(), xAxis.getRangeMax() - xAxis.getRangeMin(),
                axisLeft.getRangeMin(), axisLeft.getRangeMax() - axisLeft.getRangeMin());
        rightTransformer.prepare(xAxis.getRangeMin(), xAxis.getRangeMax() - xAxis.getRangeMin(),
                axisRight.getRangeMin(), axisRight.getRangeMax() - axisRight.getRangeMin());
    }

    private float widestLabel(YAxis axis) {
        axisLabelPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        float widest = 0f;
        for (float value : axis.getLabelValues()) {
            widest = Math.max(widest, axisLabelPaint.measureText(axis.getValueFormatter().getFormattedValue(value, axis)));
        }
        return widest;
    }

    /** Height of the tallest x label: its lines, and the rise of its width when turned. */
    private float xLabelHeight() {
        axisLabelPaint.setTextSize(Utils.convertDpToPixel(xAxis.getTextSize()));
        Paint.FontMetrics metrics = axisLabelPaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        double turn = Math.abs(Math.sin(Math.toRadians(xAxis.getLabelRotationAngle())));
        float tallest = 0f;
        for (float value : xAxis.getLabelValues()) {
            String label = xAxis.getValueFormatter().getFormattedValue(value, xAxis);
            if (label == null) {
                continue;
            }
            String[] lines = label.split("\n");
            float widest = 0f;
            for (String line : lines) {
                widest = Math.max(widest, axisLabelPaint.measureText(line));
            }
            tallest = Math.max(tallest, lines.length * lineHeight + (float) (turn * widest));
        }
        return tallest;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (drawGridBackground) {
            gridPaint.setStyle(Paint.Style.FILL);
            gridPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mViewPortHandler.getContentRect(), gridPaint);
            gridPaint.setColor(Color.LTGRAY);
        }
        // Only the left axis draws horizontal grid lines here; the library also draws the right
        // axis's when it is enabled with grid lines on.
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            for (float value : axisLeft.getLabelValues()) {
                float[] pts = {0f, value};
                leftTransformer.pointValuesToPixel(pts);
                canvas.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], gridPaint);
            }
        }
        xAxisRenderer.renderGridLines(canvas);
        drawBars(canvas);
        drawValues(canvas);
        drawYLabels(canvas, axisLeft, leftTransformer);
        drawYLabels(canvas, axisRight, rightTransformer);
        canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(),
                mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), gridPaint);
        xAxisRenderer.renderAxisLabels(canvas);
    }

    private void drawBars(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (int setIndex = 0; setIndex < mData.getDataSetCount(); setIndex++) {
            IBarDataSet set = mData.getDataSetByIndex(setIndex);
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < count; i++) {
                BarEntry entry = set.getEntryForIndex(i);
                if (drawBarShadow) {
                    float[] shadow = {entry.getX() - half, 0f, entry.getX() + half, 0f};
                    leftTransformer.pointValuesToPixel(shadow);
                    barPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(shadow[0], mViewPortHandler.contentTop(), shadow[2], mViewPortHandler.contentBottom(), barPaint);
                }
                if (entry.isStacked()) {
                    float base = 0f;
                    float[] vals = entry.getYVals();
                    for (int k = 0; k < vals.length; k++) {
                        drawBar(canvas, entry.getX() - half, base, entry.getX() + half, base + vals[k], set.getColor(k));
                        base += vals[k];
                    }
                } else {
                    drawBar(canvas, entry.getX() - half, 0f, entry.getX() + half, entry.getY(), set.getColor(i));
                }
                Highlight selected = mHighlighted;
                if (selected != null && selected.getDataSetIndex() == setIndex && selected.getEntryIndex() == i) {
                    // A fixed black at alpha 90 over the whole bar; the library uses the set's
                    // highlight colour and alpha, black at 120 by default.
                    drawBar(canvas, entry.getX() - half, 0f, entry.getX() + half, entry.getY(), Color.argb(90, 0, 0, 0));
                }
            }
        }
    }

    private void drawBar(Canvas canvas, float left, float from, float right, float to, int color) {
        float[] pts = {left, from * mPhaseY, right, to * mPhaseY};
        leftTransformer.pointValuesToPixel(pts);
        barPaint.setColor(color);
        canvas.drawRect(pts[0], Math.min(pts[1], pts[3]), pts[2], Math.max(pts[1], pts[3]), barPaint);
    }

    private void drawValues(Canvas canvas) {
        if (mData.getEntryCount() >= maxVisibleValueCount) {
            return;
        }
        mValuePaint.setTextSize(Utils.convertDpToPixel(mData.getValueTextSize()));
        mValuePaint.setColor(mData.getValueTextColor());
        Paint.FontMetrics metrics = mValuePaint.getFontMetrics();
        float gap = Utils.convertDpToPixel(3f);
        // Values of every set are drawn; the library skips a set whose values are turned off with
        // setDrawValues(false).
        for (int setIndex = 0; setIndex < mData.getDataSetCount(); setIndex++) {
            IBarDataSet set = mData.getDataSetByIndex(setIndex);
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < count; i++) {
                BarEntry entry = set.getEntryForIndex(i);
                if (entry.isStacked()) {
                    float base = 0f;
                    for (float value : entry.getYVals()) {
                        float[] pts = {entry.getX(), (base + value / 2f) * mPhaseY};
                        leftTransformer.pointValuesToPixel(pts);
                        canvas.drawText(formatValue(value, entry, setIndex), pts[0], pts[1] - (metrics.ascent + metrics.descent) / 2f, mValuePaint);
                        base += value;
                    }
                } else {
                    float[] pts = {entry.getX(), entry.getY() * mPhaseY};
                    leftTransformer.pointValuesToPixel(pts);
                    // A fixed 3 dp from the value's end whatever its sign; the library uses 4.5 dp
                    // and flips the side for a negative value.
                    float y = drawValueAboveBar ? pts[1] - gap - metrics.descent : pts[1] + gap - metrics.ascent;
                    canvas.drawText(formatValue(entry.getY(), entry, setIndex), pts[0], y, mValuePaint);
                }
            }
        }
    }

    private String formatValue(float value, Entry entry, int setIndex) {
        IValueFormatter formatter = mData.getValueFormatter();
        if (formatter == null) {
            return PLAIN_FORMAT.format(value);
        }
        return formatter.getFormattedValue(value, entry, setIndex, mViewPortHandler);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, Transformer transformer) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        axisLabelPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        axisLabelPaint.setColor(axis.getTextColor());
        axisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics metrics = axisLabelPaint.getFontMetrics();
        float gap = Utils.convertDpToPixel(4f);
        float x = left ? mViewPortHandler.contentLeft() - gap : mViewPortHandler.contentRight() + gap;
        IAxisValueFormatter formatter = axis.getValueFormatter();
        for (float value : axis.getLabelValues()) {
            float[] pts = {0f, value};
            transformer.pointValuesToPixel(pts);
            canvas.drawText(formatter.getFormattedValue(value, axis), x, pts[1] - (metrics.ascent + metrics.descent) / 2f, axisLabelPaint);
        }
        canvas.drawLine(left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight(), mViewPortHandler.contentTop(),
                left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), gridPaint);
        axisLabelPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        for (int setIndex = 0; setIndex < mData.getDataSetCount(); setIndex++) {
            IBarDataSet set = mData.getDataSetByIndex(setIndex);
            String[] stackLabels = set.getStackLabels();
            if (set.getStackSize() > 1 && stackLabels.length > 0) {
                for (int k = 0; k < stackLabels.length; k++) {
                    labels.add(stackLabels[k]);
                    colors.add(set.getColor(k));
                }
            } else if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        // Only a touch within a bar's width hits it, and the highlight has no stack index; the
        // library's highlighter picks the nearest entry within its highlight distance and, on a
        // stacked bar, the touched segment.
        if (y < mViewPortHandler.contentTop() || y > mViewPortHandler.contentBottom()) {
            return null;
        }
        float value = leftTransformer.pixelToValueX(x);
        float half = mData.getBarWidth() / 2f;
        for (int setIndex = 0; setIndex < mData.getDataSetCount(); setIndex++) {
            IBarDataSet set = mData.getDataSetByIndex(setIndex);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                if (Math.abs(entry.getX() - value) <= half) {
                    return new Highlight(entry.getX(), entry.getY(), setIndex, i);
                }
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight highlight) {
        float[] pts = {highlight.getX(), highlight.getY() * mPhaseY};
        leftTransformer.pointValuesToPixel(pts);
        return pts;
    }
}
