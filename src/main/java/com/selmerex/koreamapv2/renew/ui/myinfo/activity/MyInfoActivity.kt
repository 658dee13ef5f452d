/*
 * Builds the account screen: the toolbar becomes the action bar, the view model is handed to the
 * data-binding layout, and observers are attached to three view-model streams. Only then is the
 * current Firebase user's email pushed into the view model, before the toolbar's back button is
 * wired.
 */
package com.selmerex.koreamapv2.renew.ui.myinfo.activity

import android.os.Bundle

import com.google.firebase.auth.FirebaseAuth
import com.selmerex.koreamapv2.R
import com.selmerex.koreamapv2.renew.viewmodel.myinfo.NewMyInfoViewModel
import app.databinding.ActivityMyInfoBinding
import app.region.ui.action.BindingActivity
import app.myinfo.actions.CopyUserIdObserver
import app.myinfo.actions.MyInfoBackClickListener
import app.myinfo.actions.MyInfoBooleanObserver
import app.myinfo.actions.MyInfoSignOutObserver

import org.koin.androidx.viewmodel.ext.android.viewModel

class MyInfoActivity : BindingActivity<ActivityMyInfoBinding>() {

    override fun getLayoutId() = R.layout.activity_my_info
    private val viewModel: NewMyInfoViewModel by viewModel()

    /**
     * With no signed-in user, setUserEmail is skipped. A user without an email sends an empty
     * string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1. 툴바 설정
        setSupportActionBar(binding.toolbar)

        // 2. ViewModel 및 LifecycleOwner 연결
        binding.apply {
            // Qualified because a bare viewModel inside apply means the binding's own property.
            viewModel = this@MyInfoActivity.viewModel
            // Without this owner, LiveData in the layout's binding expressions would not update
            // the views.
            lifecycleOwner = this@MyInfoActivity
        }

        // 3. 옵저버 연결
        with(viewModel) {
            // 화면 이동
            appNavigator.observe(this@MyInfoActivity, MyInfoSignOutObserver(this@MyInfoActivity))
            // 유저 ID 복사
            copyUserId.observe(this@MyInfoActivity, CopyUserIdObserver(this@MyInfoActivity))
            // 회원 탈퇴
            withdrawal.observe(this@MyInfoActivity, MyInfoBooleanObserver(this@MyInfoActivity, this))
        }

        // 4. 초기 데이터 설정
        FirebaseAuth.getInstance().currentUser?.let {
            // 이메일 설정
            viewModel.setUserEmail(it.email ?: "")
        }

        // 5. 뒤로가기 클릭 리스너
        binding.toolbar.setNavigationOnClickListener(MyInfoBackClickListener(this))
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
