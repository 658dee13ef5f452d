/*
 * Toolbar view for the feed activity, inflated from bz_view_feed_activity_toolbar into this
 * FrameLayout. The constructor looks up the menu, title and inquiry views and wires the inquiry
 * button to an InquiryClickListener built from the context and inquiry key. The setters then route
 * listeners and text onto those views.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

import app.ads.reward.ui.presentation.feed.toolbar.InquiryClickListener;

public class FeedActivityToolbar extends FrameLayout {

    public ImageView menuImageView;
    public TextView titleTextView;
    public ImageView inquiryImageView;

    public FeedActivityToolbar(Context context, String inquiryApiKey) {
        super(context);

        // Inflation must come first, because the findViewById lookups below only find views that
        // are already attached to this frame and would otherwise return null.
        inflate(context, R.layout.bz_view_feed_activity_toolbar, this);

        menuImageView = findViewById(R.id.imageMenu);
        titleTextView = findViewById(R.id.textTitle);

        inquiryImageView = findViewById(R.id.inquiryButton);
        inquiryImageView.setOnClickListener(new InquiryClickListener(context, inquiryApiKey));
    }

    public void setMenuOnClickListener(OnClickListener onClickListener) {
        menuImageView.setOnClickListener(onClickListener);
    }

    @Deprecated
    public void setNavigationOnClickListener(OnClickListener onClickListener) {
    }

    /**
     * View.setOnClickListener keeps a single listener, so this replaces the InquiryClickListener
     * installed by the constructor.
     */
    public void setOnInquiryClickListener(OnClickListener onInquiryClickListener) {
        inquiryImageView.setOnClickListener(onInquiryClickListener);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }
}
