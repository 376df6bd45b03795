package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Stand-in for the Admob SDK, which is not served, and its ad service, which can't be had: a load
 * hands the next ad that a test queued with queueAd to the listener for its type, and delivers
 * nothing (a failed load) when none is queued.
 */
public class AdLoader {
    private static final Queue<NativeAd> QUEUED_ADS = new LinkedList<>();
    private final Builder mBuilder;

    private AdLoader(Builder builder) {
        mBuilder = builder;
    }

    public static void queueAd(NativeAd ad) {
        QUEUED_ADS.add(ad);
    }

    public void loadAd(AdRequest request) {
        NativeAd ad = QUEUED_ADS.poll();
        if (ad instanceof NativeAppInstallAd && mBuilder.mAppInstallListener != null) {
            mBuilder.mAppInstallListener.onAppInstallAdLoaded((NativeAppInstallAd) ad);
        } else if (ad instanceof NativeContentAd && mBuilder.mContentListener != null) {
            mBuilder.mContentListener.onContentAdLoaded((NativeContentAd) ad);
        }
    }

    public static class Builder {
        private NativeAppInstallAd.OnAppInstallAdLoadedListener mAppInstallListener;
        private NativeContentAd.OnContentAdLoadedListener mContentListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            mAppInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            mContentListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
