/*
 * Converts GraphQL upload and download query results into session models, and turns any session
 * into the auth and base Uri pair that media services use. The upload path takes a relative token
 * duration as it is, while the download path turns an absolute expiry timestamp into seconds from
 * now. Missing fields fail fast through !!, throwing NullPointerException.
 */
@file:JvmName("ContentMediaSessionKt")

package com.atlassian.android.confluence.core.common.internal.media

import android.net.Uri

import com.atlassian.android.confluence.core.common.media.DownloadMediaSessionQuery
import com.atlassian.android.confluence.core.common.media.UploadMediaSessionQuery
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesAuth
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesClientIdAuth

import java.util.UUID

import kotlin.Pair

import okhttp3.HttpUrl.Companion.toHttpUrl

import org.joda.time.DateTime
import org.joda.time.Seconds

private const val TAG = "ContentMediaSession"

fun UploadMediaSessionQuery.Data.toModel(): ContentMediaSession.UploadContentMediaSession {
    val mediaSession = singleContent!!.mediaSession
    val token = mediaSession.token.value
    val collection = mediaSession.collection
    val clientId = UUID.fromString(mediaSession.configuration.clientId)
    val fileStoreUrl = mediaSession.configuration.fileStoreUrl.toHttpUrl()
    // The query already supplies a duration, so it serves as the relative expiry without
    // conversion.
    val expiry = mediaSession.token.duration.toLong()

    return ContentMediaSession.UploadContentMediaSession(
        token,
        collection,
        clientId,
        fileStoreUrl,
        expiry
    )
}

fun DownloadMediaSessionQuery.Data.toModel(): ContentMediaSession.DownloadOnlyContentMediaSession {
    val content = content!!

    // Only the first node and the first edge are read; a null or empty list reaches !! and throws.
    val mediaToken = content
        .nodes
        ?.getOrNull(0)
        ?.body
        ?.atlas_doc_format
        ?.mediaToken!!

    val mediaSession = content
        .edges
        ?.getOrNull(0)
        ?.node
        ?.mediaSession!!

    val token = mediaToken.token!!

    val expiry = secondsFromNow(dateTime = DateTime.parse(mediaToken.expiryDateTime!!))
    val collection = mediaSession.collection

    val fileStoreUrl = mediaSession.configuration.fileStoreUrl.toHttpUrl()

    val clientId = UUID.fromString(mediaSession.configuration.clientId)

    return ContentMediaSession.DownloadOnlyContentMediaSession(
        token,
        collection,
        clientId,
        fileStoreUrl,
        expiry
    )
}

private fun secondsFromNow(dateTime: DateTime): Long {
    // A timestamp 90 seconds ahead gives 90. One already passed gives a negative count, which is
    // logged and replaced by 1, so the cached entry expires almost at once instead of getting a
    // negative duration. Zero is returned unchanged.
    return Seconds.secondsBetween(DateTime.now(), dateTime).seconds.let {
        when (it < 0) {
            true -> {
                Sawyer.safe.wtf(TAG, IllegalStateException("SecondsFromNow should only ever be positive."), "Media token expiry invalid")
                1L
            }
            false -> it.toLong()
        }
    }
}

fun ContentMediaSession.extractTokenAndFileStoreUrl(): Pair<MediaServicesAuth, Uri> {
    // HttpUrl renders a bare host with a trailing slash, which is stripped before parsing into a
    // Uri.
    return MediaServicesClientIdAuth(clientId, token) to Uri.parse(fileStoreUrl.toString().removeTrailingSlash())
}

/**
 * Removes one slash only: "a//" becomes "a/".
 */
private fun String.removeTrailingSlash(): String {
    return when (endsWith("/")) {
        true -> {
            substring(0, length - 1)
        }
        false -> {
            this
        }
    }
}
