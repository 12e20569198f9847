// Stand-in for Google Play services ads, which no registry here serves: a banner that a layout
// can hold and that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always gone here; a real AdView shows.
        setVisibility(GONE);
    }

    public void loadAd(AdRequest request) {
    }
}
