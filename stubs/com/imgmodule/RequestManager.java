// Stand-in for the Mobon SDK's image module: image loads, handed on to Glide.
package com.imgmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.imgmodule.load.DataSource;
import com.imgmodule.load.engine.ImageModuleException;
import com.imgmodule.load.resource.drawable.DrawableTransitionOptions;
import com.imgmodule.request.RequestListener;

public class RequestManager {
    private final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public Builder load(String url) {
        return new Builder(Glide.with(context).load(url));
    }

    public static class Builder {
        private com.bumptech.glide.RequestBuilder<Drawable> glide;

        Builder(com.bumptech.glide.RequestBuilder<Drawable> glide) {
            this.glide = glide;
        }

        public Builder fitCenter() {
            glide = glide.fitCenter();
            return this;
        }

        public Builder transition(DrawableTransitionOptions options) {
            if (options.crossFade) {
                glide = glide.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
            }
            return this;
        }

        public Builder placeholder(Drawable drawable) {
            glide = glide.placeholder(drawable);
            return this;
        }

        public Builder listener(final RequestListener listener) {
            glide = glide.listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                    return listener.onLoadFailed(new ImageModuleException("load failed", e), model, null, isFirstResource);
                }

                @Override
                public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, com.bumptech.glide.request.target.Target<Drawable> target, @NonNull com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    return listener.onResourceReady(resource, model, null, DataSource.valueOf(dataSource.name()), isFirstResource);
                }
            });
            return this;
        }

        public void into(ImageView view) {
            glide.into(view);
        }
    }
}
