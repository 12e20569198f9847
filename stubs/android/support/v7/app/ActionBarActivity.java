// Stand-in for the support library's ActionBarActivity (appcompat-v7), which no registry here serves.
// The activities call only Activity's own members, so the platform Activity does the work.
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {
}
