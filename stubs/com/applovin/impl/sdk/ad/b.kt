// Stand-in for AppLovin's shrunk ad helper: the ad's id.
package com.applovin.impl.sdk.ad

import com.applovin.impl.tl

object b {
    fun B(ad: tl): String = ad.id
}
