// Stand-in for the Mobon SDK's image module: a failed image load.
package com.imgmodule.load.engine;

public class ImageModuleException extends Exception {
    public ImageModuleException(String message, Throwable cause) {
        super(message, cause);
    }
}
