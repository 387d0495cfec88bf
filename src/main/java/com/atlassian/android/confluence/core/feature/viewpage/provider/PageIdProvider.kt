/*
 * Exposes a page id as a nullable value and as a Single, plus a call to request it.
 */
package com.atlassian.android.confluence.core.feature.viewpage.provider

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider

import io.reactivex.Single

interface PageIdProvider : ContentIdProvider {
    val pageId: Long?

    val pageIdSingle: Single<Long>

    fun requestPageId()
}
