/*
 * Stand-in for the Mobile Ads SDK's rewarded ad, which is not served here: no rewarded ad is ever
 * filled, so none is created.
 */
package ads.reward;

import android.app.Activity;

public abstract class RewardedAd {
    public abstract void show(Activity activity);
}
