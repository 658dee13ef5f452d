// Stand-in for the rewards SDK's pedometer: there is no step counter here, so it is never initialised.
package com.zenvitec.buzzad.benefit.pop.pedometer;

public final class BuzzAdPopPedometer {
    private BuzzAdPopPedometer() {
    }

    public static boolean isPedometerInitialized() {
        return false;
    }
}
