// Stand-in for the chat plugin's shaded copy of RxJava 1 rx.functions.Action2 (hands on to io.reactivex:rxjava).
package com.zoyi.rx.functions;

public interface Action2<T1, T2> extends rx.functions.Action2<T1, T2> {
}
