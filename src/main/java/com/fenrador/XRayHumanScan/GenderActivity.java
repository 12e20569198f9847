/*
 * First step of the selection flow: two buttons pick male or female, and a banner ad loads on
 * creation. The choice is saved under PREF_GENDER in the shared "prefs" file and passed as an
 * extra to BodyPartActivity, which opens next. RayResultActivity later reads the saved value, so
 * the commit comes before navigation. Each tap also loads an interstitial that shows itself when
 * loaded. onDestroy detaches it if it is still pending, and Up and Back both leave with the
 * slide-to-right animation.
 */
package com.fenrador.XRayHumanScan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GenderActivity extends ActionBarActivity implements View.OnClickListener {

    public static final String TAG = "GenderActivity";

    private AdView mAdView;
    private Button mBtnMen, mBtnWomen;

    private InterstitialAd mInterstitialAd;
    private SharedPreferences mPrefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);

        mPrefs = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);

        mAdView = findViewById(R.id.adView);
        mBtnMen = findViewById(R.id.btn_men);
        mBtnWomen = findViewById(R.id.btn_women);

        mBtnMen.setOnClickListener(this);
        mBtnWomen.setOnClickListener(this);

        AdRequest adRequest_banner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest_banner);

    }

    @Override
    public void onClick(View v) {
        // -1 is not a gender code (only 1 and 2 are), so a click from any other view keeps it and
        // skips the branch.
        int gender = -1;
        switch (v.getId()) {
            case R.id.btn_women:
                gender = Constants.GENDER_FEMALE;
                break;
            case R.id.btn_men:
                gender = Constants.GENDER_MALE;
                break;
        }

        if (gender != -1) {
            Intent intent = new Intent(this, BodyPartActivity.class);
            // Example: btn_women yields 2, which is stored both in this extra and in the
            // preference below.
            intent.putExtra(Constants.EXTRA_GENDER, gender);

            SharedPreferences.Editor editor = mPrefs.edit();
            editor.putInt(Constants.PREF_GENDER, gender);
            // commit() writes synchronously, so the gender is on disk before the next screen
            // begins.
            editor.commit();

            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_left);

            // Built on each tap after the next screen is started; a second tap replaces the field
            // with a new ad.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));

            AdRequest adRequestInterstitial = new AdRequest.Builder().build();

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Guards against the field that onDestroy cleared when a load completes
                    // afterwards.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show();
                    }

                    super.onAdLoaded();
                }
            });


            mInterstitialAd.loadAd(adRequestInterstitial);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only an ad still loading or loaded is detached. Dropping the listener prevents the
        // pending show(), and nulling the field makes the guard in onAdLoaded fail.
        if (mInterstitialAd != null)
            if (mInterstitialAd.isLoading() || mInterstitialAd.isLoaded()) {
                mInterstitialAd.setAdListener(null);
                mInterstitialAd = null;
            }
    }

    @Override
    public void onBackPressed() {
        // The override must run right after the back handling finishes the activity to replace the
        // default exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
    }
}
