/*
 * Hands out random UUIDs as 36-character hyphenated strings.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util

import java.util.UUID

object UUIDUtils {

    @JvmStatic
    fun getRandomUuid(): String = UUID.randomUUID().toString()
}
