// Stand-in for PageIndicatorView's AnimationManager (obfuscated name): hands the current value to the listener.
package v7;

public class a_2 {
    private final c8.a_2 indicator;
    private final w7.b_2.a_2 listener;

    public a_2(c8.a_2 indicator, w7.b_2.a_2 listener) {
        this.indicator = indicator;
        this.listener = listener;
    }

    /** Jumps to the indicator's selected position (no animation) and reports it. */
    public void a() {
        x7.a_2 value = new x7.a_2();
        value.coordinate = indicator.selectedPosition;
        listener.b(value);
    }
}
