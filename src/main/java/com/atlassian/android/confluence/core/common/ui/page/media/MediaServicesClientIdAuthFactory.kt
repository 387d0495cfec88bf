/*
 * Turns a token into one asynchronous endpoint-and-auth result, or an error.
 */
package com.atlassian.android.confluence.core.common.ui.page.media

import io.reactivex.Single

interface MediaServicesClientIdAuthFactory {
    fun create(token: String): Single<MediaServicesClientAuthResult>
}
