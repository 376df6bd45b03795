/*
 * Shows the Facebook native ad held by FacebookNativeAdLoader as a full-screen page whose layout
 * each subclass names through getLayoutRes. onCreate takes the loader's ad and, only when there is
 * one, measures the display, inflates and fills the layout, scales its margins to the screen and
 * registers it for clicks. With no ad it sets no view, and onResume finishes at once. finish, also
 * reached through Back, releases a registered ad and makes the loader drop it and request the
 * next, so a later screen never gets the ad this one destroyed.
 */
package com.bralerix.plugin.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralerix.plugin.ad.FacebookNativeAdLoader;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.ikeyboard.theme.Brazil1.R;

/**
 * Full-screen Facebook native ad taken from FacebookNativeAdLoader, the twin of
 * AdmobInterstitialActivity. Subclasses give the layout.
 */
public abstract class FacebookInterstitialActivity extends Activity {

    protected View mContentView;
    /**
     * Filled only when an ad exists, so getWidth and getHeight, and reLayout through them, must
     * run after the measuring in onCreate.
     */
    private DisplayMetrics mDm;
    protected LinearLayout mNativeAdBodyView;
    protected NativeAd mNativeAd;
    protected TextView mNativeAdBody;
    protected TextView mNativeAdCallToAction;
    protected ImageView mNativeAdIcon;
    protected MediaView mNativeAdMediaView;
    protected LinearLayout mNativeAdStarRating;
    protected TextView mNativeAdTitle;
    /**
     * Set by registerAd. finish releases the ad only while this is true and then clears it, so a
     * second finish does not destroy the ad twice.
     */
    protected boolean isAdRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android accepts window features only before content is added, so this must come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mNativeAd = FacebookNativeAdLoader.getInstance().getNativeAd();
        // Without a loaded ad, no content view is set and onResume finishes the activity.
        if (mNativeAd != null) {
            mDm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(mDm);

            // Order matters: reLayout and registerAd read the views and the mContentView that
            // inflateView fills.
            setContentView(inflateView());
            reLayout();
            registerAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNativeAd == null) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (isAdRegistered && mNativeAd != null) {
            mNativeAd.unregisterView();
            mNativeAd.destroy();
            mNativeAd = null;
            isAdRegistered = false;
        }
        // Runs even when no ad was shown. The null context makes the loader reuse the last context
        // it was given, and the call also clears the loader's reference to the ad released above.
        FacebookNativeAdLoader.loadAd(null);
    }

    public View inflateView() {
        // Expects the layout to contain every id looked up below and mNativeAd to be non-null,
        // since each is dereferenced without a check.
        mContentView = View.inflate(getBaseContext(), getLayoutRes(), null);
        mNativeAdMediaView = mContentView.findViewById(R.id.nativeAdMedia);
        mNativeAdIcon = mContentView.findViewById(R.id.nativeAdIcon);
        mNativeAdTitle = mContentView.findViewById(R.id.nativeAdTitle);
        mNativeAdBody = mContentView.findViewById(R.id.nativeAdBody);
        mNativeAdCallToAction = mContentView.findViewById(R.id.nativeAdCallToAction);
        mNativeAdBodyView = mContentView.findViewById(R.id.nativeAdBodyView);
        mNativeAdStarRating = mContentView.findViewById(R.id.nativeAdStarRating);

        mNativeAdTitle.setText(mNativeAd.getAdTitle());
        mNativeAdBody.setText(mNativeAd.getAdBody());
        mNativeAdCallToAction.setText(mNativeAd.getAdCallToAction());
        NativeAd.downloadAndDisplayImage(mNativeAd.getAdIcon(), mNativeAdIcon);
        mNativeAdMediaView.setNativeAd(mNativeAd);
        return mContentView;
    }

    /**
     * The same sizes as AdmobInterstitialActivity.reLayout, from the 1080x1920 design.
     */
    public void reLayout() {
        // The casts require nativeAdBodyView to sit in a FrameLayout and the other views to sit in
        // LinearLayouts. On a 720x1280 px display the body margins come out at 36 px on the sides
        // and 72 px above and below.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mNativeAdBodyView.getLayoutParams();
        params.setMargins(getWidth(54), getHeight(108), getWidth(54), getHeight(108));
        mNativeAdBodyView.setLayoutParams(params);

        mNativeAdIcon.setMaxHeight(getHeight(192));
        // Both limits use getHeight, so the icon box stays square: 192 gives 128 px on a 1280 px
        // tall display.
        mNativeAdIcon.setMaxWidth(getHeight(192));

        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) mNativeAdTitle.getLayoutParams();
        titleParams.bottomMargin = getHeight(48);
        titleParams.topMargin = getHeight(60);
        mNativeAdTitle.setLayoutParams(titleParams);

        LinearLayout.LayoutParams starRatingParams = (LinearLayout.LayoutParams) mNativeAdStarRating.getLayoutParams();
        starRatingParams.setMargins(0, 0, 0, getHeight(48));
        mNativeAdStarRating.setLayoutParams(starRatingParams);

        LinearLayout.LayoutParams callToActionParams = (LinearLayout.LayoutParams) mNativeAdCallToAction.getLayoutParams();
        callToActionParams.rightMargin = callToActionParams.leftMargin = getWidth(30);
        callToActionParams.topMargin = getHeight(168);
        callToActionParams.bottomMargin = getHeight(108);
        mNativeAdCallToAction.setLayoutParams(callToActionParams);
    }

    /**
     * Registers the whole content view for clicks on the ad.
     */
    public void registerAd() {
        mNativeAd.registerViewForInteraction(mContentView);
        isAdRegistered = true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public int getWidth(float x) {
        // Scales a length on the 1080 px wide design to this display and truncates it: 54 on a 720
        // px wide screen gives 720 * 0.05 = 36.
        return (int) (mDm.widthPixels * (x / 1080));
    }

    public int getHeight(float y) {
        // Does the same for height against 1920: 108 on a 1280 px tall screen gives 72.
        return (int) (mDm.heightPixels * (y / 1920));
    }

    public abstract int getLayoutRes();
}
