// Stand-in for PageIndicatorView's AnimationManager: hands the current value to the listener.
package com.rd.animation;

import com.rd.animation.controller.ValueController;
import com.rd.animation.data.Value;
import com.rd.draw.data.Indicator;

public class AnimationManager {
    private final Indicator indicator;
    private final ValueController.UpdateListener listener;

    public AnimationManager(Indicator indicator, ValueController.UpdateListener listener) {
        this.indicator = indicator;
        this.listener = listener;
    }

    /** Jumps to the indicator's selected position (no animation) and reports it. */
    public void basic() {
        Value value = new Value();
        value.coordinate = indicator.selectedPosition;
        listener.onValueUpdated(value);
    }
}
