// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve: the base of the bar and pie charts: it keeps the data, draws it on its Canvas with a legend
// and marker, selects entries by tap, and animates the drawing in.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    /** Share of the entries (X) and of their values (Y) drawn so far by an animation. */
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected Highlight mHighlighted;
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Returned by getDescription and kept as set, but never drawn in this stub, unlike
     * MPAndroidChart, which paints an enabled description's text in the bottom-right corner by
     * default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    private boolean highlightPerTapEnabled = true;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Recomputes the axes from the data after its values changed. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            calcMinMax();
        }
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    /** Selects the given entries (the first one is shown); null clears the selection. */
    public void highlightValues(Highlight[] highs) {
        mHighlighted = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(durationMillisX, new LinearInterpolator(), true);
        animatePhase(durationMillisY, new LinearInterpolator(), false);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animatePhase(durationMillis, easing, false);
    }

    private void animatePhase(int durationMillis, TimeInterpolator interpolator, boolean phaseX) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animation -> {
            float phase = (float) animation.getAnimatedValue();
            if (phaseX) {
                mPhaseX = phase;
            } else {
                mPhaseY = phase;
            }
            invalidate();
        });
        animator.start();
    }

    protected float extraLeftPx() {
        return Utils.convertDpToPixel(extraLeft);
    }

    protected float extraTopPx() {
        return Utils.convertDpToPixel(extraTop);
    }

    protected float extraRightPx() {
        return Utils.convertDpToPixel(extraRight);
    }

    protected float extraBottomPx() {
        return Utils.convertDpToPixel(extraBottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, infoPaint);
            return;
        }
        calculateOffsets();
        drawChart(canvas);
        drawLegend(canvas);
        if (marker != null && mHighlighted != null) {
            Entry entry = getEntryForHighlight(mHighlighted);
            float[] position = getMarkerPosition(mHighlighted);
            marker.refreshContent(entry, mHighlighted);
            marker.draw(canvas, position[0], position[1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || !highlightPerTapEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight highlight = getHighlightByTouchPoint(event.getX(), event.getY());
            if (highlight == null || highlight.equalTo(mHighlighted)) {
                mHighlighted = null;
                if (selectionListener != null) {
                    selectionListener.onNothingSelected();
                }
            } else {
                mHighlighted = highlight;
                if (selectionListener != null) {
                    selectionListener.onValueSelected(getEntryForHighlight(highlight), highlight);
                }
            }
            invalidate();
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected Entry getEntryForHighlight(Highlight highlight) {
        return mData.getDataSetByIndex(highlight.getDataSetIndex()).getEntryForIndex(highlight.getEntryIndex());
    }

    /** Height the legend takes below the content, 0 when it is off or drawn inside. */
    protected float getLegendHeight() {
        if (!legend.isEnabled() || legend.isDrawInside()) {
            return 0f;
        }
        legendPaint.setTextSize(Utils.convertDpToPixel(legend.getTextSize()));
        Paint.FontMetrics metrics = legendPaint.getFontMetrics();
        float lineHeight = Math.max(metrics.descent - metrics.ascent, Utils.convertDpToPixel(legend.getFormSize()));
        return lineHeight + Utils.convertDpToPixel(legend.getYEntrySpace() + 4f);
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegendEntries(labels, colors);
        if (labels.isEmpty()) {
            return;
        }
        legendPaint.setTextSize(Utils.convertDpToPixel(legend.getTextSize()));
        float formSize = Utils.convertDpToPixel(legend.getFormSize());
        float formToText = Utils.convertDpToPixel(3f);
        float entrySpace = Utils.convertDpToPixel(legend.getXEntrySpace());
        float totalWidth = 0f;
        for (String label : labels) {
            totalWidth += formSize + formToText + legendPaint.measureText(label) + entrySpace;
        }
        Paint.FontMetrics metrics = legendPaint.getFontMetrics();
        float lineHeight = Math.max(metrics.descent - metrics.ascent, formSize);
        float bottom = legend.isDrawInside() ? mViewPortHandler.contentBottom() : getHeight() - extraBottomPx() - Utils.convertDpToPixel(legend.getYEntrySpace() + 2f);
        float centerY = bottom - lineHeight / 2f;
        // Any alignment other than RIGHT, CENTER included, starts at the left in this stub, and
        // the legend is one unwrapped row of square forms, whereas MPAndroidChart can centre the
        // legend, wrap it and use other form shapes.
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                ? getWidth() - extraRightPx() - totalWidth : extraLeftPx() + Utils.convertDpToPixel(4f);
        for (int i = 0; i < labels.size(); i++) {
            legendPaint.setColor(colors.get(i));
            canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, legendPaint);
            x += formSize + formToText;
            legendPaint.setColor(legend.getTextColor());
            canvas.drawText(labels.get(i), x, centerY - (metrics.ascent + metrics.descent) / 2f, legendPaint);
            x += legendPaint.measureText(labels.get(i)) + entrySpace;
        }
    }

    /** Computes the axes' ranges from the data. */
    protected abstract void calcMinMax();

    /** Sets the content rectangle inside the view before drawing. */
    protected abstract void calculateOffsets();

    protected abstract void drawChart(Canvas canvas);

    protected abstract void collectLegendEntries(List<String> labels, List<Integer> colors);

    /** The entry under a touch, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** The pixel point a marker for this entry is drawn at. */
    protected abstract float[] getMarkerPosition(Highlight highlight);
}
