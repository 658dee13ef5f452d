// Stand-in for the rewards SDK: gives the native ad component of a unit.
package com.zenvitec.buzzad.benefit.presentation.di;

public interface NativeComponentProvider {
    NativeComponent getNativeComponent(String unitId);
}
