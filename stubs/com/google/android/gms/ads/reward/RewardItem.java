// Stand-in for the Google Mobile Ads SDK: no ad server runs here. The reward item.
package com.google.android.gms.ads.reward;

/**
 * Empty here; the SDK's RewardItem gives the reward's type and amount.
 */
public class RewardItem {
}
