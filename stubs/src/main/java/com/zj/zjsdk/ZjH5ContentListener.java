// Stand-in for the ZJ ad SDK (com.zj): callbacks of its H5 game/content pages.
package com.zj.zjsdk;

public interface ZjH5ContentListener {
    void onIntegralExpend(ZjUser user, int amount);
    void onZjAdReward(ZjUser user, int amount);
    void onZjAdReward(String amount);
    void onZjAdClick();
    void onGameExit(ZjUser user);
    void onZjUserBehavior(String action);
    void onFinishTasks(ZjUser user, int amount);
    void onIntegralNotEnough(ZjUser user, int amount);
    void onZjAdLoaded(String gameId);
    void onZjAdTradeId(String tradeId);
}
