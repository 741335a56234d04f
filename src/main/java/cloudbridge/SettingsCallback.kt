package cloudbridge

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.z_2.a_2
import sdk.LogBehavior
import util.ExceptionFormatter

/** Logs the cloudbridge settings that the Graph request brought back, or why it failed. */
class SettingsCallback : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        val error = response.error
        if (error != null) {
            a_2.b(LogBehavior.APP_EVENTS, LogTag.TAG as String, "Failed to fetch cloudbridge settings: %s", ExceptionFormatter.describe(error))
        } else {
            a_2.b(LogBehavior.APP_EVENTS, LogTag.TAG as String, "Cloudbridge settings: %s", response.json)
        }
    }
}
