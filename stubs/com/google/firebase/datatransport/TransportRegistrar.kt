// Stand-in for Firebase's transport registrar: each factory gives its name and the container's Context.
package com.google.firebase.datatransport

import android.content.Context
import com.google.firebase.components.ComponentContainer

object TransportRegistrar {
    fun a(container: ComponentContainer): Pair<String, Context> = Pair("transport.a", container.get(Context::class.java))

    fun c(container: ComponentContainer): Pair<String, Context> = Pair("transport.c", container.get(Context::class.java))
}
