// Stand-in for the rewards SDK: makes a utility area handler from its class (a Context constructor
// or none); a class that cannot be made gives the default handler.
package com.zenvitec.buzzad.benefit.pop.feedutility;

import android.content.Context;

public class PopUtilityLayoutHandlerFactory {
    private final Context context;

    public PopUtilityLayoutHandlerFactory(Context context) {
        this.context = context;
    }

    public PopUtilityLayoutHandler create(Class<? extends PopUtilityLayoutHandler> handlerClass) {
        try {
            try {
                return handlerClass.getConstructor(Context.class).newInstance(context);
            } catch (NoSuchMethodException e) {
                return handlerClass.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException | ClassCastException e) {
            return new DefaultPopUtilityLayoutHandler();
        }
    }
}
