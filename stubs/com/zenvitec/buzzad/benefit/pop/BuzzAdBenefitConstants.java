// Stand-in for the rewards SDK: its constants holder (its name tags landing intents).
package com.zenvitec.buzzad.benefit.pop;

public final class BuzzAdBenefitConstants {
    private BuzzAdBenefitConstants() {
    }
}
