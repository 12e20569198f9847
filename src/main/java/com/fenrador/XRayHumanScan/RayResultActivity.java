/*
 * Final screen: reads the body-part and gender codes that the earlier screens saved in the shared
 * "prefs" file, picks the matching X-ray drawable and shows it with a fade animation. Nothing is
 * read from the launching intent, so the image reflects the last values committed by
 * GenderActivity and BodyPartActivity. A banner loads on creation, and so does an interstitial
 * that shows itself once loaded. onDestroy detaches that ad if it is still pending.
 */
package com.fenrador.XRayHumanScan;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class RayResultActivity extends ActionBarActivity {

    public static final String TAG = "GenderActivity";

    private AdView mAdView;
    private int mGender, mBodyPart;
    private ImageView mImgResult;
    private InterstitialAd mInterstitialAd;
    private SharedPreferences mPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ray_result);

        mPrefs = getSharedPreferences(Constants.PREFS, Context.MODE_PRIVATE);
        // getInt returns -1 for a key that was never written. -1 matches no case below, so resId
        // stays -1.
        mBodyPart = mPrefs.getInt(Constants.PREF_BODY_PART,-1);
        mGender = mPrefs.getInt(Constants.PREF_GENDER,-1);

        mAdView = findViewById(R.id.adView);
        mImgResult = findViewById(R.id.img_ray_result);

        int resId = -1;

        // Example: mBodyPart 12 selects left_hand_xray. Gender is read only in the chest case, and
        // both of its branches set the same drawable.
        switch (mBodyPart){

            case Constants.BODY_PART_CHEST:
                if (mGender == Constants.GENDER_FEMALE){
                    resId = R.drawable.chest_xray_scan;
                }else {
                    resId = R.drawable.chest_xray_scan;
                }
                break;
            case Constants.BODY_PART_HEAD:
                resId = R.drawable.head_xray;
                break;
            case Constants.BODY_PART_LEFT_HAND:
                resId = R.drawable.left_hand_xray;
                break;
            case Constants.BODY_PART_RIGHT_HAND:
                resId = R.drawable.right_hand_xray;
                break;
        }

        // The animation is attached even when no image is set, but it is started only when a
        // drawable was found.
        Animation fadeInAnimation = AnimationUtils.loadAnimation(RayResultActivity.this, R.anim.fade_in_out);
        mImgResult.setAnimation(fadeInAnimation);

        // With no valid code, the ImageView keeps whatever the layout gives it and no fade runs.
        if (resId != -1) {
            mImgResult.setImageResource(resId);
            mImgResult.startAnimation(fadeInAnimation);
        }





        AdRequest adRequest_banner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest_banner);

        // Unlike the earlier screens, this screen requests its interstitial on creation, not on a
        // tap.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));

        AdRequest adRequestInterstitial = new AdRequest.Builder().build();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Null after onDestroy has cleared the field, so a late load is ignored.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show();
                }

                super.onAdLoaded();
            }
        });


        mInterstitialAd.loadAd(adRequestInterstitial);

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:
                // Up finishes this screen with the same slide-to-right exit that Back uses.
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

        // Detaching happens only while the ad is loading or loaded. The listener is removed so
        // that onAdLoaded cannot call show() afterwards.
        if (mInterstitialAd != null)
            if (mInterstitialAd.isLoading() || mInterstitialAd.isLoaded()) {
                mInterstitialAd.setAdListener(null);
                mInterstitialAd = null;
            }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
    }
}
