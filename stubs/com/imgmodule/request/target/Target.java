// Stand-in for the Mobon SDK's image module: where a loaded image goes.
package com.imgmodule.request.target;

public interface Target {
}
