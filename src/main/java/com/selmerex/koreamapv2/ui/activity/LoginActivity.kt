/*
 * Signs the user in through FirebaseAuth and a Facebook CallbackManager, and switches its root
 * ConstraintLayout between two saved constraint sets. setupViews must run before any activity
 * result arrives, because it creates callbackManager and captures both sets. Every onStart passes
 * the current Firebase user to handleSignedInUser, which records the uid and then looks for a
 * dynamic link in the launching intent.
 */
package com.selmerex.koreamapv2.ui.activity

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import com.facebook.CallbackManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.viewmodel.LoginViewModel
import app.databinding.ActivityLoginBinding
import app.ui.listener.FacebookLoginClickListener
import app.ui.listener.LoginClickListener
import app.ui.listener.LoginDynamicLinkListener
import app.ui.listener.LoginFailureListener
import app.ui.listener.LoginLayoutClickListener
import app.ui.listener.LoginPrivacyPolicyClickListener
import app.ui.listener.RegisterClickListener
import app.ui.base.BaseBindingActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseBindingActivity<ActivityLoginBinding>() {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    @JvmField
    val auth: FirebaseAuth = FirebaseAuth.getInstance()

    val viewModel: LoginViewModel by viewModel()

    lateinit var callbackManager: CallbackManager

    @JvmField
    var loginLayoutSet = ConstraintSet()

    /**
     * Holds the root's constraints as first inflated, captured in setupViews; onBackPressed
     * restores them.
     */
    var registerLayoutSet = ConstraintSet()

    @JvmField
    var isRegisterVisible = false

    override fun getLayoutId(): Int = R.layout.activity_login

    /**
     * A null user does nothing; otherwise the uid becomes the session tag and the analytics user
     * id before the dynamic link lookup, whose listeners are bound to this activity and so are
     * removed when it stops.
     */
    fun handleSignedInUser(user: FirebaseUser?) {
        if (user != null) {
            userSession.tag = user.uid
            FirebaseAnalytics.getInstance(this).setUserId(user.uid)

            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                    .addOnSuccessListener(this, LoginDynamicLinkListener(this))
                    .addOnFailureListener(this, LoginFailureListener(this))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwards every result to the Facebook callback manager, which exists only after
        // setupViews has run.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // While the register view is shown, back animates the root back to the constraints it had
        // at first and clears the flag, and the activity stays open.
        if (isRegisterVisible) {
            TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.root), null)
            registerLayoutSet.applyTo(findViewById<ConstraintLayout>(R.id.root))
            isRegisterVisible = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        handleSignedInUser(auth.currentUser)
    }

    override fun setupViews() {
        callbackManager = CallbackManager.Factory.create()
        // loginLayoutSet is read from a separate layout resource, while registerLayoutSet is
        // copied from the live root, which must already be inflated.
        loginLayoutSet.clone(this, R.layout.activity_login_register)
        registerLayoutSet.clone(findViewById<ConstraintLayout>(R.id.root))

        lifecycle.addObserver(viewModel)

        with(binding) {
            btnInvite.setOnClickListener(LoginLayoutClickListener(this@LoginActivity))
            btnRegister.setOnClickListener(RegisterClickListener(this, this@LoginActivity))
            btnLogin.setOnClickListener(LoginClickListener(this, this@LoginActivity))
            btnFacebook.setOnClickListener(FacebookLoginClickListener(this@LoginActivity))
            terms.setOnClickListener(LoginPrivacyPolicyClickListener(this@LoginActivity))
        }
    }
}
