package com.selmerex.koreamapv2.renew.ui.register.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import app.databinding.ActivityNewRegisterBinding
import app.region.ui.action.BindingActivity
import app.register.password.NewRegisterSubmitListener
import com.google.firebase.auth.FirebaseAuth
import com.selmerex.koreamapv2.R

class NewRegisterActivity : BindingActivity<ActivityNewRegisterBinding>() {

    @JvmField
    val auth: FirebaseAuth = FirebaseAuth.getInstance()


    override fun getLayoutId(): Int {
        return R.layout.activity_new_register
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // R.layout.activity_new_register 에서 지정한 툴바를 액티비티 툴바로 사용하겠다는 의미.
        setSupportActionBar(binding.toolbar)

        // 만약 액티비티만의 액션바가 존재한다면 해당 액션바에 네비게이션 버튼을 설정할 수 있다
        supportActionBar?.apply {
            // An empty title keeps the toolbar from showing the activity label.
            title = ""
            // These two calls show the up arrow, and pressing it reaches onSupportNavigateUp.
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        binding.submitButton.setOnClickListener(NewRegisterSubmitListener(this@NewRegisterActivity))

        //비밀번호 폰트 조정하는 코드
        binding.passwordEdit.apply {
            typeface = Typeface.DEFAULT
            // The typeface is reset to default for the password fields, and this transformation
            // keeps the typed characters masked after that change.
            transformationMethod = PasswordTransformationMethod()
        }

        binding.confirmPasswordEdit.apply {
            typeface = Typeface.DEFAULT
            transformationMethod = PasswordTransformationMethod()
        }

    }

    /**
     * Returning true tells the toolbar the up press is fully handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed() // super.onSupportNavigateUp() 대신에 해당 함수를 호출하여 백 스택을 이용해 이전 화면으로 돌아가게 한다
        return true
    } // onSupportNavigateUp

    companion object {
        const val unusedFlag = 0
    }
}
