// Stand-in for MPAndroidChart 3.0.x (not on Maven Central): a view that keeps its line data and
// draws each data set's line and values, with the x labels that the axis formatter gives.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean pinchZoom;
    private float scaleX = 1f;
    private float scaleY = 1f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Description getDescription() {
        return description;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    /** Scales below 1 are taken as 1, so the chart never shows less than all of its data. */
    public void zoomToCenter(float scaleX, float scaleY) {
        this.scaleX = Math.max(1f, scaleX);
        this.scaleY = Math.max(1f, scaleY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = 48f;
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(24f);
        if (data == null || data.getDataSetCount() == 0) {
            canvas.drawText("No chart data available.", pad, getHeight() / 2f, paint);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = -Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float spanX = Math.max(1f, maxX - minX) / scaleX, spanY = Math.max(1f, maxY - minY) / scaleY;
        float fromX = (minX + maxX - spanX) / 2f, fromY = (minY + maxY - spanY) / 2f;
        float w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? getHeight() - pad / 4 : pad / 2;
        for (float x = (float) Math.ceil(minX); x <= maxX && xAxis.getValueFormatter() != null; x += xAxis.getGranularity()) {
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x, xAxis), pad + (x - fromX) / spanX * w, labelY, paint);
        }
        canvas.drawText(description.getText(), getWidth() - pad * 4, getHeight() - pad, paint);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            float lastX = 0f, lastY = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = pad + (e.getX() - fromX) / spanX * w;
                float y = pad + h - (e.getY() - fromY) / spanY * h;
                paint.setColor(set.getColor());
                paint.setStrokeWidth(3f);
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
                canvas.drawText(String.valueOf(e.getY()), x, y - 8f, paint);
                lastX = x;
                lastY = y;
            }
            paint.setTextSize(24f);
            canvas.drawText(set.getLabel(), pad, pad / 2 + 24f * (s + 1), paint);
        }
    }
}
