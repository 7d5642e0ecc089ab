/*
 * Links DrawManager and AnimationManager. Both share one Indicator style object. Each value update
 * from the animation is written into the draw controller before the listener view is asked to
 * redraw.
 */
package com.rd;

import com.rd.animation.AnimationManager;
import com.rd.animation.controller.ValueController;
import com.rd.animation.data.Value;
import com.rd.draw.DrawManager;
import com.rd.draw.data.Indicator;

public class IndicatorManager implements ValueController.UpdateListener {
    public Listener listener;
    public DrawManager drawManager;
    public AnimationManager animationManager;

    public IndicatorManager(Listener view) {
        this.listener = view;
        drawManager = new DrawManager();
        // Guarantees a non-null style before it is shared with animationManager; indicator() repeats the same guard.
        if (drawManager.indicator == null) {
            drawManager.indicator = new Indicator();
        }
        Indicator indicatorStyle = drawManager.indicator;
        // AnimationManager gets this instance as its update listener, which is how onValueUpdated
        // receives the animated values.
        animationManager = new AnimationManager(indicatorStyle, this);
    }

    public Indicator indicator() {
        if (drawManager.indicator == null) {
            drawManager.indicator = new Indicator();
        }
        return drawManager.indicator;
    }

    public void onValueUpdated(Value indicatorData) {
        drawManager.controller.value = indicatorData;
        // A non-null listener must be a PageIndicatorView, because it is cast to that type before
        // invalidate is called.
        if(listener != null)
        ((PageIndicatorView) listener).invalidate();
    }

    public interface Listener {


    }
}
