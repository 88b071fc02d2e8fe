// Stand-in for the HMS Ads Kit's reward, handed to the app when a reward ad is watched to the end.
package com.huawei.hms.ads.reward;

public class Reward {
}
