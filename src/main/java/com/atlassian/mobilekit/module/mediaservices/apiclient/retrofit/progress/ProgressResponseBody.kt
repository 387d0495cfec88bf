package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress

import okhttp3.ResponseBody

/**
 * A null body gives null, not a wrapper, so callers must handle both.
 */
fun ResponseBody?.withListener(progressListener: ProgressListener) : ProgressResponseBody? =
        this?.let {
                ProgressResponseBody(it, progressListener)
        }
