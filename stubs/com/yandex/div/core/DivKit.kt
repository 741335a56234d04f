// Stand-in for DivKit's entry point: only its global variables.
package com.yandex.div.core

object DivKit {
    val globalVariables = HashMap<String, Any>()

    fun a(name: String): Any? = globalVariables[name]
}
