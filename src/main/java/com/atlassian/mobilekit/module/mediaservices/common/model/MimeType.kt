/*
 * Maps a file name to a MIME type string and sorts MIME types into broad media categories.
 * getMimeType takes the lowercased text after the last dot and asks Android's MimeTypeMap first,
 * then a small fixed table, and otherwise returns "unknown/unknown". getMediaType matches a MIME
 * string exactly against the fixed sets below. The isConvertedTo* checks use prefix-style
 * substring or equality tests instead.
 */
package com.atlassian.mobilekit.module.mediaservices.common.model

import android.webkit.MimeTypeMap
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

object MimeType {
    private val TAG = MimeType::class.java.simpleName

    private val SUPPORTED_IMAGES = setOf(
        "image/bmp",
        "image/x-bmp",
        "image/x-ms-bmp",
        "image/jpeg",
        "image/webp",
        "image/gif",
        "image/png",
        "image/web"
    )

    private val SUPPORTED_VIDEOS = setOf(
        "video/mp4",
        "video/3gpp",
        "video/3gpp2"
    )

    private val SUPPORTED_AUDIOS = setOf(
        "audio/mp3",
        "audio/x-midi",
        "audio/midi",
        "audio/mpeg",
        "audio/MPA",
        "audio/mpa-robust",
        "audio/vnd.wave",
        "audio/wav",
        "audio/wave",
        "audio/x-wav",
        "audio/3gpp"
    )

    private val SUPPORTED_APPLICATIONS = setOf(
        "application/pdf"
    )

    @JvmStatic
    fun getMimeType(filename: String?): String {
        Sawyer.safe.d(TAG, "Getting MimeType")

        var extension = ""
        // A null name or one without a dot skips lookup and falls through to "unknown/unknown";
        // "Report.PDF" gives "pdf" and "a.tar.gz" gives "gz".
        if (filename?.contains(".") == true) {
            extension = filename.substringAfterLast('.').lowercase()
            val mimeTypeMap = MimeTypeMap.getSingleton()
            return if (mimeTypeMap.hasExtension(extension)) {
                // The !! relies on hasExtension having just confirmed that a mapping exists.
                mimeTypeMap.getMimeTypeFromExtension(extension)!!
            } else {
                // Fallback for extensions the platform table did not report, such as "ai" or
                // "mkv".
                when (extension) {
                    "ai" -> "application/vnd.adobe.illustrator"
                    "ps" -> "application/postscript"
                    "eps" -> "image/x-eps"
                    "psd" -> "image/photoshop"
                    "tif" -> "image/tiff"
                    "tiff" -> "image/tiff"
                    "webp" -> "image/webp"
                    "wp", "wp4", "wp5", "wp6", "wp7", "wpd" -> "application/vnd.wordperfect"
                    "mkv" -> "video/x-matroska"
                    else -> "unknown/unknown"
                }
            }
        }

        return "unknown/unknown"
    }

    fun isConvertedToImage(mimeType: String): Boolean {
        // "image/png" gives true, while "image/gif" and "image/x-eps" give false, so GIF is routed
        // through isConvertedToGif instead.
        return mimeType.contains("image/") && mimeType != "image/x-eps" && !isConvertedToGif(
            mimeType
        )
    }

    fun isConvertedToGif(mimeType: String): Boolean {
        return mimeType == "image/gif"
    }

    fun isConvertedToVideo(mimeType: String): Boolean {
        // This is a substring test, so "video/x-matroska" counts as video here even though
        // getMediaType returns UNKNOWN for it.
        return mimeType.contains("video/")
    }

    fun isConvertedToAudio(mimeType: String): Boolean {
        return mimeType.contains("audio/")
    }

    fun getMediaType(mimeType: String?): MediaType {
        if (mimeType == null) return MediaType.UNKNOWN

        return when {
            // Lookups are exact and case-sensitive, so "audio/mpa" does not match the "audio/MPA"
            // entry. The order of checks decides the category.
            SUPPORTED_APPLICATIONS.contains(mimeType) -> MediaType.DOCUMENT
            SUPPORTED_AUDIOS.contains(mimeType) -> MediaType.AUDIO
            SUPPORTED_VIDEOS.contains(mimeType) -> MediaType.VIDEO
            SUPPORTED_IMAGES.contains(mimeType) -> MediaType.IMAGE
            else -> MediaType.UNKNOWN
        }
    }

    /**
     * getMediaType never returns ARCHIVE.
     */
    enum class MediaType(val string: String) {
        DOCUMENT("doc"),
        ARCHIVE("archive"),
        VIDEO("video"),
        AUDIO("audio"),
        IMAGE("image"),
        UNKNOWN("unknown");

        /**
         * True only for ARCHIVE and UNKNOWN.
         */
        val isNotSupported: Boolean
            get() = arrayOf(ARCHIVE, UNKNOWN).contains(this)

        val isViewableFromRemote: Boolean
            get() = arrayOf(AUDIO, VIDEO).contains(this)
    }
}
