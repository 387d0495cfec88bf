package com.atlassian.mobilekit.module.mediaservices.apiclient.model

/**
 * Anything media services holds, told apart by its type.
 */
abstract class MediaData {

    open val type: Type
        get() = Type.UNKNOWN

    enum class Type {
        FILE,
        UNKNOWN
    }
}
