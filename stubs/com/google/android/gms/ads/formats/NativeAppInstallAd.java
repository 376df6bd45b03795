package com.google.android.gms.ads.formats;

/**
 * Stand-in for the Admob SDK, which is not served: an app-install ad, with an icon and a star
 * rating (null for none).
 */
public class NativeAppInstallAd extends NativeAd {
    private final Image mIcon;
    private final Double mStarRating;

    public NativeAppInstallAd(CharSequence headline, CharSequence body, CharSequence callToAction,
                              Image icon, Double starRating) {
        super(headline, body, callToAction);
        mIcon = icon;
        mStarRating = starRating;
    }

    public Image getIcon() {
        return mIcon;
    }

    public Double getStarRating() {
        return mStarRating;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
