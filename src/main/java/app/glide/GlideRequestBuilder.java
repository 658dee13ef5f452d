/*
 * Narrows Glide's request builder so every chained call returns GlideRequestBuilder instead of the
 * base RequestBuilder, and call sites keep the subclass type across a whole chain. Each override
 * forwards to the superclass method of the same name and casts the result. The cast holds because
 * the superclass returns either this builder or a clone of it, and a clone keeps the runtime
 * class. The extra methods at the end give other names to superclass calls. Where one of them
 * forwards to a superclass method with a different name, such as transition(RequestListener) going
 * to listener, it is noted there.
 */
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
 * TranscodeType is the type the request finally delivers, such as Bitmap or Drawable. The casts
 * below are raw, so the compiler does not check that the type argument is kept.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * The arguments go straight to RequestBuilder. The manager given here is the one that tracks
     * and runs the requests this builder starts.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> set(Option option, Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean isCacheable) {
        // With true, the load fails instead of fetching from the source when the resource is not
        // already cached.
        return (GlideRequestBuilder) super.onlyRetrieveFromCache(isCacheable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation transformation) {
        // Delegates to the superclass transform, as GlideRequestOptions.transform does.
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> dontTransform() {
        // Removes every transformation set so far, including any added earlier by centerInside or
        // transform.
        return (GlideRequestBuilder) super.dontTransform();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        // The center crop is applied only to resource types that support it. Other types load
        // without it instead of failing.
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The copy is independent, so options set on it leave this builder unchanged. Its runtime
        // class is still GlideRequestBuilder, which makes the cast valid.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions requestOptions) {
        // Values set in requestOptions take the place of the values already set on this builder.
        return (GlideRequestBuilder) super.apply(requestOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalTransform(Transformation transformation) {
        return (GlideRequestBuilder) super.optionalTransform(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> error(int errorId) {
        // A drawable resource id that is shown when the load fails. The fallback below is shown
        // instead when the model is null.
        return (GlideRequestBuilder) super.error(errorId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> fallback(int errorId) {
        return (GlideRequestBuilder) super.fallback(errorId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (GlideRequestBuilder) super.disallowHardwareConfig();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int overrideSize) {
        // One size serves as both width and height, so override(200) asks for a 200 by 200 target.
        return (GlideRequestBuilder) super.override(overrideSize);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> addListener(RequestListener requestListener) {
        // Adds to the listeners already registered, whereas listener below replaces all of them
        // with this one.
        return (GlideRequestBuilder) super.addListener(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> listener(RequestListener requestListener) {
        return (GlideRequestBuilder) super.listener(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Uri uri) {
        // The Uri, Object and String loads share the superclass load path.
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object obj) {
        return (GlideRequestBuilder) super.load(obj);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transition(TransitionOptions transitionOptions) {
        return (GlideRequestBuilder) super.transition(transitionOptions);
    }

    public GlideRequestBuilder<TranscodeType> transition(RequestListener<TranscodeType> requestListener) {
        // Forwards to listener(), so it replaces the registered request listeners. It sets no
        // transition.
        return (GlideRequestBuilder) super.listener(requestListener);
    }

    public GlideRequestBuilder<TranscodeType> applyRequestOptions(BaseRequestOptions<?> requestOptions) {
        // Same effect as apply, but typed to accept BaseRequestOptions of any option type.
        return (GlideRequestBuilder) super.apply(requestOptions);
    }

    public GlideRequestBuilder<TranscodeType> transform(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Forwards to transition(), which sets the animation used when the resource is shown. No
        // Transformation is applied.
        return (GlideRequestBuilder) super.transition(transitionOptions);
    }

    public GlideRequestBuilder<TranscodeType> diskCache(DiskCacheStrategy diskCacheStrategy) {
        // Another name for diskCacheStrategy, with the same effect.
        return (GlideRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    public GlideRequestBuilder<TranscodeType> sizeOverride(int overrideWidth, int overrideHeight) {
        // Width and height are passed to override in that order; the single-size form is override(int).
        return (GlideRequestBuilder) super.override(overrideWidth, overrideHeight);
    }

    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // With true, the request neither reads from nor writes to Glide's memory cache. The disk
        // cache still follows diskCacheStrategy.
        return (GlideRequestBuilder) super.skipMemoryCache(skipMemoryCache);
    }
}
