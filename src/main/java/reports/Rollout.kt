/*
 * Carries a rollout assignment whose four fields are non-null, with a mutable builder whose
 * nullable fields build checks before constructing it.
 */
package reports

/** A rollout assignment as the parsers read it. */
data class Rollout(val rolloutVariant: RolloutVariant, val parameterKey: String, val parameterValue: String, val templateVersion: Long) {
    class Builder {
        var rolloutVariant: RolloutVariant? = null
        var parameterKey: String? = null
        var parameterValue: String? = null
        var templateVersion: Long? = null

        /** Absent properties are listed in declaration order, each after a space. */
        fun build(): Rollout {
            // With only parameterKey and templateVersion null, the message becomes "Missing
            // required properties: parameterKey templateVersion".
            var missing = if (rolloutVariant == null) " rolloutVariant" else ""
            if (parameterKey == null) {
                missing = missing + " parameterKey"
            }
            if (parameterValue == null) {
                missing = missing + " parameterValue"
            }
            if (templateVersion == null) {
                missing = missing + " templateVersion"
            }
            if (!missing.isEmpty()) {
                throw IllegalStateException("Missing required properties:" + missing)
            }
            // No !! here can fail, since any null field would have made missing non-empty and
            // thrown above.
            return Rollout(rolloutVariant!!, parameterKey!!, parameterValue!!, templateVersion!!)
        }
    }
}
