// Stand-in for PageIndicatorView's DrawManager: the indicator style and the draw controller's current value.
package com.rd.draw;

import com.rd.animation.data.Value;
import com.rd.draw.data.Indicator;

public class DrawManager {
    public Indicator indicator;
    public final DrawController controller = new DrawController();

    public static class DrawController {
        public Value value;
    }
}
