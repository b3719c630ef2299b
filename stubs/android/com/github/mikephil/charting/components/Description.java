// Stand-in for MPAndroidChart 3.0.x (not on Maven Central): the text written in the chart's corner.
package com.github.mikephil.charting.components;

public class Description {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
