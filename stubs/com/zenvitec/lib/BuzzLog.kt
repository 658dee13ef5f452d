// Stand-in for the rewards SDK: its logger.
package com.zenvitec.lib

import android.util.Log

class BuzzLog {
    companion object {
        @JvmStatic
        fun d(tag: String?, message: String?) {
            Log.d(tag, message.toString())
        }

        @JvmStatic
        fun d(tag: String?, error: Throwable) {
            Log.d(tag, error.toString(), error)
        }

        @JvmStatic
        fun e(tag: String?, error: Throwable) {
            Log.e(tag, error.toString(), error)
        }

        @JvmStatic
        fun e(tag: String?, message: String?, error: Throwable) {
            Log.e(tag, message.toString(), error)
        }
    }
}
