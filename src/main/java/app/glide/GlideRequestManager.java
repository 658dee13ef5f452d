package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * A RequestManager that returns GlideRequestBuilder and keeps its default options as
 * GlideRequestOptions.
 */
public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Options of any other class are copied into a fresh GlideRequestOptions first, so the
        // superclass only ever receives the subclass.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().applyOptions(requestOptions));
        }
    }

    public GlideRequestManager applyRequestOptions(RequestOptions requestOptions) {
        // All three locks are the same monitor. Java monitors are reentrant, so this behaves as
        // one lock.
        synchronized (this) {
            synchronized (this) {
                synchronized (this) {
                    applyDefaultRequestOptions(requestOptions);
                }
            }
        }
        return this;
    }

    @Override
    public GlideRequestBuilder as(Class resourceClass) {
        // Every builder from this manager, including asBitmap() and asDrawable(), is created here
        // as a GlideRequestBuilder.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    public GlideRequestBuilder<Drawable> loadDrawable(String string) {
        return (GlideRequestBuilder) asDrawable().load(string);
    }

    /**
     * loadDrawable(s) and load(s) build the same request through asDrawable().load(s).
     */
    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder) asDrawable().load(string);
    }
}
