/*
 * TextView that shows its text in fonts/MyriadPro-Bold.otf from the app assets. Every constructor
 * calls the helper after the superclass is set up, so code-built and XML-inflated views match.
 */
package com.fenrador.XRayHumanScan.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyRiadProBoldTextView extends TextView {

    public MyRiadProBoldTextView(Context context) {
        super(context);
        changeTypeFace(context);
    }

    public MyRiadProBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        changeTypeFace(context);
    }

    public MyRiadProBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        changeTypeFace(context);
    }

    /**
     * Loads a new Typeface from assets for every view instance and caches nothing.
     */
    private void changeTypeFace(Context context){
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Bold.otf");
        this.setTypeface(typeface);
    }
}
