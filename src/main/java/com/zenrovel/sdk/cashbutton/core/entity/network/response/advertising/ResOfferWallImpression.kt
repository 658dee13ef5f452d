/*
 * Fills one offerwall ad's detail from the response text in makeBody. Numeric and string codes
 * become enums through OfferWallJourneyType.from and OfferWallProductType.from, so unknown values
 * become NONE instead of failing. Every property is read-only outside the class, and the defaults
 * stand until makeBody has run.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallJourneyType
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferWallProductType
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.joda.time.DateTime
import org.json.JSONObject

/**
 * The detail of one offerwall ad, answered to its impression. contactState is the state of a
 * reward inquiry (-1 when there is none); clickDateTime is set once the user clicked the ad.
 */
internal class ResOfferWallImpression : EnvelopeSuccess() {
    /**
     * Private setters leave makeBody as the only writer of these fields.
     */
    var advertiseID: String = ""; private set
    var impressionID: String = ""; private set
    var clickID: String = ""; private set
    var title: String = ""; private set
    var displayTitle: String = ""; private set
    var iconUrl: String = ""; private set
    var reward: Int = 0; private set
    var actionName: String = ""; private set
    var actionGuide: String = ""; private set
    var userGuide: String = ""; private set
    var journeyState: OfferWallJourneyType = OfferWallJourneyType.NONE; private set
    var productID: OfferWallProductType = OfferWallProductType.NONE; private set
    var contactState: Int = -1; private set
    var clickDateTime: DateTime? = null; private set
    var packageName: String = ""; private set

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).run {
            this@ResOfferWallImpression.advertiseID = toStringValue("advertiseID")
            this@ResOfferWallImpression.impressionID = toStringValue("impressionID")
            this@ResOfferWallImpression.clickID = toStringValue("clickID")
            this@ResOfferWallImpression.title = toStringValue("title")
            this@ResOfferWallImpression.displayTitle = toStringValue("displayTitle")
            this@ResOfferWallImpression.iconUrl = toStringValue("iconUrl")
            this@ResOfferWallImpression.reward = toIntValue("reward")
            this@ResOfferWallImpression.actionName = toStringValue("actionName")
            this@ResOfferWallImpression.actionGuide = toStringValue("actionGuide")
            this@ResOfferWallImpression.userGuide = toStringValue("userGuide")
            // Example: journeyState 3 gives COMPLETED_REWARDED and 9 gives NONE.
            this@ResOfferWallImpression.journeyState = OfferWallJourneyType.from(toIntValue("journeyState"))
            // productID is matched ignoring case, so "cpif" gives CPIF.
            this@ResOfferWallImpression.productID = OfferWallProductType.from(toStringValue("productID"))
            // -1 is passed to toIntValue as well, the same value as the field's default.
            this@ResOfferWallImpression.contactState = toIntValue("contactState", -1)
            // An empty value leaves clickDateTime null. Any other value goes to DateTime.parse,
            // which reads ISO 8601 and throws IllegalArgumentException on other formats; nothing
            // here catches that.
            this@ResOfferWallImpression.clickDateTime = toStringValue("clickDateTime").takeIf { it.isNotEmpty() }?.let { DateTime.parse(it) }
            this@ResOfferWallImpression.packageName = toStringValue("packageName")
        }
    }
}
