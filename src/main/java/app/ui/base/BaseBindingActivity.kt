/*
 * Base activity that inflates the subclass's data-binding layout, then inflates optional loading
 * and empty-state view stubs from that layout, and finally calls setupViews. Subclasses supply
 * getLayoutId and setupViews, and by the time setupViews runs, binding and any stub views already
 * exist. It also offers toolbar, snackbar and toast helpers and a slide-out animation on finish,
 * and it resolves CloudStore through Koin.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.data.CloudStore
import app.util.setVisibilityInvisible
import com.google.android.material.snackbar.Snackbar
import com.selmerex.koreamapv2.R
import org.koin.android.ext.android.inject

abstract class BaseBindingActivity<BD : ViewDataBinding> : AppCompatActivity() {

    /**
     * Set in onCreate, so reading it earlier (for example through showSnackbar) throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BD

    /**
     * Koin's inject() is lazy, so the CloudStore is resolved on first access rather than at
     * construction.
     */
    val userSession: CloudStore by inject()

    /**
     * These stay null when the layout has no matching stub, so callers must null-check.
     */
    var loadingStub: View? = null
    var emptyStub: View? = null

    var loadingLayout: View? = null

    var loadingProgress: ProgressBar? = null
        private set

    var emptyMessage: AppCompatTextView? = null
        private set

    /**
     * getLayoutId is called once in onCreate; setupViews runs only after binding and stubs are in
     * place.
     */
    abstract fun getLayoutId(): Int; abstract fun setupViews()

    @JvmOverloads
    fun showLoading(show: Boolean = true) {
        // runOnUiThread runs immediately when already on the main thread and otherwise posts, so
        // this may be called from background threads.
        runOnUiThread(VisibilityRunnable(this, show))
    }

    fun showSnackbar(@StringRes messageId: Int) {
        Snackbar.make(binding.root, messageId, Snackbar.LENGTH_SHORT).show()
    }

    fun showToast2(@StringRes messageId: Int) {
        Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show()
    }

    @JvmOverloads
    fun setupToolbar(@StringRes titleId: Int = 0, @DrawableRes homeAsUpIndicatorId: Int = R.drawable.baseline_arrow_back_white_24) {
        // When no action bar is set, supportActionBar is null and nothing here runs.
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(homeAsUpIndicatorId)
            if (titleId != 0)
                title = getString(titleId)
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come first, because the stubs are looked up in the layout it inflates.
        binding = DataBindingUtil.setContentView(this, getLayoutId())

        // The stub is skipped when the layout lacks it; an inflated ViewStub leaves the hierarchy,
        // so this lookup only succeeds once.
        findViewById<ViewStub>(R.id.stub_loading)?.also {
            loadingStub = it.inflate()
            loadingLayout = loadingStub?.findViewById(R.id.layout_loading)
            loadingProgress = loadingStub?.findViewById(R.id.progress_loading)
        }

        findViewById<ViewStub>(R.id.stub_empty)?.also {
            emptyStub = it.inflate()
            emptyMessage = emptyStub?.findViewById(R.id.txtv_empty_message)
        }
        // The empty view starts invisible with a default message, and subclasses reveal it when
        // needed.
        emptyStub?.let {
            it.setVisibilityInvisible()
            emptyMessage?.text = "데이터가 없어요."
        }

        setupViews()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the close uses these enter and exit animations.
        overridePendingTransition(R.anim.anim_not_move, R.anim.anim_right_out);
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
