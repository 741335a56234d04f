/*
 * Wraps one message, which ErrorFactory copies into a plain Exception.
 */
package errors

class Cause(val message: String)
