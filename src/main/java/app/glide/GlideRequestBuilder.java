package app.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * A RequestBuilder whose chained calls return GlideRequestBuilder. GlideRequestManager.e creates
 * one for each resource class.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * transcodeClass fixes the resource type the request produces, for example Bitmap.class for
     * f().
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public BaseRequestOptions y(Option option, Object value) {
        // Every cast assumes the superclass returns this builder or a copy of it. Any other
        // RequestBuilder type throws ClassCastException.
        return (GlideRequestBuilder) super.y(option, value);
    }

    @Override
    public BaseRequestOptions F(boolean isCacheable) {
        return (GlideRequestBuilder) super.F(isCacheable);
    }

    @Override
    public BaseRequestOptions v(Priority priority) {
        return (GlideRequestBuilder) super.v(priority);
    }

    @Override
    public BaseRequestOptions B(Transformation transformation) {
        // Calls C(transformation, true) directly, the same call GlideRequestOptions.B uses.
        return (GlideRequestBuilder) C(transformation, true);
    }

    @Override
    public BaseRequestOptions g(Class resourceClass) {
        return (GlideRequestBuilder) super.g(resourceClass);
    }

    @Override
    public BaseRequestOptions h(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder) super.h(diskCacheStrategy);
    }

    @Override
    public BaseRequestOptions A(boolean skipMemoryCache) {
        return (GlideRequestBuilder) super.A(skipMemoryCache);
    }

    @Override
    public BaseRequestOptions a(BaseRequestOptions requestOptions) {
        // a() is routed to H_2, so options merged this way follow the same path as
        // applyRequestOptions and the H_2 override.
        return (GlideRequestBuilder) super.H_2(requestOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c() {
        return (GlideRequestBuilder) super.c();
    }

    @Override
    public BaseRequestOptions f_5() {
        // f_5 and clone() are one operation here, so both return a GlideRequestBuilder.
        return clone();
    }

    @Override
    public BaseRequestOptions o() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    public BaseRequestOptions p() {
        return (GlideRequestBuilder) super.p();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The narrowed return type lets chains on the copy keep the typed API without a cast at
        // the call site.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public RequestBuilder H_2(BaseRequestOptions requestOptions) {
        return (GlideRequestBuilder) super.H_2(requestOptions);
    }

    @Override
    public BaseRequestOptions z(f.g.a.o.m_2 transformation) {
        return (GlideRequestBuilder) super.z(transformation);
    }

    @Override
    public BaseRequestOptions i(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.i(downsampleStrategy);
    }

    @Override
    public BaseRequestOptions j(int errorId) {
        return (GlideRequestBuilder) super.j(errorId);
    }

    @Override
    public BaseRequestOptions k(int errorId) {
        return (GlideRequestBuilder) super.k(errorId);
    }

    @Override
    public BaseRequestOptions r() {
        return (GlideRequestBuilder) super.r();
    }

    @Override
    public BaseRequestOptions t(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder) super.t(overrideWidth, overrideHeight);
    }

    @Override
    public BaseRequestOptions u(int overrideSize) {
        return (GlideRequestBuilder) super.u(overrideSize);
    }

    @Override
    public RequestBuilder G(RequestListener requestListener) {
        return (GlideRequestBuilder) super.G(requestListener);
    }

    @Override
    public RequestBuilder O(RequestListener requestListener) {
        return (GlideRequestBuilder) super.O(requestListener);
    }

    @Override
    public RequestBuilder P(Uri uri) {
        // P, Q and R all go through S, so Uri, Object and String models share one load path.
        return (GlideRequestBuilder) S(uri);
    }

    @Override
    public RequestBuilder Q(Object obj) {
        return (GlideRequestBuilder) S(obj);
    }

    @Override
    public RequestBuilder R(String str) {
        return (GlideRequestBuilder) S(str);
    }

    @Override
    public RequestBuilder U(TransitionOptions transitionOptions) {
        return (GlideRequestBuilder) super.U(transitionOptions);
    }

    /**
     * Takes a RequestListener and forwards it to O, the same call as the O override. Transition
     * options go through transform() instead.
     */
    public GlideRequestBuilder<TranscodeType> transition(RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder) super.O(requestListener);
    }

    public GlideRequestBuilder<TranscodeType> applyRequestOptions(BaseRequestOptions<?> requestOptions) {
        return (GlideRequestBuilder) super.H_2(requestOptions);
    }

    /**
     * Takes TransitionOptions and forwards them to U.
     */
    public GlideRequestBuilder<TranscodeType> transform(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder) super.U(transitionOptions);
    }

    public GlideRequestBuilder<TranscodeType> diskCache(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder) super.h(diskCacheStrategy);
    }

    public GlideRequestBuilder<TranscodeType> sizeOverride(int overrideWidth, int overrideHeight) {
        // Width and height are passed to t in that order. The single-size form is u.
        return (GlideRequestBuilder) super.t(overrideWidth, overrideHeight);
    }

    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestBuilder) super.A(skipMemoryCache);
    }
}
