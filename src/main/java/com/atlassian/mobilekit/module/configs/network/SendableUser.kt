/*
 * Copies an existing user, keeping its key, profile fields and custom values through the User copy
 * constructor, and adds an optional config map.
 */
package com.atlassian.mobilekit.module.configs.network

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SendableUser(forUser: User, fromWhen: Date) : User(forUser.key, forUser) {
    var config: Map<String, Any>? = null

    init {
        val formatDateAsZulu = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        formatDateAsZulu.timeZone = TimeZone.getTimeZone("UTC")
        formatDateAsZulu.format(fromWhen)
    }
}
