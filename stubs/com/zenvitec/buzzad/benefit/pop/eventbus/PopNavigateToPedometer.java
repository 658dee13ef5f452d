// Stand-in for the rewards SDK: bus event that opens the pedometer in the pop (fromBar: from the toolbar).
package com.zenvitec.buzzad.benefit.pop.eventbus;

public class PopNavigateToPedometer {
    private final boolean fromBar;

    public PopNavigateToPedometer(boolean fromBar) {
        this.fromBar = fromBar;
    }

    public boolean getFromBar() {
        return fromBar;
    }
}
