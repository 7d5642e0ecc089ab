// Stand-in for PageIndicatorView's DrawManager (obfuscated name): the indicator style and the drawer's current value.
package a8;

public class a_2 {
    public c8.a_2 a;
    public final Drawer b = new Drawer();

    public static class Drawer {
        public x7.a_2 a;
    }
}
