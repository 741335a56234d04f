// Stand-in for the Facebook SDK's feature-manager callback.
package com.facebook.internal.o_2

interface a_2 {
    fun c(enabled: Boolean)
}
