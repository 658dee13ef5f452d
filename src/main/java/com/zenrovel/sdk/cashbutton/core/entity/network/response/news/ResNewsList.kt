/*
 * Turns one page of the news feed into the page number, a hasMore flag and a list of
 * NewsItemEntity. makeBody reads the page and the flag first, then builds one entity per element
 * of the newsItems array.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.news

import com.zenrovel.sdk.cashbutton.core.entity.network.response.news.item.NewsItemEntity
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.joda.time.DateTime
import org.json.JSONObject

/** One page of news articles. */
internal class ResNewsList : EnvelopeSuccess() {
    /**
     * Starts at 1, and makeBody passes the same 1 as the second argument to toIntValue when it
     * reads "page".
     */
    var page: Int = 1
        private set
    var hasMore: Boolean = false
        private set
    /**
     * Rows are appended in array order to whatever the list already holds; makeBody never clears
     * it.
     */
    var newsItems: MutableList<NewsItemEntity> = mutableListOf()
        private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResNewsList.page = toIntValue("page", 1)
            this@ResNewsList.hasMore = toBooleanValue("hasMore")
            val rows = toJSONArrayValue("newsItems")
            for (index in 0 until rows.length()) {
                val row = rows.getJSONObject(index)
                // An empty pubDate becomes null instead of reaching DateTime.parse, which would
                // throw on it. Other fields are copied as plain strings.
                this@ResNewsList.newsItems.add(
                    NewsItemEntity(
                        newsID = row.toStringValue("newsID"),
                        title = row.toStringValue("title"),
                        author = row.toStringValue("author"),
                        pubDate = row.toStringValue("pubDate").takeIf { it.isNotEmpty() }?.let { DateTime.parse(it) },
                        image = row.toStringValue("image")
                    )
                )
            }
        }
    }
}
