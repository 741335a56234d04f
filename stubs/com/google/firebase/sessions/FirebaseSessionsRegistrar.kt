// Stand-in for Firebase's sessions registrar: its factory gives its name and the container's Context.
package com.google.firebase.sessions

import android.content.Context
import com.google.firebase.components.ComponentContainer

object FirebaseSessionsRegistrar {
    fun f(container: ComponentContainer): Pair<String, Context> = Pair("sessions.f", container.get(Context::class.java))
}
