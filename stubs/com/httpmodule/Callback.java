// Stand-in for the Mobon SDK's HTTP module: result of an asynchronous Call.
package com.httpmodule;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, MobonResponse response);
}
