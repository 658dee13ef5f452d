// Stand-in for the chat plugin's shaded copy of RxJava 1 rx.functions.Action0 (hands on to io.reactivex:rxjava).
package com.zoyi.rx.functions;

public interface Action0 extends rx.functions.Action0 {
}
