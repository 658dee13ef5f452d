package app.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Overrides every chained options call so that chains keep this subclass. Each override delegates
 * and casts.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public BaseRequestOptions y(Option option, Object value) {
        // Each cast relies on the superclass call returning an instance of this class. Any other
        // RequestOptions type here throws ClassCastException.
        return (GlideRequestOptions) super.y(option, value);
    }

    @Override
    public BaseRequestOptions F(boolean isCacheable) {
        return (GlideRequestOptions) super.F(isCacheable);
    }

    @Override
    public BaseRequestOptions v(Priority priority) {
        return (GlideRequestOptions) super.v(priority);
    }

    @Override
    public BaseRequestOptions B(Transformation transformation) {
        // Goes straight to C(transformation, true) instead of super.B.
        return (GlideRequestOptions) C(transformation, true);
    }

    @Override
    public BaseRequestOptions g(Class resourceClass) {
        return (GlideRequestOptions) super.g(resourceClass);
    }

    @Override
    public BaseRequestOptions h(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.h(diskCacheStrategy);
    }

    @Override
    public BaseRequestOptions A(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.A(skipMemoryCache);
    }

    @Override
    public BaseRequestOptions a(BaseRequestOptions requestOptions) {
        return (GlideRequestOptions) super.a(requestOptions);
    }

    @Override
    public BaseRequestOptions f_5() {
        return (GlideRequestOptions) super.f_5();
    }

    @Override
    public BaseRequestOptions l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public BaseRequestOptions e() {
        return (GlideRequestOptions) super.e();
    }

    @Override
    public BaseRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public BaseRequestOptions z(f.g.a.o.m_2 transformation) {
        return (GlideRequestOptions) super.z(transformation);
    }

    @Override
    public BaseRequestOptions i(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.i(downsampleStrategy);
    }

    @Override
    public BaseRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public BaseRequestOptions n() {
        // Unlike the other overrides, this one does not call super. It sets t and returns this
        // same instance.
        t = true;
        return this;
    }

    @Override
    public BaseRequestOptions o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    public BaseRequestOptions p() {
        return (GlideRequestOptions) super.p();
    }

    @Override
    public BaseRequestOptions j(int errorId) {
        return (GlideRequestOptions) super.j(errorId);
    }

    @Override
    public BaseRequestOptions k(int errorId) {
        return (GlideRequestOptions) super.k(errorId);
    }

    @Override
    public BaseRequestOptions d() {
        // Builds the result through D with DownsampleStrategy.b and then sets y on it, instead of
        // delegating to super.d().
        BaseRequestOptions options = D(DownsampleStrategy.b, new f.g.a.o.x.c.j_2());
        options.y = true;
        return (GlideRequestOptions) options;
    }

    @Override
    public BaseRequestOptions r() {
        return (GlideRequestOptions) super.r();
    }

    @Override
    public BaseRequestOptions t(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.t(overrideWidth, overrideHeight);
    }

    @Override
    public BaseRequestOptions u(int overrideSize) {
        return (GlideRequestOptions) super.u(overrideSize);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone delegates to super.f_5() rather than Object.clone, so the result goes through the
        // same path as f_5.
        return (GlideRequestOptions) super.f_5();
    }

    /**
     * Typed entry point for merging another options object into this one. GlideRequestManager.l
     * uses it to wrap options of other classes.
     */
    public GlideRequestOptions applyOptions(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.a(options);
    }
}
