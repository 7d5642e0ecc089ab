package com.rd;

import w7.b_2;

public class a_2 implements b_2.a_2 {
    public a_3 c;
    public a8.a_2 a;
    public v7.a_2 b;

    public a_2(a_3 view) {
        this.c = view;
        a = new a8.a_2();
        // Guarantees a non-null style before it is shared with b; a() repeats the same guard.
        if (a.a == null) {
            a.a = new c8.a_2();
        }
        c8.a_2 indicatorStyle = a.a;
        b = new v7.a_2(indicatorStyle, this);
    }

    public c8.a_2 a() {
        if (a.a == null) {
            a.a = new c8.a_2();
        }
        return a.a;
    }

    public void b(x7.a_2 indicatorData) {
        a.b.a = indicatorData;
        if(c != null)
        ((PageIndicatorView) c).invalidate();
    }

    public interface a_3 {


    }
}
