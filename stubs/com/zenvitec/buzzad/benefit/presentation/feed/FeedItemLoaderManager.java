// Stand-in for the rewards SDK: the feed's item loaders of one unit.
package com.zenvitec.buzzad.benefit.presentation.feed;

import com.zenvitec.buzzad.benefit.presentation.feed.domain.CpsListItemLoader;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedListItemLoader;

public class FeedItemLoaderManager {
    public final FeedListItemLoader feedListItemLoader = new FeedListItemLoader();
    public final CpsListItemLoader cpsListItemLoader = new CpsListItemLoader();
}
