/*
 * Exposes the current page body, which may be absent, and a stream of bodies; implementers also
 * receive view-creation callbacks and provide schedulers.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui

import com.atlassian.android.confluence.core.common.helper.rx.SchedulerProvider
import com.atlassian.android.confluence.core.feature.viewpage.di.ViewCreationNotifier
import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat

import io.reactivex.Observable

interface PageBodyStore : ViewCreationNotifier.ViewCreationListener, SchedulerProvider {
    val pageBody: PageBody?

    fun streamPageBody(): Observable<PageBody>
}

/**
 * Checks the local format, not the remote one; with no body loaded the result is false.
 */
fun PageBodyStore.isBodyAdf() = pageBody?.localPageBodyFormat == PageBodyFormat.ADF
