/*
 * Runs a login screen that wires its buttons to login, register, password-reset and terms
 * listeners, underlines the register link and masks the password field. When an activity result
 * arrives with request code 301 and RESULT_OK, setUser starts a coroutine for the signed-in
 * Firebase user. That coroutine shows a loading overlay, stores the uid in regionViewModel and
 * tags Crashlytics and Analytics with it. It then checks the subscription and sets up the user and
 * history records through the two repositories, then hides the overlay and opens the main screen.
 * Every activity result is also passed to the Facebook CallbackManager.
 */
package com.selmerex.koreamapv2.renew.ui.login.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.PasswordTransformationMethod
import android.text.style.UnderlineSpan
import app.databinding.ActivityNewLoginBinding
import app.ui.common.PurchaseChecker
import app.region.error.BillingInactiveException
import app.renew.repository.NewHistoryRepository
import app.renew.repository.NewUserRepository
import app.region.ui.action.BindingActivity
import app.login.listener.EmailLoginClickListener
import app.login.listener.FacebookLoginClickListener
import app.login.listener.FindPasswordClickListener
import app.login.listener.RegisterClickListener
import app.login.listener.TermsClickListener
import app.util.invisible
import app.util.show
import com.facebook.CallbackManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selmerex.koreamapv2.App
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.ui.main.activity.NewMainActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class NewLoginActivity : BindingActivity<ActivityNewLoginBinding>() {
    @JvmField
    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * The lazy delegate is a public field, so its CallbackManager is created on first access and
     * the same instance is then read through callbackManager below.
     */
    @JvmField
    val callbackManagerDelegate = lazy { CallbackManager.Factory.create() }
    private val callbackManager: CallbackManager by callbackManagerDelegate
    private val loginViewModel: NewUserRepository by inject()
    private val userViewModel: NewHistoryRepository by inject()

    override fun getLayoutId(): Int {
        return R.layout.activity_new_login
    }

    /*
     * 로그인한 사용자 정보를 설정한 뒤 메인으로 이동하는 메소드
     * */
    fun setUser() {
        // Adding the handler on the left means any exception handler already in coroutineContext
        // takes precedence, because the right side of plus wins for the same key. If no user is
        // signed in, the block does nothing.
        launch(LoggingExceptionHandler() + coroutineContext) {
            auth.currentUser?.let {
                withContext(Dispatchers.Main) {
                    binding.loadingLayout.show()
                }
                regionViewModel.uid = it.uid  //현재 UID setUID

                FirebaseCrashlytics.getInstance().setUserId(it.uid) //Crashlytics
                FirebaseAnalytics.getInstance(this@NewLoginActivity)
                    .setUserId(it.uid) //Analytics
                // A BillingInactiveException is only recorded, so the purchase flags and the ad
                // setting keep their old values. Any other exception still runs the finally block
                // before it reaches the handler.
                try {
                    val isPurchased =
                        PurchaseChecker(this@NewLoginActivity, "1_month_subscribe").isItemPurchased()
                    App.isPurchased = isPurchased
                    App.isSubscribed = isPurchased
                    loginViewModel.updateShowAd(!isPurchased)
                } catch (e: BillingInactiveException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                } finally {
                    loginViewModel.setShowAD()
                    loginViewModel.initUser()
                    userViewModel.createUserHistoryDocument()
                    withContext(Dispatchers.Main) {
                        binding.loadingLayout.invisible()
                    }
                    navigateToMain()
                }
            }
        }
    }

    /* 메인페이지로 넘어가는 메소드 */
    private fun navigateToMain() {
        val moveIntent = Intent(this@NewLoginActivity, NewMainActivity::class.java)
        // 0xFFFFFFFF.toInt() is -1. Android delivers no result for a negative request code, so
        // this acts like startActivity, and finish() then closes the login screen.
        startActivityForResult(moveIntent, 0xFFFFFFFF.toInt())
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the Facebook manager first, so its login flow gets a reply before
        // the 301 check.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 301 && resultCode == RESULT_OK)
            setUser()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            tvRegister.setOnClickListener(RegisterClickListener(this@NewLoginActivity))
            tvFindPassword.setOnClickListener(FindPasswordClickListener(this@NewLoginActivity))
            tvTerms.setOnClickListener(TermsClickListener(this@NewLoginActivity))
            btnLoginFacebook.setOnClickListener(FacebookLoginClickListener(this@NewLoginActivity))
            btnLoginEmail.setOnClickListener(EmailLoginClickListener(this@NewLoginActivity))
        }
        //밑줄 그어주기
        binding.tvRegister.apply {
            // The span covers index 0 to the full length, so the whole label is underlined. A flag
            // of 0 applies no span-boundary options.
            val spannableString = SpannableString(text.toString())
            spannableString.setSpan(
                UnderlineSpan(), 0, spannableString.length,
                0
            )
            text = spannableString
        }
        binding.editPassword.apply {
            // The typeface is set to default, and then the transformation method hides the typed
            // characters.
            typeface = Typeface.DEFAULT
            transformationMethod = PasswordTransformationMethod()
        }
    }

    /**
     * Records any uncaught coroutine exception to Crashlytics instead of letting it crash the app.
     */
    private class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

}
