package ads.reward;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Receives the result of loading a {@link RewardedAd}.
 */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {}
