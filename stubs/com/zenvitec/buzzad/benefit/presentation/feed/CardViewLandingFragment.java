// Stand-in for the rewards SDK's in-app landing page of a card: it shows no web page here, so back
// is never taken by it; buildIntent carries what the page needs.
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zenvitec.buzzad.benefit.pop.NavigationIntentData;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;

public class CardViewLandingFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public boolean onBackPressed() {
        return false;
    }

    public static final class Companion {
        public Intent buildIntent(NavigationIntentData data, NativeArticle article, String landingUrl, String tag) {
            return new Intent()
                    .putExtra("unitId", data.unitId)
                    .putExtra("articleId", article.getId())
                    .putExtra("landingUrl", landingUrl)
                    .putExtra("tag", tag);
        }
    }
}
