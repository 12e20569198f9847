// Stand-in for the support library's Toolbar (appcompat-v7), which no registry here serves:
// the platform Toolbar, used only as a field's type.
package android.support.v7.widget;

import android.content.Context;

/**
 * Only the Context constructor, so a layout cannot inflate it, unlike appcompat's Toolbar.
 */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }
}
