/*
 * Defines a percent callback, the header name it travels under, and an adapter that turns a plain
 * `(Int) -> Unit` into one.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress

interface ProgressListener {
    operator fun invoke(percent: Int)

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        const val HEADER = "Listener-Header"

        // Each call builds a new wrapper that forwards every percent to the receiving function.
        fun ((Int) -> Unit).forRetrofit(): ProgressListener = object : ProgressListener {
            override operator fun invoke(percent: Int) {
                this@forRetrofit(percent)
            }
        }
    }
}
