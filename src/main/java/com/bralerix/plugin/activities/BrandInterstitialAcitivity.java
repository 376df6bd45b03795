/*
 * Brand-styled version of the Facebook native-ad interstitial. It supplies its own layout, a SKIP
 * label and a brand icon, cuts parent heights to two thirds, and registers the ad's views for
 * clicks. Skip taps and the back key close the screen only while isAfterSkip is true. onPostCreate
 * sets that flag as soon as the skip label is wired.
 */
package com.bralerix.plugin.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ikeyboard.theme.Brazil1.R;
import com.zalrara.thememodule.ImeStateManager;

import java.util.LinkedList;
import java.util.List;

public class BrandInterstitialAcitivity extends FacebookInterstitialActivity {
    private final int mDisableTime = 1000 * 8;
    private final int mInterval = 1000 * 2;
    private TextView mSkip;
    private boolean isAfterSkip;
    private View.OnClickListener mFinishListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_brand_interstitial_acitivity;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mContentView != null) {

            mSkip = findViewById(R.id.nativeAdSkip);
            mSkip.setText("SKIP");
            // Set before the listener is attached, so skip works from the first tap. With no
            // content view it stays false.
            isAfterSkip = true;

            ImageView imageView = findViewById(R.id.brand_icon);
            if ("com.emoji.ikeyboard".equals(ImeStateManager.getInstance().getTargetPackageName())) {
                imageView.setImageResource(R.drawable.ic_ikey);
            }

            mFinishListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAfterSkip)
                        finish();
                }
            };

            mSkip.setOnClickListener(mFinishListener);
        }
    }

    @Override
    public void onBackPressed() {
        // The parent's back handling is not called. While isAfterSkip is false, back does nothing.
        if (isAfterSkip) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public int getHeight(float y) {
        // Integer math: a parent height of 100 becomes 100 / 3 * 2 = 66.
        return super.getHeight(y) / 3 * 2;
    }

    @Override
    public void registerAd() {
        List<View> clickableViews = new LinkedList<>();
        clickableViews.add(mNativeAdMediaView);
        clickableViews.add(mNativeAdIcon);
        clickableViews.add(mNativeAdStarRating);
        clickableViews.add(mNativeAdTitle);
        clickableViews.add(mNativeAdBody);
        clickableViews.add(mNativeAdCallToAction);
        mNativeAd.registerViewForInteraction(mContentView, clickableViews);
        isAdRegistered = true;
    }
}
