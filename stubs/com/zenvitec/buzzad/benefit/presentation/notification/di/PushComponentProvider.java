// Stand-in for the rewards SDK: gives the push component.
package com.zenvitec.buzzad.benefit.presentation.notification.di;

public interface PushComponentProvider {
    PushComponent getPushComponent();
}
