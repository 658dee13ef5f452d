/*
 * Activity base that fills setupViews with RecyclerView wiring: it finds R.id.recycler, attaches a
 * layout manager and the adapter from the subclass factories, then calls onRecyclerReady.
 */
package app.ui.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseAdapter
import com.selmerex.koreamapv2.R

abstract class BaseListActivity<BD : ViewDataBinding, ADAPTER : BaseAdapter> : BaseBindingActivity<BD>() {

    /**
     * Assigned only inside setupViews, so it is unavailable before onCreate finishes.
     */
    lateinit var recyclerAdapter: ADAPTER

    private var recyclerView: RecyclerView? = null

    /**
     * Defaults to a vertical, non-reversed list.
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    abstract fun createAdapter(): ADAPTER

    abstract fun onRecyclerReady()

    override fun setupViews() {
        recyclerView = findViewById(R.id.recycler)

        recyclerView?.also {
            it.layoutManager = createLayoutManager()
            recyclerAdapter = createAdapter()
            it.adapter = recyclerAdapter
        } ?: throw RuntimeException("not found RecyclerView")
        onRecyclerReady()
    }
}
