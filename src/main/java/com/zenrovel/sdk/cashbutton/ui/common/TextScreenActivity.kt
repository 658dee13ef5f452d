/*
 * Builds the shared layout in code for the plain SDK screens: a header, a title, and a scrolling
 * vertical column. Subclasses fill the column through addRow after calling super.onCreate. The
 * class also owns a loading dialog that subclasses show around requests, and it dismisses that
 * dialog whenever the activity stops.
 */
package com.zenrovel.sdk.cashbutton.ui.common

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenrovel.sdk.cashbutton.core.widget.HeaderView
import com.zenrovel.sdk.cashbutton.core.widget.dialog.LoadingDialog

/**
 * The SDK's plain screens: a header with back, a title and rows of text below it.
 */
abstract class TextScreenActivity : AppCompatActivity() {

    /**
     * The title is read once in onCreate, before any subclass code that follows super.onCreate, so
     * it must not depend on state set there.
     */
    protected abstract val screenTitle: String
    /**
     * Set in onCreate; calling addRow or content.addView before super.onCreate throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var content: LinearLayout
    internal val loadingDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Padding values are in pixels, not dp.
            setPadding(48, 24, 48, 48)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(HeaderView(this@TextScreenActivity).actionBack { finish() })
            addView(TextView(this@TextScreenActivity).apply {
                text = screenTitle
                textSize = 20f
                setPadding(48, 0, 48, 0)
            })
            // Only the content column scrolls; the header and title stay fixed above it.
            addView(ScrollView(this@TextScreenActivity).apply { addView(content) })
        })
    }

    /** Adds a row; with an action it can be tapped. */
    protected fun addRow(text: CharSequence, action: (() -> Unit)? = null): TextView = TextView(this).apply {
        // Returns the new TextView so callers can restyle it, as in addRow(name).textSize = 18f.
        // Rows are appended in call order.
        this.text = text
        textSize = 16f
        setPadding(0, 24, 0, 24)
        action?.let { setOnClickListener { it() } }
        content.addView(this)
    }

    override fun onStop() {
        super.onStop()
        // Dismissed on stop so that a dialog left from a pending request does not stay over a
        // screen the user has left.
        loadingDialog.dismiss()
    }
}
