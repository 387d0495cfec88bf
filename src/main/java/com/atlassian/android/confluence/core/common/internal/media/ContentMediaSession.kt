package com.atlassian.android.confluence.core.common.internal.media

import java.util.UUID

import okhttp3.HttpUrl

/**
 * Media-services credentials. Both subtypes carry identical fields, so only the subtype separates
 * upload access from download-only access, and the caches key entries on that subtype class.
 */
sealed class ContentMediaSession {

    abstract val token: String

    abstract val collection: String

    abstract val clientId: UUID

    abstract val fileStoreUrl: HttpUrl

    /**
     * The expiry duration (seconds) is the length of time from now when this token expires. It is not the
     * absolute expiresAt time the backend gives.
     */
    abstract val expiry: Long

    data class UploadContentMediaSession(
        override val token: String,
        override val collection: String,
        override val clientId: UUID,
        override val fileStoreUrl: HttpUrl,
        override val expiry: Long
    ) : ContentMediaSession()

    data class DownloadOnlyContentMediaSession(
        override val token: String,
        override val collection: String,
        override val clientId: UUID,
        override val fileStoreUrl: HttpUrl,
        override val expiry: Long
    ) : ContentMediaSession()
}
