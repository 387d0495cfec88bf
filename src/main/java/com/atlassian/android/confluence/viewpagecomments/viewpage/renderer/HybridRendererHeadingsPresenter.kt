/*
 * Declares a broadcast channel of heading strings to scroll to, plus a flow for consuming those
 * requests.
 */
package com.atlassian.android.confluence.viewpagecomments.viewpage.renderer

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.Flow

interface HybridRendererHeadingsPresenter {

    val scrollToHeading: BroadcastChannel<String>

    fun scrollToHeadings(): Flow<String>
}
