/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: no ad is ever filled.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** No banner is filled, so the view stays empty. */
    public void loadAd(AdRequest request) {
    }

    /** With no ad filled the view takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
