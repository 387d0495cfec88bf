/*
 * Base trigger type, where fromMap wraps any map in a JSONTrigger without validation.
 */
package com.atlassian.mobilekit.module.engagekit.remote

sealed class Trigger {
    companion object {
        fun fromMap(data: Map<String,Any?>): Trigger =
            JSONTrigger(data)
    }
}
