// Stand-in for the chat plugin's shaded copy of RxJava 1 rx.functions.Action1 (hands on to io.reactivex:rxjava).
package com.zoyi.rx.functions;

public interface Action1<T> extends rx.functions.Action1<T> {
}
