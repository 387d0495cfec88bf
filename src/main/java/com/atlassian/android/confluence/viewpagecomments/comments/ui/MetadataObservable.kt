/*
 * Declares two ways, an RxJava Observable and a coroutine Flow, to receive MetadataModel updates.
 */
package com.atlassian.android.confluence.viewpagecomments.comments.ui

import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.ui.MetadataModel

import io.reactivex.Observable

import kotlinx.coroutines.flow.Flow

interface MetadataObservable {
    fun streamMetadata(): Observable<MetadataModel>
    fun metadataFlow(): Flow<MetadataModel>
}
