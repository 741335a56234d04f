/*
 * Renders a throwable through its toString, the class name followed by any message.
 */
package util

object ExceptionFormatter {
    fun describe(e: Throwable): String = e.toString()
}
