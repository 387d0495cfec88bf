/*
 * Contract for storing a media session under a string identifier and reading it back as Expirable.
 */
package com.atlassian.android.confluence.core.common.internal.media

import com.atlassian.mobilekit.module.datakit.Expirable

interface ContentMediaSessionCache<T : ContentMediaSession> {

    fun store(
        identifier: String,
        contentMediaSession: T
    )

    operator fun get(
        identifier: String
    ): Expirable<T>
}
