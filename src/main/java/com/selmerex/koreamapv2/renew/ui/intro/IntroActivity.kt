/*
 * Routes the app at launch. After a short delay, a signed-out user goes to login. For a signed-in
 * user, crash and analytics reports are tagged with the uid, the subscription is checked, ad and
 * user state are set in the repositories, and the main screen opens. All of it runs in one
 * coroutine started from onCreate.
 */
package com.selmerex.koreamapv2.renew.ui.intro

import android.content.Intent
import android.os.Bundle
import app.databinding.ActivityIntroBinding
import app.ui.common.PurchaseChecker
import app.region.error.BillingInactiveException
import app.renew.repository.NewHistoryRepository
import app.renew.repository.NewUserRepository
import app.region.ui.action.BindingActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selmerex.koreamapv2.App
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.login.activity.NewLoginActivity
import com.selmerex.koreamapv2.renew.ui.main.activity.NewMainActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class IntroActivity : BindingActivity<ActivityIntroBinding>() {

    val auth = FirebaseAuth.getInstance()

    private val subscriptionRepo: NewUserRepository by inject()
    private val billingRepo: NewHistoryRepository by inject()

    override fun getLayoutId(): Int {
        return R.layout.activity_intro
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val handler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }

        // Adds the handler to the activity's own context, so uncaught errors are only printed.
        launch(handler + coroutineContext) {
            delay(500L)
            checkSession()
        }
    }

    private suspend fun checkSession() {

        val user = auth.currentUser
        // 로그인 상태가 아닐때
        if (user == null) {
            startActivity(Intent(this, NewLoginActivity::class.java))
            // finish keeps back from returning to the intro.
            finish()
            return
        }

        regionViewModel.apply {
            userId = user.uid
        }

        FirebaseCrashlytics.getInstance().setUserId(user.uid)
        FirebaseAnalytics.getInstance(this).setUserId(user.uid)

        try {
            val checker = PurchaseChecker(this, "1_month_subscribe")
            val purchased = checker.isItemPurchased()
            // The subscription is the only purchase, so both flags follow it.
            App.isPurchased = purchased
            App.isSubscribed = purchased
            subscriptionRepo.updateShowAd(!purchased)
        } catch (e: BillingInactiveException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {

            // Runs whether or not billing succeeded, so a signed-in user reaches the main screen
            // unless a call here throws.
            subscriptionRepo.setShowAD()
            subscriptionRepo.initUser()

            billingRepo.createUserHistoryDocument()

            openMainActivity()
        }

    }

    private fun openMainActivity() {
        val i = Intent(this, NewMainActivity::class.java)
        // If the main screen is already in the task, the activities above it are cleared.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(i)
        finish()
    }

}
