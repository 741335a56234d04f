// Stand-in for Unity Ads' web view bridge: it keeps the invocation last handed to it.
package com.unity3d.services.core.webview.bridge

class Invocation

interface IInvocationCallbackInvoker {
    fun invokeCallback(invocation: Invocation)
}

object SharedInstances {
    var lastInvocation: Invocation? = null

    fun a(invocation: Invocation) {
        lastInvocation = invocation
    }
}
