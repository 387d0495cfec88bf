/*
 * Contract for publishing ViewPageEvents with dispatch and observing them with flow.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage

import kotlinx.coroutines.flow.Flow

interface ViewPageInteractionsPresenter {
    fun flow(): Flow<ViewPageEvent>
    fun dispatch(event: ViewPageEvent)
}
