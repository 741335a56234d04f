/*
 * Builds a plain Exception carrying the given cause's message and nothing else.
 */
package errors

object ErrorFactory {
    fun create(cause: Cause): Exception {
        return Exception(cause.message)
    }
}
