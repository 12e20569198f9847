/*
 * Button that replaces its typeface with fonts/MyriadPro-Bold.otf from the app assets. The three
 * constructors each call the same helper, so inflation from XML and creation in code give the same
 * font.
 */
package com.fenrador.XRayHumanScan.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class MyRiadProBoldButton extends Button {
    public MyRiadProBoldButton(Context context) {
        super(context);

        setCustomTypeFace(context);
    }

    public MyRiadProBoldButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setCustomTypeFace(context);
    }

    public MyRiadProBoldButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setCustomTypeFace(context);
    }

    /**
     * Each constructed button loads its own Typeface from the asset, and none is reused across
     * instances.
     */
    private void setCustomTypeFace(Context context){
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/MyriadPro-Bold.otf");
        setTypeface(typeFace);
    }
}
