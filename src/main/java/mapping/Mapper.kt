/*
 * Declares a single untyped transform from one value to another.
 */
package mapping

interface Mapper {
    fun apply(args: Any?): Any?
}
