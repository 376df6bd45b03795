/*
 * Shows a native ad taken from AdmobNativeAdLoader as a full-screen interstitial. onCreate pulls
 * the ad, inflates the layout named by getLayoutRes, and wraps it through the loader. reLayout
 * then scales margins and icon sizes with getWidth and getHeight, which map a 1080 x 1920 design
 * grid onto the screen's pixels. With no ad nothing is inflated, and onResume closes the screen.
 * finish destroys a registered ad and then calls the loader's loadAd.
 */
package com.bralerix.plugin.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.ikeyboard.theme.Brazil1.R;
import com.bralerix.plugin.ad.AdmobNativeAdLoader;

public class AdmobInterstitialActivity extends Activity {

    protected View mContentView;
    private ImageView mCancelView;
    private DisplayMetrics mDm;
    protected LinearLayout mNativeAdBodyView;
    private NativeAd mNativeAd;
    private TextView mNativeAdBody;
    private TextView mNativeAdCallToAction;
    private ImageView mNativeAdIcon;
    private MediaView mNativeAdMediaView;
    private LinearLayout mNativeAdStarRating;
    private TextView mNativeAdTitle;
    /**
     * Set by inflateView. finish destroys the ad only while this is true, then clears it, so a
     * repeated finish skips the destroy.
     */
    private boolean isAdRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content view is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        mNativeAd = AdmobNativeAdLoader.getInstance().getNativeAd();
        if (mNativeAd != null) {

            mDm = new DisplayMetrics();
            // getWidth and getHeight read mDm, so it is filled before inflateView and reLayout
            // run. It stays null when there is no ad.
            getWindowManager().getDefaultDisplay().getMetrics(mDm);

            setContentView(inflateView());
            // reLayout must follow inflateView, because it uses the widget fields that inflateView
            // looks up.
            reLayout();
        }
        // This runs even without an ad. With no content view, no cancel view is found and no
        // listener is attached.
        mCancelView = findViewById(R.id.nativeAdCancel);
        if (mCancelView != null) {
            mCancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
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
            // destroy is called only for these two native ad subtypes.
            if (mNativeAd instanceof NativeAppInstallAd) {
                ((NativeAppInstallAd) mNativeAd).destroy();
            } else if (mNativeAd instanceof NativeContentAd) {
                ((NativeContentAd) mNativeAd).destroy();
            }
            mNativeAd = null;
            mNativeAdMediaView = null;
            isAdRegistered = false;
        }
        // Runs on every finish, whether or not an ad was shown or registered.
        AdmobNativeAdLoader.loadAd(null);
    }

    public View inflateView() {
        mContentView = View.inflate(getBaseContext(), getLayoutRes(), null);
        mNativeAdMediaView = mContentView.findViewById(R.id.nativeAdMedia);
        mNativeAdIcon = mContentView.findViewById(R.id.nativeAdIcon);
        mNativeAdTitle = mContentView.findViewById(R.id.nativeAdTitle);
        mNativeAdBody = mContentView.findViewById(R.id.nativeAdBody);
        mNativeAdCallToAction = mContentView.findViewById(R.id.nativeAdCallToAction);
        mNativeAdBodyView = mContentView.findViewById(R.id.nativeAdBodyView);
        mNativeAdStarRating = mContentView.findViewById(R.id.nativeAdStarRating);

        isAdRegistered = true;
        Log.e("Facebook", "inflate");
        // setContentView receives the wrapper returned here. mContentView stays the inner layout
        // that subclasses search.
        return AdmobNativeAdLoader.wrapAdView(getBaseContext(), mNativeAd, mContentView);
    }

    public void reLayout() {
        // These casts assume the layout puts the body view in a FrameLayout and the title, rating
        // and call-to-action in LinearLayouts. Any other parent throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mNativeAdBodyView.getLayoutParams();
        // On a 720 x 1280 screen, getWidth(54) gives 36 px of side margin and getHeight(108) gives
        // 72 px top and bottom.
        params.setMargins(getWidth(54), getHeight(108), getWidth(54), getHeight(108));
        mNativeAdBodyView.setLayoutParams(params);

        mNativeAdIcon.setMaxHeight(getHeight(192));
        // Max width also uses getHeight, so both icon limits come from the same height-scaled
        // value.
        mNativeAdIcon.setMaxWidth(getHeight(192));


        LinearLayout.LayoutParams nativeAdTitleParams = (LinearLayout.LayoutParams) mNativeAdTitle.getLayoutParams();
        nativeAdTitleParams.bottomMargin = getHeight(48);
        nativeAdTitleParams.topMargin = getHeight(60);
        mNativeAdTitle.setLayoutParams(nativeAdTitleParams);

        LinearLayout.LayoutParams nativeAdStarRatingParams = (LinearLayout.LayoutParams) mNativeAdStarRating.getLayoutParams();
        nativeAdStarRatingParams.setMargins(0, 0, 0, getHeight(48));
        mNativeAdStarRating.setLayoutParams(nativeAdStarRatingParams);

        LinearLayout.LayoutParams nativeAdCallToActionParams = (LinearLayout.LayoutParams) mNativeAdCallToAction.getLayoutParams();
        nativeAdCallToActionParams.rightMargin = nativeAdCallToActionParams.leftMargin = getWidth(30);
        nativeAdCallToActionParams.topMargin = getHeight(168);
        nativeAdCallToActionParams.bottomMargin = getHeight(108);
        mNativeAdCallToAction.setLayoutParams(nativeAdCallToActionParams);
        Log.e("Facebook", "reLayout");
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public int getWidth(float x) {
        // x is on a 1080-wide grid. On a 720-px-wide screen, getWidth(54) = (int)(720 * 0.05) =
        // 36.
        return (int) (mDm.widthPixels * (x / 1080));
    }

    public int getHeight(float y) {
        // y is on a 1920-high grid, and the cast truncates. On a 1280-px-high screen,
        // getHeight(100) = (int)(66.67) = 66.
        return (int) (mDm.heightPixels * (y / 1920));
    }

    public int getLayoutRes() {
        return R.layout.activity_admob_interstitial;
    }
}
