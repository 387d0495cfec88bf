/*
 * Holds a user's key, optional profile fields and a thread-safe custom-value map that always holds
 * the os and device defaults. Another user's fields and custom map can be cloned at construction.
 */
package com.atlassian.mobilekit.module.configs.network

import android.os.Build
import java.util.concurrent.ConcurrentHashMap

open class User(
    val key: String,
    user: User? = null,
) {
    internal val defaultValues = mapOf(
        "os" to Build.VERSION.SDK_INT.toString(),
        "device" to "${Build.MODEL} ${Build.PRODUCT}",
    )
    var ip: String? = null
    var country: String? = null
    var name: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var avatar: String? = null

    private var custom = ConcurrentHashMap<String, Any>()

    init {
        user?.also { user ->
            ip = user.ip
            country = user.country
            name = user.name
            firstName = user.firstName
            lastName = user.lastName
            email = user.email
            avatar = user.avatar
            custom = ConcurrentHashMap(user.custom)
        }
        // This runs after the copy, so the defaults replace any os or device values taken from the
        // source user.
        custom.putAll(defaultValues)
    }

    fun setCustomValueForKey(
        value: Any?,
        key: String,
    ) {
        // Default keys are read-only; a null value removes the key, since the map cannot hold
        // nulls.
        if (!defaultValues.contains(key)) {
            if (value != null) custom[key] = value else custom.remove(key)
        }
    }
}
