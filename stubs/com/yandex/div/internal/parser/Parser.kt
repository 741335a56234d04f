// Stand-in for DivKit's internal parser helpers: the validator type, two validators and the Number-to-Double converter.
package com.yandex.div.internal.parser

fun interface ValueValidator<T> {
    fun isValid(value: T): Boolean
}

fun d(value: String): Boolean = value.isNotEmpty()

fun c(value: Any): Boolean = if (value is Number) value.toDouble() >= 0 else value.toString().isNotEmpty()

val NUMBER_TO_DOUBLE: (Number) -> Double = { it.toDouble() }
