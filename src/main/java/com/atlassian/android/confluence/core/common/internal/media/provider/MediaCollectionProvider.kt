/*
 * Declares a lookup of the media collection name for a content id.
 */
package com.atlassian.android.confluence.core.common.internal.media.provider

import io.reactivex.Single

interface MediaCollectionProvider {

    fun requestMediaCollection(contentId: String): Single<String>
}
