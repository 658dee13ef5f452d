// Stand-in for the chat plugin's shaded copy of RxJava 1 rx.functions.Action5 (hands on to io.reactivex:rxjava).
package com.zoyi.rx.functions;

public interface Action5<T1, T2, T3, T4, T5> extends rx.functions.Action5<T1, T2, T3, T4, T5> {
}
