package sdk

object SdkConfig {
    /** Set by the app at start-up. */
    var applicationId: String? = null

    fun graphPathPrefix(): String? = applicationId
}
