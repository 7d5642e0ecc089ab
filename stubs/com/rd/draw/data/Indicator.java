// Stand-in for PageIndicatorView's Indicator style: count and selection.
package com.rd.draw.data;

public class Indicator {
    public int count = 3;
    public int selectedPosition;
}
