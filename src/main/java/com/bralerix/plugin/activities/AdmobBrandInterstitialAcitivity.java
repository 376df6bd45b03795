/*
 * Brand-styled version of the native-ad interstitial. It supplies its own layout, adds a SKIP
 * label that closes the screen, and sets a brand icon when the chosen keyboard target matches one
 * package. It also cuts every height the parent computes to two thirds. The parent's onCreate
 * builds the view, so the widgets are looked up in onPostCreate.
 */
package com.bralerix.plugin.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ikeyboard.theme.Brazil1.R;
import com.zalrara.thememodule.ImeStateManager;

public class AdmobBrandInterstitialAcitivity extends AdmobInterstitialActivity {
    private TextView mSkip;
    private View.OnClickListener mFinishListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_brand_admob_interstitial_acitivity;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // mContentView is set only when the parent found an ad. Without one, no widgets exist and
        // the parent's onResume closes the screen.
        if (mContentView != null) {

            mSkip = findViewById(R.id.nativeAdSkip);
            mSkip.setText("SKIP");

            ImageView imageView = findViewById(R.id.brand_icon);
            // The target stays null until getState chooses one; then the brand icon is left unset.
            if ("com.emoji.ikeyboard".equals(ImeStateManager.getInstance().getTargetPackageName())) {
                imageView.setImageResource(R.drawable.ic_ikey);
            }

            mFinishListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            };

            mSkip.setOnClickListener(mFinishListener);
        }
    }

    @Override
    public int getHeight(float y) {
        // Integer division runs first: a parent result of 100 gives 100 / 3 = 33, then 33 * 2 =
        // 66.
        return super.getHeight(y) / 3 * 2;
    }
}
