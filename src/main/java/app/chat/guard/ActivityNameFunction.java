/*
 * Maps an activity to the simple name of its runtime class. For example, an instance of a class
 * declared as MainActivity yields "MainActivity". One shared instance is kept in INSTANCE.
 */
package app.chat.guard;

import android.app.Activity;

import com.zoyi.com.annimon.stream.function.Function;

public final class ActivityNameFunction implements Function<Activity, String> {
    public static final ActivityNameFunction INSTANCE = new ActivityNameFunction();

    @Override
    public String apply(Activity activity) {
        return activity.getClass().getSimpleName();
    }
}
