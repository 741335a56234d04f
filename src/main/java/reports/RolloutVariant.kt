/*
 * Pairs a rollout id with a variant id; both may be null.
 */
package reports

data class RolloutVariant(val rolloutId: String?, val variantId: String?)
