package com.bralerix.plugin.ad;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

/**
 * Process-wide singleton that keeps the Facebook native ad of the last completed load for the
 * interstitial screens, as AdmobNativeAdLoader does for Admob.
 */
public class FacebookNativeAdLoader {
    public static final String PLACEMENT_ID = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    private static FacebookNativeAdLoader sInstance;
    private Context mContext;
    private NativeAd mNativeAd;

    private FacebookNativeAdLoader() {

    }

    public static synchronized FacebookNativeAdLoader getInstance() {
        if (sInstance == null) {
            sInstance = new FacebookNativeAdLoader();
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
        final FacebookNativeAdLoader loader = getInstance();
        loader.mNativeAd = null;
        if (context != null) {
            loader.mContext = context.getApplicationContext();
        }
        if (loader.mContext == null) {
            return;
        }
        final NativeAd nativeAd = new NativeAd(loader.mContext, PLACEMENT_ID);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                Log.e("FacebookNativeAdLoader", error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loader.mNativeAd = nativeAd;
            }
        });
        nativeAd.loadAd();
    }
}
