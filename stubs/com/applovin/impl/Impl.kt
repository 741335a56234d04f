// Stand-in for AppLovin's shrunk media extractors and ad mapping.
package com.applovin.impl

import android.net.Uri

interface k8

interface o8 {
    fun a(): Array<k8>
    fun a(uri: Uri?, map: MutableMap<*, *>?): Array<k8>
}

object N4 {
    fun a(factory: o8, uri: Uri?, map: MutableMap<*, *>?): Array<k8> = factory.a()
}

class j0_2 : k8 {
    companion object {
        fun c(): Array<k8> = arrayOf(j0_2())
    }
}

class of : k8 {
    companion object {
        fun e(): Array<k8> = arrayOf(of())
    }
}

class tl(val id: String)

object ge {
    fun z(ad: tl): String = ad.id
}
