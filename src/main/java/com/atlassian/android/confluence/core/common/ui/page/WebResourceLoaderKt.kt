package com.atlassian.android.confluence.core.common.ui.page

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import arrow.core.Either
import com.atlassian.android.confluence.core.common.external.mobilekit.datakit.either
import com.atlassian.mobilekit.datakit.imageloader.CacheStrategy
import com.atlassian.mobilekit.datakit.imageloader.DiskStrategy
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.mobilekit.datakit.imageloader.ImageLoaderRequest
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.net.URLConnection

private const val TAG = "DefaultWebResourceLoader"
private const val IMAGE_CONTENT_TYPE = "image/"
private const val IMAGE_CONTENT_TYPES = "image/*"
private const val IMAGE_MIME_TYPE = "image"

internal fun WebResourceRequest.isImageContentType(): Boolean = requestHeaders.isImageContentTypeFromHeaders() ||
    url.toString().isImageContentTypeFromUrl()

// Falls back to the raw string when it can't be parsed as a URL
private fun String.isImageContentTypeFromUrl(): Boolean = (this.toHttpUrlOrNull()?.encodedPath ?: this).let {
    return@let URLConnection.guessContentTypeFromName(it)
}?.startsWith(IMAGE_CONTENT_TYPE) ?: false

private fun Map<String, String>.isImageContentTypeFromHeaders() = getOrNullIgnoringCase("accept")?.contains(
    IMAGE_CONTENT_TYPES,
    ignoreCase = true
) ?: false

private fun Map<String, String>.getOrNullIgnoringCase(key: String): String? {
    // Header names match regardless of case; among such duplicates, the first in iteration order
    // wins.
    return entries.filter { it.key.equals(key, ignoreCase = true) }.map { it.value }.firstOrNull()
}

internal fun createWebResourceResponse(request: LoadRequest): WebResourceResponse? {
    // The Either's left holds the load error and its right the file, so fold routes each to its
    // handler.
    return loadImage(request).either().map { ImageLoadResult(it) }
        .fold(::handleImageLoadError, ::handleImageLoadSuccess)
}

private fun loadImage(request: LoadRequest): Result<File> = ImageLoader()
    .load(
        context = request.context,
        model = ImageModel.URI(Uri.parse(request.url)),
        cacheStrategy = CacheStrategy(
            diskStrategy = DiskStrategy.Data
        )
    ).asFile()

private fun handleImageLoadError(
    t: Throwable
): WebResourceResponse? {
    Sawyer.unsafe.e(TAG, t, "Unable to load URL, returning empty response.")

    return null
}

private fun handleImageLoadSuccess(
    imageLoadResult: ImageLoadResult
): WebResourceResponse {
    val fis = FileInputStream(imageLoadResult.file)
    return try {
        // The reader is never read; it only supplies the platform default charset name as the
        // response encoding.
        WebResourceResponse(IMAGE_MIME_TYPE, InputStreamReader(fis).encoding, fis)
    } catch (e: Exception) {
        // If the response can't be built, the stream is closed before rethrowing; otherwise the
        // response owns it.
        try {
            fis.close()
        } catch (ioException: Exception) {
            // Ignore
        }
        throw e
    }
}
