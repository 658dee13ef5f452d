package com.zenrovel.sdk.cashbutton.core.entity.network.response.account.item

/** The personal-data terms the user answered; built with terms, read as type. */
internal data class TermsEntity(val terms: Int, val agree: Boolean, val content: String) {
    val type: Int get() = terms
}
