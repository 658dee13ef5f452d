/*
 * Shows a share screen: a list built with ShareUserAdapter, a toolbar titled with the share
 * string, and a send button whose clicks go to ShareSendClickListener.
 */
package com.selmerex.koreamapv2.ui.activity

import androidx.appcompat.widget.Toolbar
import app.databinding.ActivityShareBinding
import app.ui.base.BaseListActivity
import app.ui.base.adapter.BaseAdapter
import app.history.adapter2.ShareUserAdapter
import app.region.core.ui.listener.ShareSendClickListener
import com.selmerex.koreamapv2.R

class ShareActivity : BaseListActivity<ActivityShareBinding, BaseAdapter>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * The layout must inflate a ActivityShareBinding. Both casts in this method fail otherwise.
     */
    override fun onRecyclerReady(){
        val toolbar : Toolbar = (binding as ActivityShareBinding).toolbar
        setSupportActionBar(toolbar)
        setupToolbar(R.string.title_share_content)
        (binding as ActivityShareBinding).sendButton.setOnClickListener(ShareSendClickListener(this))
    }

    override fun createAdapter() : BaseAdapter {
        // The adapter gets no click listener here; the only action wired in this screen is the
        // send button.
        return ShareUserAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_share
    }
}
