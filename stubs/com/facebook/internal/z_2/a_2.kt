// Stand-in for the Facebook SDK's logger: writes to android.util.Log with the behaviour's name in front.
package com.facebook.internal.z_2

import android.util.Log
import sdk.LogBehavior

object a_2 {
    fun b(behavior: LogBehavior, tag: String, format: String, vararg args: Any?) {
        Log.d(tag, behavior.name + ": " + String.format(format, *args))
    }
}
