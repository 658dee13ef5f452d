// Stand-in for the rewards SDK: the base reward of a unit.
package com.zenvitec.buzzad.benefit.core.models;

public class BaseReward {
    private final int amount;

    public BaseReward(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
