package com.atlassian.mobilekit.module.mediaservices.apiclient.item

import com.google.gson.annotations.SerializedName

enum class MediaType {
    @SerializedName("doc")
    DOC,
    @SerializedName("archive")
    ARCHIVE,
    @SerializedName("video")
    VIDEO,
    @SerializedName("audio")
    AUDIO,
    @SerializedName("image")
    IMAGE,
    @SerializedName("unknown")
    UNKNOWN;

    // Evaluated on each call: the enum constants are not yet assigned while the entries are constructed
    fun isSupported() = !isNotSupported()

    /**
     * Only ARCHIVE and UNKNOWN are unsupported; every other type counts as supported.
     */
    fun isNotSupported() = this == ARCHIVE || this == UNKNOWN

    fun isViewableFromRemote() = this == AUDIO || this == VIDEO
}
