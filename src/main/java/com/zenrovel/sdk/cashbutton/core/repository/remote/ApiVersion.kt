/*
 * Requests version information for one operating system type from /version.
 */
package com.zenrovel.sdk.cashbutton.core.repository.remote

import com.zenrovel.sdk.cashbutton.core.entity.base.AppOSType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.version.ResVersion
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback

@Suppress("SpellCheckingInspection", "SameParameterValue")
internal object ApiVersion {
    fun getVersion(
        osType: AppOSType,
        response: IEnvelopeCallback<ResVersion>
    ) {
        // Unlike the other remote calls, this sends no appID, only osType's value, using BASIC
        // authorization.
        Envelope(
            Envelope.MethodType.GET,
            "/version",
            "1.0.0",
            Envelope.AuthorizationType.BASIC,
            null,
            hashMapOf<String, Any>(
                "osType" to osType.value
            )
        ).enqueue(ResVersion::class.java, response)
    }

}
