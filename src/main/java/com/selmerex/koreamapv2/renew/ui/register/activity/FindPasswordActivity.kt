/*
 * Password recovery screen: it binds its layout, makes the toolbar the action bar, and hands
 * done-button and toolbar-navigation clicks to listener objects that receive this activity. The
 * companion helper shows a short toast from a string resource for any caller holding this
 * activity.
 */
package com.selmerex.koreamapv2.renew.ui.register.activity

import android.os.Bundle
import android.widget.Toast
import app.databinding.ActivityFindPasswordBinding
import app.region.ui.action.BindingActivity
import app.register.password.FindPasswordBackListener
import app.register.password.FindPasswordSubmitListener
import com.selmerex.koreamapv2.R

class FindPasswordActivity : BindingActivity<ActivityFindPasswordBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_find_password
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        binding.apply {
            doneButton.setOnClickListener(FindPasswordSubmitListener(this@FindPasswordActivity))
            toolbar.setNavigationOnClickListener(FindPasswordBackListener(this@FindPasswordActivity))
        }

    }

    companion object{
        /**
         * Shared by showToast, so every toast from this helper uses Toast.LENGTH_SHORT.
         */
        const val shortToastDuration = Toast.LENGTH_SHORT

        /**
         * 문자열 리소스로 짧은 토스트 메시지를 보여줌
         */
        fun showToast(
            activity: FindPasswordActivity,
            resId: Int
        ) {
            Toast.makeText(
                activity,
                resId,
                shortToastDuration
            ).show()
        }
    }




} //FindPasswordActivity
