// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private final List<Entry> entries;
    private final String label;
    private boolean drawFilled;
    private Mode mode = Mode.LINEAR;
    private Drawable fillDrawable;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() { return entries; }
    public void setDrawFilled(boolean filled) { this.drawFilled = filled; }
    public void setMode(Mode mode) { this.mode = mode; }
    public void setFillDrawable(Drawable drawable) { this.fillDrawable = drawable; }
    public void setValueTextColor(int color) { this.valueTextColor = color; }
    public int getValueTextColor() { return valueTextColor; }
    /**
     * Kept as given here; MPAndroidChart converts the size from dp to pixels.
     */
    public void setValueTextSize(float size) { this.valueTextSize = size; }
    public float getValueTextSize() { return valueTextSize; }
}
