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
    public void l(RequestOptions requestOptions) {
        // Options of any other class are copied into a fresh GlideRequestOptions first, so super.l
        // only ever receives the subclass.
        if (requestOptions instanceof GlideRequestOptions) {
            super.l(requestOptions);
        } else {
            super.l(new GlideRequestOptions().applyOptions(requestOptions));
        }
    }

    public GlideRequestManager applyRequestOptions(RequestOptions requestOptions) {
        // All three locks are the same monitor. Java monitors are reentrant, so this behaves as
        // one lock.
        synchronized (this) {
            synchronized (this) {
                synchronized (this) {
                    j = j.a(requestOptions);
                }
            }
        }
        return this;
    }

    @Override
    public RequestBuilder e(Class resourceClass) {
        // Every builder from this manager, including f() and g(), is created here as a
        // GlideRequestBuilder.
        return new GlideRequestBuilder<>(a_4, this, resourceClass, b);
    }

    @Override
    public RequestBuilder f() {
        return (GlideRequestBuilder) e(Bitmap.class).H_2(RequestManager.k);
    }

    @Override
    public RequestBuilder g() {
        return (GlideRequestBuilder) super.g();
    }

    public GlideRequestBuilder<Drawable> loadDrawable(String string) {
        return (GlideRequestBuilder) g().R(string);
    }

    /**
     * loadDrawable(s) and i(s) build the same request through g().R(s).
     */
    @Override
    public RequestBuilder i(String string) {
        return (GlideRequestBuilder) g().R(string);
    }
}
