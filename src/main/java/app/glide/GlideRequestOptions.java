/*
 * Narrows Glide's RequestOptions so every setter returns GlideRequestOptions, and the subclass is
 * kept through a chain of calls. Each override calls the superclass method of the same name and
 * casts the result. This works because the superclass returns this object or a clone of it.
 * applyOptions copies options of any other class into an instance of this one.
 * GlideRequestManager.setRequestOptions uses it, so the options that method passes on are always
 * of this class.
 */
package app.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Final, so no further subclass can narrow these return types again.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public GlideRequestOptions set(Option option, Object value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean isCacheable) {
        // With true, a resource missing from the caches fails the load instead of being fetched
        // from the source.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(isCacheable);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions transform(Transformation transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public GlideRequestOptions decode(Class resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        // With true, the load neither reads from nor stores into the memory cache. Disk caching
        // still follows diskCacheStrategy.
        return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions requestOptions) {
        // Values set in requestOptions override the ones here. Values it leaves unset keep this
        // object's current values.
        return (GlideRequestOptions) super.apply(requestOptions);
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    public GlideRequestOptions optionalTransform(Transformation transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public GlideRequestOptions lock() {
        // Once locked, any further setter call on this object throws. clone returns an unlocked
        // copy that can still be changed.
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions error(int errorId) {
        return (GlideRequestOptions) super.error(errorId);
    }

    @Override
    public GlideRequestOptions fallback(int errorId) {
        // A drawable resource id shown when the model is null. error above covers loads that fail.
        return (GlideRequestOptions) super.fallback(errorId);
    }

    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    public GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    public GlideRequestOptions override(int overrideWidth, int overrideHeight) {
        // Width comes first. Passing Target.SIZE_ORIGINAL for a dimension keeps the source size
        // for it.
        return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestOptions override(int overrideSize) {
        // One size serves as both width and height, so override(64) means 64 by 64.
        return (GlideRequestOptions) super.override(overrideSize);
    }

    @Override
    public GlideRequestOptions clone() {
        // clone delegates to the options clone rather than Object.clone, so the result keeps this
        // subclass.
        return (GlideRequestOptions) super.clone();
    }

    /**
     * Same as apply, but typed for BaseRequestOptions of any option type. Called on a new
     * instance, it copies every value set in options.
     */
    public GlideRequestOptions applyOptions(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }
}
