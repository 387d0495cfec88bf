/*
 * Routes collaboration status strings to callbacks that all default to doing nothing, so
 * implementers override only what they need. onStatusChange maps known statuses to dedicated
 * methods and passes unknown ones, with their arguments, to customStatus.
 */
package com.atlassian.mobilekit.editor.hybrid

interface CollaborativeEditListener {
    fun onStatusChange(status: String, arguments: Array<out Any> = emptyArray()) {
        when (status) {
            "Disconnected" -> disconnected()
            "Connected" -> connected()
            "Connecting" -> connecting()
            "close" -> {
                val reason = arguments.firstOrNull()?.toString() ?: ""
                close(reason)
            }
            "error", "connect_error", "reconnect_error", "reconnect_failed" -> {
                // Each argument becomes a separate error call, so with no arguments no error is
                // reported at all; exceptions supply their best available message.
                arguments.forEach {
                    if (it is Exception) {
                        error(status, it.localizedMessage ?: it.message ?: it.toString(), it)
                    } else {
                        error(status, it.toString())
                    }
                }
            }
            else -> customStatus(status, arguments)
        }
    }

    fun customStatus(status: String, arguments: Array<out Any>) {}

    fun connecting() {}

    fun connected() {}

    fun error(errorType: String, message: String = "Error", e: Throwable? = null) {}

    fun disconnected() {}

    fun close(reason: String) {}

    fun titleChanged(title: String) {}
}
