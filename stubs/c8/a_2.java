// Stand-in for PageIndicatorView's Indicator style (obfuscated name): count and selection.
package c8;

public class a_2 {
    public int count = 3;
    public int selectedPosition;
}
