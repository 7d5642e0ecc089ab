// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true;
    protected int axisLineColor = Color.GRAY;
    protected int labelCount = 6;
    protected ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) { this.drawGridLines = enabled; }
    public void setAxisLineColor(int color) { this.axisLineColor = color; }
    public void setLabelCount(int count) { this.labelCount = Math.max(2, Math.min(25, count)); }
    public void setValueFormatter(ValueFormatter formatter) { this.valueFormatter = formatter; }
    /**
     * Null when unset in this stub; MPAndroidChart returns a default formatter instead.
     */
    public ValueFormatter getValueFormatter() { return valueFormatter; }
}
