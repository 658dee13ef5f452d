// Stand-in for the chat plugin's shaded copy of com.annimon.stream.function.Consumer (hands on to com.annimon:stream).
package com.zoyi.com.annimon.stream.function;

public interface Consumer<T> extends com.annimon.stream.function.Consumer<T> {
}
