// Stand-in for the chat plugin's shaded copy of com.annimon.stream.function.Function (hands on to com.annimon:stream).
package com.zoyi.com.annimon.stream.function;

public interface Function<T, R> extends com.annimon.stream.function.Function<T, R> {
}
