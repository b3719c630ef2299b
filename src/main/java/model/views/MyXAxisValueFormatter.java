/*
 * Turns chart x values into axis labels by using them as an index into the given array.
 */
package model.views;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Labels the x axis with the given values: x = i shows values[i].
 */
public class MyXAxisValueFormatter implements IAxisValueFormatter {

    private String[] mValues;

    public MyXAxisValueFormatter(String[] values) {
        this.mValues = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates, so 2.7 shows values[2]; a value below 0 or past the end throws.
        return mValues[(int) value];
    }
}
