/*
 * Performs HTTP calls with HttpURLConnection on a shared cached thread pool and reports back
 * through IEnvelopeCallback on the main looper. execute runs request on a worker, which builds the
 * URL or JSON body, sets headers and reads the status and body. It hands 2xx answers to parse and
 * all others to failure, while thrown exceptions become ERROR failures keyed by exception type.
 * Inspection state in CashButtonConfig changes here only through main-thread posts.
 */
package com.zenrovel.sdk.cashbutton.core.network

import android.os.Handler
import android.os.Looper
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.entity.settings.InspectionSetting
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import org.joda.time.DateTime
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.concurrent.Executors
import javax.net.ssl.SSLHandshakeException

/**
 * Runs one Envelope call off the main thread and delivers the result on the main thread.
 * GET and DELETE send their args as the query string, POST and PUT as a JSON body. An answer with
 * a 2xx status is parsed by the response class; any other becomes an EnvelopeFailure built from
 * the body {code, message}: 401 is UNAUTHENTICATED, 403 FORBIDDEN, 503 with code "inspection" is
 * INSPECTION (its "inspection" object updates CashButtonConfig's inspection state), and the next
 * 2xx answer ends that state.
 */
internal class EnvelopeTask<T : EnvelopeSuccess>(
    private val requestMethod: Envelope.MethodType,
    private val requestUrl: String,
    private val headers: HashMap<String, String>,
    private val argsBody: HashMap<String, Any>?,
    private val responseClass: Class<T>
) {

    /**
     * Shared by every task: the pool grows as needed and reuses idle threads, and TIMEOUT is 15 s
     * for both connecting and reading.
     */
    private companion object {
        val executor = Executors.newCachedThreadPool()
        val mainHandler = Handler(Looper.getMainLooper())
        const val TIMEOUT = 15_000
    }

    fun execute(callback: IEnvelopeCallback<T>) {
        executor.execute {
            val result: Any = try {
                request()
            } catch (e: Exception) {
                LogTracer.e { "EnvelopeTask -> $requestUrl -> $e" }
                // Failures from exceptions carry status -1 and an empty message. Each named type
                // is an IOException subclass, so they are checked before the IOException branch.
                EnvelopeFailure(Envelope.FailureType.ERROR, "", -1, when (e) {
                    is SocketTimeoutException -> Envelope.FAILURE_SOCKET_TIMEOUT
                    is MalformedURLException -> Envelope.FAILURE_MALFORMED_URL
                    is UnknownHostException -> Envelope.FAILURE_HOST_UNKNOWN
                    is SSLHandshakeException -> Envelope.FAILURE_SSL_HANDSHAKE
                    is IOException -> Envelope.FAILURE_IO
                    else -> Envelope.FAILURE_UNKNOWN
                })
            }
            // Callbacks always run on the main looper; the unchecked cast holds because parse
            // returns either a T or an EnvelopeFailure.
            mainHandler.post {
                @Suppress("UNCHECKED_CAST")
                when (result) {
                    is EnvelopeFailure -> callback.onFailure(result)
                    else -> callback.onSuccess(result as T)
                }
            }
        }
    }

    /**
     * Form-encodes keys and values as UTF-8 in map order, values through toString; for example,
     * {q=a b} becomes q=a+b.
     */
    private fun encode(args: Map<String, Any>): String = args.entries.joinToString("&") {
        "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value.toString(), "UTF-8")}"
    }

    private fun request(): Any {
        val hasBody = requestMethod == Envelope.MethodType.POST || requestMethod == Envelope.MethodType.PUT
        var url = requestUrl.trim()
        // Methods without a body carry their args in the URL, and a URL that already has a query
        // string is extended with & instead of a second ?.
        if (!hasBody && !argsBody.isNullOrEmpty()) {
            url += (if (url.contains("?")) "&" else "?") + encode(argsBody)
        }
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = requestMethod.value
            connection.connectTimeout = TIMEOUT
            connection.readTimeout = TIMEOUT
            headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            if (hasBody) {
                connection.doOutput = true
                // A null argsBody on POST or PUT still sends {}.
                val body = JSONObject((argsBody ?: hashMapOf<String, Any>()) as Map<*, *>).toString()
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val status = connection.responseCode
            // Non-2xx answers are read from errorStream, which can be null; that case and an empty
            // stream both give "".
            val stream = if (status in 200..299) connection.inputStream else connection.errorStream
            val body = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
            LogTracer.i { "EnvelopeTask -> ${requestMethod.value} $url -> $status $body" }
            // an answer means the maintenance the server told of is over
            if (status in 200..299) mainHandler.post { if (CashButtonConfig.inspecting) CashButtonConfig.updateInspectingStatus(false, null) }
            return if (status in 200..299) parse(body, status) else failure(body, status)
        } finally {
            connection.disconnect()
        }
    }

    private fun parse(body: String, status: Int): Any {
        // A 2xx answer with no body counts as a failure, not an empty success.
        if (body.isEmpty()) {
            return EnvelopeFailure(Envelope.FailureType.ERROR, "", status, Envelope.FAILURE_BODY_EMPTY)
        }
        return try {
            // T needs a no-argument constructor, which may be private. rawValue is still "" while
            // makeBody runs.
            responseClass.getDeclaredConstructor().let {
                it.isAccessible = true
                it.newInstance()
            }.apply {
                makeBody(body)
                rawValue = body
            }
        } catch (e: Exception) {
            LogTracer.e { "EnvelopeTask -> parsing -> ${responseClass.simpleName} -> $e" }
            // Any exception from construction or makeBody becomes FAILURE_PARSING with the real
            // status.
            EnvelopeFailure(Envelope.FailureType.ERROR, "", status, Envelope.FAILURE_PARSING)
        }
    }

    private fun failure(body: String, status: Int): EnvelopeFailure {
        // A body that is not a JSON object gives an empty code and message, so the fallbacks below
        // apply.
        val json = try { JSONObject(body) } catch (e: Exception) { JSONObject() }
        val code = json.optString("code", "")
        val message = json.optString("message", "")
        return when {
            // 401 and 403 keep the server's code when it sends one and use the Envelope defaults
            // otherwise.
            status == 401 -> EnvelopeFailure(Envelope.FailureType.UNAUTHENTICATED, message, status,
                code.ifEmpty { Envelope.FAILURE_UNAUTHENTICATED })
            status == 403 -> EnvelopeFailure(Envelope.FailureType.FORBIDDEN, message, status,
                code.ifEmpty { Envelope.FAILURE_FORBIDDEN })
            // A 503 without code "inspection" falls through to a plain ERROR.
            status == 503 && code == "inspection" -> {
                val inspection = json.optJSONObject("inspection") ?: JSONObject()
                mainHandler.post {
                    // Empty or absent date strings become null.
                    CashButtonConfig.updateInspectingStatus(true, InspectionSetting(
                        startDateTime = inspection.optString("startDateTime").takeIf { it.isNotEmpty() }?.let { DateTime.parse(it) },
                        endDateTime = inspection.optString("endDateTime").takeIf { it.isNotEmpty() }?.let { DateTime.parse(it) },
                        message = inspection.optString("message", ""),
                        link = inspection.optString("link", "")
                    ))
                }
                // The failure keeps the top-level message, not the one inside the inspection
                // object.
                EnvelopeFailure(Envelope.FailureType.INSPECTION, message, status, Envelope.FAILURE_INSPECTION)
            }
            else -> EnvelopeFailure(Envelope.FailureType.ERROR, message, status, code.ifEmpty { Envelope.FAILURE_UNKNOWN })
        }
    }
}
