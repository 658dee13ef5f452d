package com.zenrovel.sdk.cashbutton.ui.feed

import android.view.View
import android.widget.TextView

/** The article rows of the news feed: the article's title. */
class CustomArticleAdapter {
    fun onBindView(view: View, title: String) {
        (view as? TextView)?.text = title
    }
}
