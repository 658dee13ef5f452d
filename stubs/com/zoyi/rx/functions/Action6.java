// Stand-in for the chat plugin's shaded copy of RxJava 1 rx.functions.Action6 (hands on to io.reactivex:rxjava).
package com.zoyi.rx.functions;

public interface Action6<T1, T2, T3, T4, T5, T6> extends rx.functions.Action6<T1, T2, T3, T4, T5, T6> {
}
