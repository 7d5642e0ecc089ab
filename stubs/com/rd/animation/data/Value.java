// Stand-in for PageIndicatorView's animation Value: the current animated position.
package com.rd.animation.data;

public class Value {
    public int coordinate;
}
