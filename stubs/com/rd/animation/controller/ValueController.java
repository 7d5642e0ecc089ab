// Stand-in for PageIndicatorView's ValueController and its update listener.
package com.rd.animation.controller;

import com.rd.animation.data.Value;

public class ValueController {
    public interface UpdateListener {
        void onValueUpdated(Value value);
    }
}
