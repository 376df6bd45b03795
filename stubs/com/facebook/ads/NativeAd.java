package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Stand-in for the Facebook Audience Network SDK, which is not served, and its ad service, which
 * can't be had: a load takes the next values that a test queued with queueAd, and fails when none
 * is queued. The ad keeps the views registered for clicks and remembers being destroyed.
 */
public class NativeAd implements Ad {
    private static final Queue<Object[]> QUEUED_VALUES = new LinkedList<>();
    private AdListener mAdListener;
    private Object[] mValues;
    private List<View> mRegisteredViews = Collections.emptyList();
    private boolean mDestroyed;

    public NativeAd(Context context, String placementId) {
    }

    public static void queueAd(String title, String body, String callToAction, Image icon) {
        QUEUED_VALUES.add(new Object[]{title, body, callToAction, icon});
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public void loadAd() {
        mValues = QUEUED_VALUES.poll();
        if (mValues == null) {
            mAdListener.onError(this, new AdError("No fill"));
        } else {
            mAdListener.onAdLoaded(this);
        }
    }

    public String getAdTitle() {
        return (String) mValues[0];
    }

    public String getAdBody() {
        return (String) mValues[1];
    }

    public String getAdCallToAction() {
        return (String) mValues[2];
    }

    public Image getAdIcon() {
        return (Image) mValues[3];
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        imageView.setImageDrawable(image == null ? null : image.mDrawable);
    }

    public void registerViewForInteraction(View view) {
        registerViewForInteraction(view, Collections.singletonList(view));
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        mRegisteredViews = clickableViews;
    }

    public List<View> getRegisteredViews() {
        return mRegisteredViews;
    }

    public void unregisterView() {
        mRegisteredViews = Collections.emptyList();
    }

    public void destroy() {
        mDestroyed = true;
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    public static class Image {
        private final Drawable mDrawable;

        public Image(Drawable drawable) {
            mDrawable = drawable;
        }
    }
}
