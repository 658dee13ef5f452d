// Stand-in for the chat plugin's shaded copy of RxJava 1 rx.functions.Action3 (hands on to io.reactivex:rxjava).
package com.zoyi.rx.functions;

public interface Action3<T1, T2, T3> extends rx.functions.Action3<T1, T2, T3> {
}
