/*
 * Wraps a single value of any type behind a read-only get accessor.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit

data class MediaDataResponse<T>(private val data: T) {
    fun get(): T = data
}
