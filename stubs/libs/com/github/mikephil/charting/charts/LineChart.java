package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart (v3.1.0 API), written from the app's calls: a View that
 * holds its LineData and draws each data set as a polyline (or horizontal bezier) with circles,
 * the x labels below and the left axis labels beside it, through the axes' formatters. A tap
 * selects the nearest entry (a second tap on it clears it), shows the marker there and tells the
 * OnChartValueSelectedListener. The right axis and the description are kept, not drawn; there is
 * no zooming.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final RectF plot = new RectF();
    private LineData data;
    private IMarker marker;
    private OnChartValueSelectedListener listener;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private Entry selected;
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public Description getDescription() {
        return description;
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

    public void setData(LineData data) {
        this.data = data;
        selected = null;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /**
     * The flag is only stored: this stub never zooms, while in MPAndroidChart a double tap zooms
     * in unless it is turned off.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public void clear() {
        data = null;
        selected = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        layoutPlot();
        // No legend is drawn, unlike the library, which draws one by default.
        drawAxes(canvas);
        for (ILineDataSet set : data.getDataSets()) {
            drawLine(canvas, set);
        }
        if (selected != null) {
            float x = toX(selected.getX());
            float y = toY(selected.getY());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.rgb(255, 187, 115));
            // Only the vertical highlight line is drawn; the library's line data sets also draw a
            // horizontal one through the point by default.
            canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            if (marker != null) {
                marker.draw(canvas, x, y);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            select(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Takes the entry at the least straight-line pixel distance over all sets, with no limit; the
     * library first narrows to the entries closest in x and ignores taps beyond its highlight
     * distance.
     */
    private void select(float touchX, float touchY) {
        Entry nearest = null;
        int nearestSet = -1;
        double best = Double.MAX_VALUE;
        if (hasEntries()) {
            layoutPlot();
            List<ILineDataSet> sets = data.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                for (int i = 0; i < sets.get(s).getEntryCount(); i++) {
                    Entry e = sets.get(s).getEntryForIndex(i);
                    double d = Math.hypot(toX(e.getX()) - touchX, toY(e.getY()) - touchY);
                    if (d < best) {
                        best = d;
                        nearest = e;
                        nearestSet = s;
                    }
                }
            }
        }
        if (nearest == null || nearest == selected) {
            selected = null;
            if (listener != null) {
                listener.onNothingSelected();
            }
        } else {
            selected = nearest;
            Highlight highlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            if (marker != null) {
                marker.refreshContent(nearest, highlight);
            }
            if (listener != null) {
                listener.onValueSelected(nearest, highlight);
            }
        }
        invalidate();
    }

    private boolean hasEntries() {
        if (data == null) {
            return false;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works out the value ranges (the axes' own bounds first, else the data's) and the plot area
     * left over by the labels.
     */
    private void layoutPlot() {
        float dxMin = Float.MAX_VALUE, dxMax = -Float.MAX_VALUE, dyMin = Float.MAX_VALUE, dyMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                dxMin = Math.min(dxMin, e.getX());
                dxMax = Math.max(dxMax, e.getX());
                dyMin = Math.min(dyMin, e.getY());
                dyMax = Math.max(dyMax, e.getY());
            }
        }
        xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : dxMin;
        xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : dxMax;
        // No space is added below the data minimum, whereas the library's y axis pads the bottom
        // by a percentage, as it does the top.
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : dyMin;
        yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum()
                : dyMax + (dyMax - yMin) * axisLeft.getSpaceTop() / 100f;
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }

        float labelWidth = 0;
        if (axisLeft.isEnabled()) {
            for (float v : labelValues(axisLeft, yMin, yMax)) {
                labelWidth = Math.max(labelWidth, paint.measureText(axisLeft.getValueFormatter().getFormattedValue(v)));
            }
        }
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float textHeight = paint.getFontSpacing();
        float labelHeight = textHeight;
        for (float v : labelValues(xAxis, xMin, xMax)) {
            float w = paint.measureText(xAxis.getValueFormatter().getFormattedValue(v));
            labelHeight = Math.max(labelHeight, (float) (Math.abs(w * Math.sin(angle)) + Math.abs(textHeight * Math.cos(angle))));
        }
        float gap = 8 * density;
        plot.set(getPaddingLeft() + labelWidth + gap, getPaddingTop() + gap,
                getWidth() - getPaddingRight() - gap, getHeight() - getPaddingBottom() - labelHeight - gap);
    }

    private void drawAxes(Canvas canvas) {
        paint.setStrokeWidth(density);
        paint.setStyle(Paint.Style.FILL);
        if (axisLeft.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            for (float v : labelValues(axisLeft, yMin, yMax)) {
                float y = toY(v);
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(plot.left, y, plot.right, y, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(v), plot.left - 4 * density, y + paint.getTextSize() / 3, paint);
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (float v : labelValues(xAxis, xMin, xMax)) {
            float x = toX(v);
            paint.setColor(xAxis.getGridColor());
            canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            paint.setColor(Color.BLACK);
            int save = canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), x, plot.bottom + paint.getFontSpacing());
            // The x labels always go below the plot whatever setPosition chose, while the
            // library's x axis defaults to the top.
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(v), x, plot.bottom + paint.getFontSpacing(), paint);
            canvas.restoreToCount(save);
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
    }

    private void drawLine(Canvas canvas, ILineDataSet set) {
        // No value text is drawn, though the library shows it by default, and the 1dp stroke and
        // 4dp circles are fixed here, where the library takes both from the data set.
        if (set.getEntryCount() == 0) {
            return;
        }
        Path path = new Path();
        float lastX = 0, lastY = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float x = toX(set.getEntryForIndex(i).getX());
            float y = toY(set.getEntryForIndex(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = (lastX + x) / 2;
                path.cubicTo(mid, lastY, mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            lastX = x;
            lastY = y;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        if (set.isDrawCirclesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                paint.setColor(set.getCircleColor(i));
                canvas.drawCircle(toX(set.getEntryForIndex(i).getX()), toY(set.getEntryForIndex(i).getY()), 4 * density, paint);
            }
        }
    }

    /**
     * The values that get a label: labelCount of them spread evenly from min to max, and when
     * not forced rounded to the granularity with repeats dropped.
     */
    private static List<Float> labelValues(AxisBase axis, float min, float max) {
        // The library instead picks a rounded interval between labels rather than spreading them
        // evenly.
        int count = Math.max(axis.getLabelCount(), 2);
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            float v = min + (max - min) * i / (count - 1);
            if (!axis.isForceLabelsEnabled() && axis.getGranularity() > 0) {
                v = Math.round(v / axis.getGranularity()) * axis.getGranularity();
                if (values.contains(v) || v < min || v > max) {
                    continue;
                }
            }
            values.add(v);
        }
        return values;
    }

    private float toX(float x) {
        return plot.left + (x - xMin) / (xMax - xMin) * plot.width();
    }

    private float toY(float y) {
        return plot.bottom - (y - yMin) / (yMax - yMin) * plot.height();
    }
}
