/*
 * Each call writes the same fixed warning under the Snapshots tag.
 */
package errors

import android.util.Log

object Logs {
    fun logInvalidState() {
        Log.w("Snapshots", "Snapshot in an invalid state")
    }
}
