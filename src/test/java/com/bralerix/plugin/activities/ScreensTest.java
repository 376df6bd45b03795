/*
 * Robolectric tests of the interstitial and check-out screens. Admob and Facebook ads are queued
 * and loaded through the two loaders, and each screen is started through its whole setup. The
 * tests check the shown text, margins scaled to a 720x1280 px display, brand icons, the views
 * registered for clicks, and every way a screen closes, including through the keyboard watcher.
 */
package com.bralerix.plugin.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralerix.plugin.ad.AdmobNativeAdLoader;
import com.bralerix.plugin.ad.FacebookNativeAdLoader;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.ikeyboard.theme.Brazil1.R;
import com.zalrara.thememodule.ThemeModuleTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;

import java.util.Arrays;

/**
 * At mdpi these qualifiers give a 720x1280 px display, the size behind every margin checked below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class ScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Installs the iKeyboard package at version 1000 and lets a fresh manager choose it as target,
     * so the brand screens have an icon to show.
     */
    @Before
    public void chooseIKeyboard() {
        ThemeModuleTest.install(context, ThemeModuleTest.IKEYBOARD, 1000).getState(context);
    }

    private static <T extends Activity> T start(Class<T> screen) {
        // setup runs create, start and resume, so a screen without an ad has already called finish
        // when this returns.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int topMargin(Activity activity) {
        return ((FrameLayout.LayoutParams) activity.findViewById(R.id.nativeAdBodyView).getLayoutParams()).topMargin;
    }

    private static void assertBrandIconAndSkip(Activity activity) {
        ImageView brandIcon = activity.findViewById(R.id.brand_icon);
        assertEquals(R.drawable.ic_ikey, shadowOf(brandIcon.getDrawable()).getCreatedFromResId());
        // 48 px is two thirds of the 72 px top margin of the plain Admob screen.
        assertEquals(48, topMargin(activity));
        activity.findViewById(R.id.nativeAdSkip).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void admobScreenClosesWithoutAdThenShowsTheAdItsCloseRequested() {
        // The ad is queued after this load, so the first screen finds none and finishes. Its
        // finish starts the load that hands the queued ad to the second screen.
        AdmobNativeAdLoader.loadAd(context);
        NativeAppInstallAd ad = new NativeAppInstallAd("Title", "Body", "Install", null, 4.5);
        AdLoader.queueAd(ad);
        assertTrue(start(AdmobInterstitialActivity.class).isFinishing());

        AdmobInterstitialActivity activity = start(AdmobInterstitialActivity.class);
        assertEquals("Title", text(activity, R.id.nativeAdTitle));
        assertEquals("Install", text(activity, R.id.nativeAdCallToAction));
        // The side margin is 720 * 54 / 1080 = 36 px and the top margin is 1280 * 108 / 1920 = 72
        // px.
        assertEquals(36, ((FrameLayout.LayoutParams) activity.findViewById(R.id.nativeAdBodyView).getLayoutParams()).leftMargin);
        assertEquals(72, topMargin(activity));
        activity.findViewById(R.id.nativeAdCancel).performClick();
        assertTrue(activity.isFinishing());
        // Closing must also destroy the ad the screen showed.
        assertTrue(ad.isDestroyed());
    }

    @Test
    public void admobBrandScreenShowsBrandIconAtTwoThirdsAndSkips() {
        AdLoader.queueAd(new NativeContentAd("News", "Read it", "Open", null));
        AdmobNativeAdLoader.loadAd(context);
        AdmobBrandInterstitialAcitivity activity = start(AdmobBrandInterstitialAcitivity.class);
        assertEquals("News", text(activity, R.id.nativeAdTitle));
        // A content ad carries no star rating, so wrapAdView hides the rating row.
        assertEquals(View.GONE, activity.findViewById(R.id.nativeAdStarRating).getVisibility());
        assertBrandIconAndSkip(activity);
    }

    @Test
    public void facebookBrandScreenRegistersListedViewsAndSkips() {
        FacebookNativeAdLoader.loadAd(context);
        NativeAd.queueAd("Fb title", "Fb body", "Go", null);
        assertTrue(start(BrandInterstitialAcitivity.class).isFinishing());

        BrandInterstitialAcitivity activity = start(BrandInterstitialAcitivity.class);
        NativeAd ad = activity.mNativeAd;
        assertEquals("Fb title", text(activity, R.id.nativeAdTitle));
        // The brand screen registers exactly these six views, in this order, rather than its whole
        // content view.
        assertEquals(Arrays.asList(activity.mNativeAdMediaView, activity.mNativeAdIcon, activity.mNativeAdStarRating,
                activity.mNativeAdTitle, activity.mNativeAdBody, activity.mNativeAdCallToAction), ad.getRegisteredViews());
        assertBrandIconAndSkip(activity);
        assertTrue(ad.isDestroyed());
    }

    @Test
    public void brandScreensOpenBeforeAKeyboardIsChosen() {
        // Only an unlisted package is installed and getState is never called, so no target exists
        // and neither brand screen shows an icon.
        ThemeModuleTest.install(context, "com.unlisted", 1);
        AdLoader.queueAd(new NativeContentAd("News", "Read it", "Open", null));
        AdmobNativeAdLoader.loadAd(context);
        NativeAd.queueAd("Fb title", "Fb body", "Go", null);
        FacebookNativeAdLoader.loadAd(context);
        for (Activity activity : new Activity[]{start(AdmobBrandInterstitialAcitivity.class), start(BrandInterstitialAcitivity.class)}) {
            assertNull(((ImageView) activity.findViewById(R.id.brand_icon)).getDrawable());
        }
    }

    /** Here the window's visible part is the 1280 px display: the keyboard shortens it, then a layout runs. */
    private static void showKeyboard(View root, int heightPx) {
        // Lowering the display height shortens the visible frame by the keyboard height. 600 px is
        // well over a quarter of 1280, and 0 px closes the keyboard again.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(1280 - heightPx);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    @Test
    public void checkOutClosesOnRootTapKeyboardClosingWhileResumedAndBack() {
        CheckOutActivity tapped = start(CheckOutActivity.class);
        tapped.findViewById(R.id.root_layout).performClick();
        assertTrue(tapped.isFinishing());

        ActivityController<CheckOutActivity> controller = Robolectric.buildActivity(CheckOutActivity.class).setup();
        View root = controller.get().findViewById(R.id.root_layout);
        // A keyboard opening and closing while the screen is paused must not close it; only a
        // close seen while resumed does.
        controller.pause();
        showKeyboard(root, 600);
        showKeyboard(root, 0);
        assertFalse(controller.get().isFinishing());
        controller.resume();
        showKeyboard(root, 600);
        assertFalse(controller.get().isFinishing());
        showKeyboard(root, 0);
        assertTrue(controller.get().isFinishing());

        CheckOutActivity backed = start(CheckOutActivity.class);
        // Back is sent as a down and up pair, the way a real key press arrives.
        backed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        backed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(backed.isFinishing());
    }
}
