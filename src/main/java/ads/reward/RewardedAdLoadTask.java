/*
 * Captures a context, ad unit id, request and callback so the call can run later: run passes them,
 * with the request's internal form, to a new zi0 object's d method.
 */
package ads.reward;

import android.content.Context;

import com.google.android.gms.internal.ads.ig0;
import com.google.android.gms.internal.ads.zi0;

import com.google.android.gms.ads.AdRequest;

public final class RewardedAdLoadTask implements Runnable {

    public final Context context;

    public final String adUnitId;

    public final AdRequest adRequest;

    public final RewardedAdLoadCallback callback;

    public RewardedAdLoadTask(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.callback = callback;
    }

    @Override 
    public final void run() {
        try {
            new zi0(context, adUnitId).d(adRequest.getInternalRequest(), callback);
        } catch(IllegalStateException e) {
            // An IllegalStateException from that call is handed to ig0 under the label
            // RewardedAd.load instead of escaping run().
            ig0.c(context).b(e, "RewardedAd.load");
        }
    }
}
