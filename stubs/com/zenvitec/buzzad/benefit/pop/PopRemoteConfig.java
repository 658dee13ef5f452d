// Stand-in for the rewards SDK: the pop's remote flags. The config service is outside, so potto
// and pedometer stay off.
package com.zenvitec.buzzad.benefit.pop;

public class PopRemoteConfig {
    private static final PopRemoteConfig INSTANCE = new PopRemoteConfig();

    public static PopRemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getPottoAvailable() {
        return false;
    }

    public boolean getPedometerAvailable() {
        return false;
    }
}
