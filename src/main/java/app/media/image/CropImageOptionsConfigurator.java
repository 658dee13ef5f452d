/*
 * Configures image loading for a media image view. Invoked as a one-argument Kotlin function on an
 * ImageOptions instance, it uses one placeholder drawable for the loading, error and empty-URL
 * states. It then attaches a bitmap processor taken from the owner, tagged with a fixed key
 * string, and returns Unit.
 */
package app.media.image;

import com.zenvitec.buzzad.benefit.presentation.media.MediaImageView$a;
import com.zenvitec.imageloader.Options;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CropImageOptionsConfigurator extends Lambda implements Function1 {
    public final MediaImageView$a owner;

    public CropImageOptionsConfigurator(MediaImageView$a owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        Options.ImageOptions imageOptions = (Options.ImageOptions) obj;
        Intrinsics.checkNotNullParameter(imageOptions, "$receiver");
        int placeholder = com.zenvitec.buzzad.benefit.nativead.R.drawable.bz_ic_placeholder;
        imageOptions.setLoadingImageResourceId(placeholder);
        imageOptions.setErrorImageResourceId(placeholder);
        imageOptions.setEmptyUrlImageResourceId(placeholder);
        // The value is cast when read, so anything that is not an Options.BitmapProcessor fails
        // here with ClassCastException.
        imageOptions.setBitmapProcessor((Options.BitmapProcessor) this.owner.val$a.a);
        imageOptions.setBitmapProcessorKey("com.zenvitec.buzzad.benefit.presentation.media.CROP_IMAGE");
        return Unit.INSTANCE;
    }
}
