package com.google.android.gms.ads.formats;

/**
 * Stand-in for the Admob SDK, which is not served: a content ad, with a logo.
 */
public class NativeContentAd extends NativeAd {
    private final Image mLogo;

    public NativeContentAd(CharSequence headline, CharSequence body, CharSequence callToAction, Image logo) {
        super(headline, body, callToAction);
        mLogo = logo;
    }

    public Image getLogo() {
        return mLogo;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
