// Stand-in for PageIndicatorView's animation Value (obfuscated name): the current animated position.
package x7;

public class a_2 {
    public int coordinate;
}
