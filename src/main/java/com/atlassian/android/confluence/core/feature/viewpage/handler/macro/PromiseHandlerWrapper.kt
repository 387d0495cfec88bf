/*
 * Adapts the library PromiseHandler so owners can plug in a handling function and settle promises
 * by uuid; with no function set, every promise is reported unhandled.
 */
package com.atlassian.android.confluence.core.feature.viewpage.handler.macro

import com.atlassian.mobilekit.hybrid.core.PromiseHandler

class PromiseHandlerWrapper : PromiseHandler() {
    var handlePromise: ((name: String, uuid: String, args: String) -> Boolean)? = null

    override fun handlePromise(name: String, uuid: String, args: String): Boolean {
        return handlePromise?.invoke(name, uuid, args) ?: false
    }

    fun resolve(uuid: String, value: String) {
        resolvePromise(uuid, value)
    }

    fun reject(uuid: String) {
        rejectPromise(uuid)
    }
}
