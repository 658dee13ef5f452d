// Stand-in for the chat plugin's shaded copy of com.annimon.stream.Stream (delegates to com.annimon:stream).
package com.zoyi.com.annimon.stream;

import com.zoyi.com.annimon.stream.function.Consumer;

public final class Stream<T> {
    private final com.annimon.stream.Stream<T> delegate;

    private Stream(com.annimon.stream.Stream<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> Stream<T> ofNullable(Iterable<? extends T> iterable) {
        return new Stream<T>(com.annimon.stream.Stream.<T>ofNullable(iterable));
    }

    public void forEach(Consumer<? super T> action) {
        delegate.forEach(action);
    }
}
