/*
 * Builds one HTTP request from global CashButtonConfig values and hands it to EnvelopeTask.
 * enqueue joins baseServerUrl with the endpoint and collects headers from makeHeaders. It then
 * passes the method, body args and expected response class along with the caller's callback.
 * Configuration is read on each enqueue call, so changes to CashButtonConfig apply to later
 * requests.
 */
package com.zenrovel.sdk.cashbutton.core.network

import android.os.Build
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.base.AppMarketType
import com.zenrovel.sdk.cashbutton.core.extension.toBase64

internal class Envelope(
    private val method: MethodType = MethodType.GET,
    private val endpoint: String,
    private val apiVersion: String,
    private val authType: AuthorizationType,
    private val argsHeader: HashMap<String, String>? = null,
    private val bodyArgs: HashMap<String, Any>? = null
) {

    internal companion object {
        const val FAILURE_UNKNOWN = "envelope-failure:unknown"
        const val FAILURE_IO = "envelope-failure:io"
        const val FAILURE_SOCKET_TIMEOUT = "envelope-failure:socket-timeout"
        const val FAILURE_MALFORMED_URL = "envelope-failure:malformed-url"
        const val FAILURE_HOST_UNKNOWN = "envelope-failure:host-unknown"
        const val FAILURE_UNAUTHENTICATED = "envelope-failure:unauthenticated"
        const val FAILURE_FORBIDDEN = "envelope-failure:forbidden"
        const val FAILURE_SSL_HANDSHAKE = "envelope-failure:ssl-handshake"
        const val FAILURE_BODY_EMPTY = "envelope-failure:body-empty"
        const val FAILURE_PARSING = "envelope-failure:parsing"
        const val FAILURE_INSPECTION = "envelope-failure:inspection"
    }

    /**
     * The showDialog and showToast helpers ignore INSPECTION failures and return without giving
     * any feedback.
     */
    internal enum class FailureType {
        ERROR, UNAUTHENTICATED, FORBIDDEN, INSPECTION
    }

    internal enum class MethodType(val value: String) {
        GET("GET"), POST("POST"), PUT("PUT"), DELETE("DELETE")
    }

    internal enum class EncodeType(val value: String) {
        UTF8("UTF-8")
    }

    internal enum class AuthorizationType(val value: String) {
        BASIC("basic"), BEARER("bearer")
    }

    private fun baseServerUrl(): String {
        // A null or empty appApiName falls back to the shared host; a whole URL is used as it is;
        // otherwise the name becomes the subdomain.
        return if (CashButtonConfig.appApiName.isNullOrEmpty()) {
            "https://api.reward.example"
        } else if (CashButtonConfig.appApiName!!.startsWith("http")) {
            // a whole base URL, e.g. a local server
            CashButtonConfig.appApiName!!.trimEnd('/')
        } else {
            String.format("https://%s.reward.example", CashButtonConfig.appApiName)
        }
    }

    private fun makeHeaders(): HashMap<String, String> {
        // One fixed partner package name forces the ONESTORE market value; every other package
        // sends the configured appMarketType.
        val marketType = when (CashButtonConfig.partnerAppInfo.appPackageName == "com.example.partner.onestore") {
            true -> {
                AppMarketType.ONESTORE.value
            }
            else -> {
                CashButtonConfig.appMarketType.value
            }
        }
        // Default headers describe the app, device and partner; Content-Type is always JSON and
        // accept-version carries the apiVersion given to the constructor.
        val headers = hashMapOf(
            "x-app-id" to CashButtonConfig.appID,
            "x-device-os" to "android",
            "x-device-hashcode" to AppConstants.Device.androidID,
            "x-device-market" to marketType,
            "x-device-os-version" to Build.VERSION.SDK_INT.toString(),
            "x-device-model" to "${Build.MODEL}:${Build.MANUFACTURER}",
            "x-device-maintenance" to if (CashButtonConfig.appDeveloper) "1" else "0",
            "x-app-version-code" to "45",
            "x-app-version-name" to "1.5.1",
            "x-app-partner-package" to CashButtonConfig.partnerAppInfo.appPackageName,
            "x-app-partner-version-code" to CashButtonConfig.partnerAppInfo.appVersionCode,
            "x-app-partner-version-name" to CashButtonConfig.partnerAppInfo.appVersionName,
            "accept-version" to this.apiVersion,
            "Content-Type" to "application/json"
        )
        when (authType) {
            AuthorizationType.BASIC -> {
                // The credentials are the string "appID:appSecret" passed through the toBase64
                // extension and prefixed with "Basic ".
                headers["Authorization"] = String.format("Basic %s", "${CashButtonConfig.appID}:${CashButtonConfig.appSecret}".toBase64)
            }
            AuthorizationType.BEARER -> {
                // Uses whatever access token AppConstants.Account holds at call time, with a
                // lowercase scheme.
                headers["Authorization"] = "bearer ${AppConstants.Account.accessToken}"
            }
        }
        // Applied last, so caller headers replace any default with the same key, including
        // Authorization.
        argsHeader?.let { headers.putAll(it) }
        return headers
    }

    /**
     * Makes a fresh EnvelopeTask on each call, so one Envelope can be enqueued more than once.
     */
    fun <T : EnvelopeSuccess> enqueue(dataClass: Class<T>, response: IEnvelopeCallback<T>) {
        // No separator is added between the host and endpoint.
        val url = baseServerUrl() + endpoint
        val headers = makeHeaders()
        val envelopeTask = EnvelopeTask(
            requestMethod = method,
            requestUrl = url,
            headers = headers,
            argsBody = bodyArgs,
            responseClass = dataClass
        )
        // The callback goes to EnvelopeTask together with dataClass, which the task receives as
        // responseClass.
        envelopeTask.execute(response)
    }
}
