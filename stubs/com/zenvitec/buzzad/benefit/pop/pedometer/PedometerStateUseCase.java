// Stand-in for the rewards SDK: whether the pedometer menu shows its dot (only with a pedometer).
package com.zenvitec.buzzad.benefit.pop.pedometer;

public class PedometerStateUseCase {
    public boolean shouldShowNotificationDot() {
        return BuzzAdPopPedometer.isPedometerInitialized();
    }
}
