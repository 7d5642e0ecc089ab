// Stand-in for PageIndicatorView's ValueController (obfuscated name) and its update listener.
package w7;

public class b_2 {
    public interface a_2 {
        void b(x7.a_2 value);
    }
}
