/*
 * A consumer that builds an app intent through IntentUtils.setApp from the stored messenger URI
 * and starts it from the supplied activity.
 */
package app.intent;

import android.app.Activity;

import com.zoyi.channel.plugin.android.model.rest.AppMessengerUri;
import com.zoyi.channel.plugin.android.util.IntentUtils;
import com.zoyi.com.annimon.stream.function.Consumer;

public final class AppIntentConsumer implements Consumer {

    public final AppMessengerUri uri;

    public AppIntentConsumer(AppMessengerUri uri) {
        this.uri = uri;
    }

    @Override
    public final void accept(Object o) {
        // The consumed value must be an Activity; any other type throws ClassCastException.
        Activity activity = (Activity) o;
        IntentUtils.setApp(activity, uri.getUri()).startActivity();
    }
}
