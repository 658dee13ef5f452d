// Stand-in for the chat plugin's shaded copy of RxJava 1 rx.functions.Func1 (hands on to io.reactivex:rxjava).
package com.zoyi.rx.functions;

public interface Func1<T, R> extends rx.functions.Func1<T, R> {
}
