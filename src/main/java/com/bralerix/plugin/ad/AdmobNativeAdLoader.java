package com.bralerix.plugin.ad;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.ikeyboard.theme.Brazil1.R;

/**
 * Process-wide singleton that keeps the Admob native ad of the last completed load for the
 * interstitial screens, and puts their layouts inside the SDK's ad views.
 */
public class AdmobNativeAdLoader {
    public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";
    private static AdmobNativeAdLoader sInstance;
    private Context mContext;
    private NativeAd mNativeAd;

    private AdmobNativeAdLoader() {

    }

    public static synchronized AdmobNativeAdLoader getInstance() {
        if (sInstance == null) {
            sInstance = new AdmobNativeAdLoader();
        }
        return sInstance;
    }

    /**
     * Null until a load completes, and again from the next loadAd call.
     */
    public NativeAd getNativeAd() {
        return mNativeAd;
    }

    /**
     * Drops the ad that was shown and requests the next. A null context reuses the last one given;
     * until the host gives one, nothing is requested.
     */
    public static void loadAd(Context context) {
        final AdmobNativeAdLoader loader = getInstance();
        loader.mNativeAd = null;
        if (context != null) {
            loader.mContext = context.getApplicationContext();
        }
        if (loader.mContext == null) {
            return;
        }
        new AdLoader.Builder(loader.mContext, AD_UNIT_ID)
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        loader.mNativeAd = ad;
                    }
                })
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        loader.mNativeAd = ad;
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the layout's asset views from the ad and returns the layout inside the ad view of the
     * ad's type, the star rating row hidden when the ad has none. An ad of another type gets the
     * layout back unwrapped.
     */
    public static View wrapAdView(Context context, NativeAd ad, View content) {
        TextView title = content.findViewById(R.id.nativeAdTitle);
        TextView body = content.findViewById(R.id.nativeAdBody);
        TextView callToAction = content.findViewById(R.id.nativeAdCallToAction);
        ImageView icon = content.findViewById(R.id.nativeAdIcon);
        LinearLayout starRating = content.findViewById(R.id.nativeAdStarRating);
        NativeAdView adView;
        NativeAd.Image image;
        Double rating = null;
        if (ad instanceof NativeAppInstallAd) {
            NativeAppInstallAd appInstallAd = (NativeAppInstallAd) ad;
            NativeAppInstallAdView appInstallAdView = new NativeAppInstallAdView(context);
            appInstallAdView.setIconView(icon);
            appInstallAdView.setStarRatingView(starRating);
            title.setText(appInstallAd.getHeadline());
            body.setText(appInstallAd.getBody());
            callToAction.setText(appInstallAd.getCallToAction());
            image = appInstallAd.getIcon();
            rating = appInstallAd.getStarRating();
            adView = appInstallAdView;
        } else if (ad instanceof NativeContentAd) {
            NativeContentAd contentAd = (NativeContentAd) ad;
            NativeContentAdView contentAdView = new NativeContentAdView(context);
            contentAdView.setLogoView(icon);
            title.setText(contentAd.getHeadline());
            body.setText(contentAd.getBody());
            callToAction.setText(contentAd.getCallToAction());
            image = contentAd.getLogo();
            adView = contentAdView;
        } else {
            return content;
        }
        adView.setHeadlineView(title);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setMediaView(content.findViewById(R.id.nativeAdMedia));
        icon.setImageDrawable(image == null ? null : image.getDrawable());
        if (rating == null) {
            starRating.setVisibility(View.GONE);
        } else {
            RatingBar ratingBar = new RatingBar(context, null, android.R.attr.ratingBarStyleSmall);
            ratingBar.setRating(rating.floatValue());
            starRating.addView(ratingBar);
        }
        adView.setNativeAd(ad);
        adView.addView(content);
        return adView;
    }
}
