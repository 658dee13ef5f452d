// Stand-in for the chat plugin's shaded copy of com.annimon.stream.Optional (delegates to com.annimon:stream).
package com.zoyi.com.annimon.stream;

import com.zoyi.com.annimon.stream.function.Consumer;
import com.zoyi.com.annimon.stream.function.Function;

public final class Optional<T> {
    private final com.annimon.stream.Optional<T> delegate;

    private Optional(com.annimon.stream.Optional<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> Optional<T> ofNullable(T value) {
        return new Optional<>(com.annimon.stream.Optional.ofNullable(value));
    }

    public <U> Optional<U> map(Function<? super T, ? extends U> mapper) {
        return new Optional<U>(delegate.map(mapper));
    }

    public T orElse(T other) {
        return delegate.orElse(other);
    }

    public void ifPresentOrElse(Consumer<? super T> consumer, Runnable emptyAction) {
        delegate.ifPresentOrElse(consumer, emptyAction);
    }
}
