/*
 * Exposes a broadcast channel of heading scroll requests as a Flow for collectors.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid

import com.atlassian.android.confluence.viewpagecomments.viewpage.renderer.HybridRendererHeadingsPresenter
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

class DefaultHybridRendererHeadingsPresenter : HybridRendererHeadingsPresenter {

    /**
     * A value sent here reaches only collectors that are already subscribed.
     */
    override val scrollToHeading = BroadcastChannel<String>(1)

    override fun scrollToHeadings(): Flow<String> {
        return scrollToHeading.asFlow()
    }
}
