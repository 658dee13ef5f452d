// Stand-in for the chat plugin's shaded copy of io.socket.emitter.Emitter (extends the one of io.socket:engine.io-client).
package com.zoyi.io.socket.emitter;

public class Emitter extends io.socket.emitter.Emitter {

    public interface Listener extends io.socket.emitter.Emitter.Listener {
    }
}
