/*
 * A TextView whose three constructors all call init, which loads fonts/calibri.ttf from the app
 * assets and applies it in bold style.
 */
package com.talravo.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomBT extends TextView {

    public CustomBT(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CustomBT(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomBT(Context context) {
        super(context);
        init();
    }

    /**
     * Public, so calling it again reloads the asset; the typeface is applied only when creation
     * returns non-null.
     */
    public void init() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/calibri.ttf");
        if (tf != null)
            setTypeface(tf, Typeface.BOLD);
    }
}
