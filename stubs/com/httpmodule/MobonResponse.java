// Stand-in for the Mobon SDK's HTTP module: a finished response.
package com.httpmodule;

public class MobonResponse {
    public static class Body {
        private final String text;

        Body(String text) {
            this.text = text;
        }

        public String string() {
            return text;
        }
    }

    private final int code;
    private final String message;
    private final Body body;

    public MobonResponse(int code, String message, String body) {
        this.code = code;
        this.message = message;
        this.body = body == null ? null : new Body(body);
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public Body body() {
        return body;
    }

    public String message() {
        return message;
    }

    public void close() {
    }
}
