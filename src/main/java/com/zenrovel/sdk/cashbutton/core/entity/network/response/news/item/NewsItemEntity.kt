package com.zenrovel.sdk.cashbutton.core.entity.network.response.news.item

/** One news article of the news tab. */
internal data class NewsItemEntity(
    val newsID: String,
    val title: String,
    val author: String,
    val pubDate: String,
    val image: String
)
