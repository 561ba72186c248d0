/*
 * Stand-in for the Mobile Ads SDK's rewarded ad, which is not served here: no rewarded ad is ever
 * filled, so none is created.
 */
package ads.reward;

public abstract class RewardedAd {
}
