// Stand-in for the rewards SDK: sends campaign events (clicks) to its server; the server is
// outside, so the clicked campaign ids are kept in order.
package com.zenvitec.buzzad.benefit.core.ad;

import java.util.ArrayList;
import java.util.List;

public class CampaignEventDispatcher {
    public final List<String> clicks = new ArrayList<>();

    public void dispatchClick(String campaignId) {
        clicks.add(campaignId);
    }
}
