/*
 * Supplies the log tag that cloudbridge settings results are written under.
 */
package cloudbridge

object LogTag {
    val TAG: String? = "CloudBridge"
}
