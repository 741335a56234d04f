// Stand-in for DivKit's histogram filter: every non-empty histogram name is reported.
package com.yandex.div.histogram

interface HistogramFilter {
    fun report(name: String): Boolean

    companion object {
        fun a(name: String): Boolean = name.isNotEmpty()
    }
}
