// Stand-in for DivKit's expression variable provider.
package com.yandex.div.evaluable

interface VariableProvider {
    fun get(name: String): Any?
}
