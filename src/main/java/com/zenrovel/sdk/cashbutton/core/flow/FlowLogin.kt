/*
 * Runs a login sequence and reports one success or one failure to the supplied IFlowCallback.
 * requestFlow starts it: with a stored login it verifies the token, otherwise it logs in as a
 * guest. Either path ends in requestProfile, which copies the profile into PrefRepository.Account
 * before signaling success. An invalid or unauthenticated token clears the stored account and
 * falls back to guest login. Each step calls the next from inside its network callback, so steps
 * run strictly in order, while trace gathers step messages in logContext and prints them at the
 * end points.
 */
package com.zenrovel.sdk.cashbutton.core.flow

import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResTokenVerify
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserLogin
import com.zenrovel.sdk.cashbutton.core.entity.network.response.account.ResUserMe
import com.zenrovel.sdk.cashbutton.core.network.Envelope
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAccount

internal class FlowLogin(
    private val callback: IFlowCallback
) {
    /**
     * Callers see three outcomes: FORBIDDEN and INSPECTION mirror the Envelope failure types of
     * the same names, and every other Envelope failure is folded into ERROR.
     */
    internal enum class FlowLoginFailureType {
        ERROR,
        INSPECTION,
        FORBIDDEN
    }
    internal interface IFlowCallback {
        fun onSuccess()
        fun onFailure(failureType: FlowLoginFailureType)
    }

    companion object {
        internal const val NAME = "FlowLogin"
        /**
         * Overwrites every listed account field from the server response, and always resets
         * updateZenvitecProfile to false.
         */
        internal fun updateProfilePrefRepository(success: ResUserMe) {
            PrefRepository.apply {
                Account.userID = success.userID
                Account.providerType = success.providerType
                Account.providerUserID = success.providerUserID
                Account.email = success.email
                Account.emailVerified = success.emailVerified
                Account.phoneNumber = success.phone
                Account.phoneNumberVerified = success.phoneVerified
                Account.nickname = success.appUser.nickname
                Account.gender = success.appUser.gender
                Account.birthYear = success.appUser.birthDate
                Account.inviteCode = success.appUser.inviteCode
                Account.termsType = success.terms.type
                Account.termsContent = success.terms.content
                // Must run before the next line overwrites userGroupName: with "Silver" stored and
                // "Gold" received this becomes true, and with equal names it becomes false.
                Account.userLevelUp = Account.userGroupName != success.userGroupName
                Account.userGroupName = success.userGroupName
                Account.ageVerified = success.ageVerified

                //updateZenvitecProfile
                Account.updateZenvitecProfile = false
            }
        }

        /**
         * Refreshes the stored profile outside the login sequence and needs no FlowLogin instance.
         * The callback receives true only after PrefRepository has been updated, and false on any
         * getMe failure, leaving stored fields untouched.
         */
        internal fun requestProfileUpdate(callback: (Boolean) -> Unit) {
            ApiAccount.getMe(object : IEnvelopeCallback<ResUserMe> {
                override fun onFailure(failure: EnvelopeFailure) {
                    callback.invoke(false)
                }

                override fun onSuccess(success: ResUserMe) {
                    updateProfilePrefRepository(success)
                    callback.invoke(true)
                }
            })
        }
    }

    /**
     * Holds trace messages for the lifetime of this instance and is never cleared, so a second
     * requestFlow on the same object appends to the earlier log.
     */
    private var logContext = ""

    private fun requestLogin() {
        trace({ "#2 -> requestLogin -> putLoginByGuest" })
        ApiAccount.putLoginByGuest(object : IEnvelopeCallback<ResUserLogin> {
            override fun onFailure(failure: EnvelopeFailure) {
                trace({ "#2-1 -> requestLogin -> onFailure" }, true)
                callback.onFailure(when (failure.failureType) {
                    Envelope.FailureType.FORBIDDEN -> FlowLoginFailureType.FORBIDDEN
                    Envelope.FailureType.INSPECTION -> FlowLoginFailureType.INSPECTION
                    else -> FlowLoginFailureType.ERROR
                })
            }

            override fun onSuccess(success: ResUserLogin) {
                trace({ "#2-1 -> requestLogin -> onSuccess" })
                // Stored before requestProfile is called, so the new token is already saved when
                // getMe is issued.
                PrefRepository.Account.accessToken = success.accessToken
                requestProfile()
            }
        })
    }

    private fun requestProfile() {
        ApiAccount.getMe(object : IEnvelopeCallback<ResUserMe> {
            override fun onFailure(failure: EnvelopeFailure) {
                trace({ "#3 -> requestProfile -> onFailure" }, true)
                callback.onFailure(when (failure.failureType) {
                    Envelope.FailureType.FORBIDDEN -> FlowLoginFailureType.FORBIDDEN
                    Envelope.FailureType.INSPECTION -> FlowLoginFailureType.INSPECTION
                    else -> FlowLoginFailureType.ERROR
                })
            }

            override fun onSuccess(success: ResUserMe) {
                trace({ "#3 -> requestProfile -> onSuccess" }, true)
                updateProfilePrefRepository(success)
                callback.onSuccess()
            }
        })
    }

    private fun requestVerifyToken() {
        ApiAccount.getToken(object : IEnvelopeCallback<ResTokenVerify> {
            override fun onFailure(failure: EnvelopeFailure) {
                trace({ "#2 -> requestVerifyToken -> onFailure --> clear session -> requestLogin" })
                // Matching is case-insensitive, so "ERR_INVALID_TOKEN" also triggers recovery, and
                // either condition alone is enough.
                if (failure.serverCode.equals("err_invalid_token", ignoreCase = true) ||
                    failure.failureType == Envelope.FailureType.UNAUTHENTICATED
                ) {
                    // Clearing first drops the rejected session so guest login starts from an
                    // empty account; any other failure ends the flow instead of retrying.
                    PrefRepository.Account.clear()
                    requestLogin()
                } else {
                    callback.onFailure(when (failure.failureType) {
                        Envelope.FailureType.FORBIDDEN -> FlowLoginFailureType.FORBIDDEN
                        Envelope.FailureType.INSPECTION -> FlowLoginFailureType.INSPECTION
                        else -> FlowLoginFailureType.ERROR
                    })
                }
            }

            override fun onSuccess(success: ResTokenVerify) {
                trace({ "#2 -> requestVerifyToken -> onSuccess -> requestProfile" })
                requestProfile()
            }
        })
    }

    /**
     * Without print, the message is appended with a trailing newline and nothing is logged. With
     * print, it is appended without a newline and the whole accumulated context is emitted, which
     * happens on login failure, profile failure and profile success.
     */
    private fun trace(log: () -> String, print: Boolean = false) {
        if (print) {
            logContext += log()
            LogTracer.i { "$NAME -> Trace@Login -> {\n$logContext\n}" }
        } else {
            logContext = "$logContext${log()}\n"
        }
    }

    /**
     * Each branch leads to exactly one onSuccess or onFailure on the callback, given that
     * ApiAccount invokes one of its own callbacks per request; a stored login costs one extra
     * request for token verification.
     */
    internal fun requestFlow() {
        trace({ "#1 -> checkAccessToken" })
        if (AppConstants.Account.isLogin()) {
            requestVerifyToken()
        } else {
            requestLogin()
        }
    }
}
