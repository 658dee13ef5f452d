// Stand-in for the rewards SDK: where the pop button first sits (screen side, height ratio).
package com.zenvitec.buzzad.benefit.pop;

public class SidePosition {
    public enum Side { LEFT, RIGHT }

    private final Side side;
    private final float verticalRatio;

    public SidePosition(Side side, float verticalRatio) {
        this.side = side;
        this.verticalRatio = verticalRatio;
    }

    public Side getSide() {
        return side;
    }

    public float getVerticalRatio() {
        return verticalRatio;
    }
}
