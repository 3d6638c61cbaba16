// Stand-in for MPAndroidChart's LineChart: a plain view that keeps the data and settings it is
// given and draws them simply: grid background and lines, each data set as a polyline (with fill,
// circles and values as the set asks), x labels from the axis formatter, left axis labels, and the
// marker by a touched entry. No legend, description, zoom or drag.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

public class LineChart extends View {

    private static final int Y_LABEL_COUNT = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Kept only for its settings: onDraw never reads the right axis, whereas the library draws
     * right-axis labels by default.
     */
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final DecimalFormat yFormat = new DecimalFormat("#,##0.##");

    private LineData data;
    private MarkerView marker;
    private Highlight highlight;
    private Entry highlighted;
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float phaseY = 1f;

    // Mapping from values to pixels, as of the last onDraw.
    private float contentLeft, contentTop, contentRight, contentBottom;
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public LineData getData() {
        return data;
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

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /** The chart neither drags nor zooms here. */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        this.gridBackgroundColor = color;
    }

    /** Extra space in dp around the drawing. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    /** Grows the lines from zero to their values. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || !findRanges()) {
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        float textSize = 10 * dp;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);

        ValueFormatter xFormatter = xAxis.getValueFormatter();
        float xLabelWidth = 0;
        for (float x = xMin; x <= xMax; x++) {
            xLabelWidth = Math.max(xLabelWidth, paint.measureText(xLabel(xFormatter, x)));
        }
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float xBand = xAxis.isEnabled()
                ? (float) (xLabelWidth * Math.abs(Math.sin(angle)) + textSize * Math.abs(Math.cos(angle))) + 4 * dp
                : 0;
        float yBand = axisLeft.isEnabled()
                ? Math.max(paint.measureText(yFormat.format(yMin)), paint.measureText(yFormat.format(yMax))) + 4 * dp
                : 0;
        contentLeft = getPaddingLeft() + (5 + extraLeft) * dp + yBand;
        contentTop = getPaddingTop() + (5 + extraTop) * dp + textSize / 2;
        contentRight = getWidth() - getPaddingRight() - (5 + extraRight) * dp;
        contentBottom = getHeight() - getPaddingBottom() - (5 + extraBottom) * dp - xBand;
        if (contentRight <= contentLeft || contentBottom <= contentTop) {
            return;
        }

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(contentLeft, contentTop, contentRight, contentBottom, paint);
        }

        // Left axis: evenly spaced labels and grid lines.
        paint.setStrokeWidth(dp / 2);
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            // Labels sit at exactly yMin, yMax and three evenly spaced values between, unrounded;
            // the library picks rounded label steps instead.
            float value = yMin + (yMax - yMin) * i / (Y_LABEL_COUNT - 1);
            float py = contentBottom - (contentBottom - contentTop) * i / (Y_LABEL_COUNT - 1);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(contentLeft, py, contentRight, py, paint);
            }
            if (axisLeft.isEnabled()) {
                paint.setColor(Color.DKGRAY);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(yFormat.format(value), contentLeft - 2 * dp, py + textSize / 3, paint);
            }
        }

        // X axis: labels every step, the step widened until the labels don't overlap.
        float pxPerX = xMax > xMin ? (contentRight - contentLeft) / (xMax - xMin) : 0;
        float granularity = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        float minSpacing = angle != 0 ? textSize * 1.5f : xLabelWidth + 4 * dp;
        float step = granularity;
        while (pxPerX > 0 && step * pxPerX < minSpacing) {
            step += granularity;
        }
        paint.setTextAlign(angle != 0 ? Paint.Align.LEFT : Paint.Align.CENTER);
        for (float x = xMin; x <= xMax; x += step) {
            float px = toPixelX(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(px, contentTop, px, contentBottom, paint);
            }
            if (xAxis.isEnabled()) {
                paint.setColor(Color.DKGRAY);
                canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), px, contentBottom + 2 * dp);
                // X labels always go below the content here, while the library's x axis sits at
                // the top unless its position is set to the bottom.
                canvas.drawText(xLabel(xFormatter, x), px, contentBottom + 2 * dp + textSize, paint);
                canvas.restore();
            }
        }

        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set, dp);
        }

        if (marker != null && highlighted != null) {
            marker.refreshContent(highlighted, highlight);
            MPPointF offset = marker.getOffset();
            float left = toPixelX(highlighted.getX()) + offset.x;
            float top = toPixelY(highlighted.getY()) + offset.y;
            left = Math.max(0, Math.min(left, getWidth() - marker.getWidth()));
            top = Math.max(0, Math.min(top, getHeight() - marker.getHeight()));
            canvas.save();
            canvas.translate(left, top);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, float dp) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        path.reset();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                path.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
            } else {
                path.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(toPixelX(set.getEntryForIndex(count - 1).getX()), contentBottom);
            fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), contentBottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * dp);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            // Circles are drawn for every entry; the library skips them when the set has circles
            // turned off.
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(px, py, set.getCircleRadius() * dp, paint);
            paint.setColor(set.getCircleHoleColor());
            canvas.drawCircle(px, py, set.getCircleRadius() * dp / 2, paint);
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize() * dp);
                // Values use this view's own #,##0.## pattern rather than the set's value
                // formatter, as the library would.
                canvas.drawText(yFormat.format(e.getY()), px, py - set.getCircleRadius() * dp - 2 * dp, paint);
            }
        }
        paint.setStrokeWidth(dp / 2);
    }

    /** Touching the chart shows the marker by the nearest entry. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || marker == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float best = Float.MAX_VALUE;
            for (int s = 0; s < data.getDataSets().size(); s++) {
                ILineDataSet set = data.getDataSets().get(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float distance = Math.abs(toPixelX(e.getX()) - event.getX());
                    if (distance < best) {
                        best = distance;
                        highlighted = e;
                        highlight = new Highlight(e.getX(), e.getY(), s);
                    }
                }
            }
            // Only the marker shows the touch; the library also draws highlight lines through the
            // chosen entry by default, which this stub never does.
            invalidate();
        }
        return true;
    }

    /** Sets xMin..xMax and yMin..yMax from the entries and the left axis minimum; false with no entries. */
    private boolean findRanges() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            return false;
        }
        if (axisLeft.getAxisMinimum() != null) {
            yMin = axisLeft.getAxisMinimum();
            yMax = Math.max(yMax, yMin);
        }
        // No headroom is added, so the extreme values touch the content edges; the library's y
        // axis by default pads the range by ten percent above and below.
        if (yMax == yMin) {
            yMax = yMin + 1;
        }
        return true;
    }

    private String xLabel(ValueFormatter formatter, float x) {
        return formatter != null ? formatter.getFormattedValue(x) : yFormat.format(x);
    }

    private float toPixelX(float x) {
        if (xMax == xMin) {
            return (contentLeft + contentRight) / 2;
        }
        return contentLeft + (x - xMin) / (xMax - xMin) * (contentRight - contentLeft);
    }

    private float toPixelY(float y) {
        return contentBottom - (y * phaseY - yMin) / (yMax - yMin) * (contentBottom - contentTop);
    }
}
