/*
 * Adapts a shared comments requester to the flight-control NetworkRequester interface for a page's
 * comments. A secondary constructor builds that requester from a factory, the current content id
 * and a rendering switch. Every network request is then handed straight to it.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsNetworkRequester
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsNetworkRequesterFactory
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.CommentsResponseWrapper
import com.atlassian.android.confluence.viewpagecomments.viewpage.rendering.RenderingPageBodyFormatCapabilitySwitch
import com.atlassian.confluence.core.flightcontrol.NetworkRequester
import com.atlassian.confluence.core.flightcontrol.NetworkResponse
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable

class PageCommentNetworkRequester(
    private val requester: CommentsNetworkRequester
) : NetworkRequester<CommentsResponseWrapper> {

    /**
     * The content id is passed as a suspend lambda, so it is read only when the built requester
     * invokes it, not here. useFabricRenderer, by contrast, is read once at construction and stays
     * fixed for this instance.
     */
    constructor(
        factory: CommentsNetworkRequesterFactory,
        contentIdProvider: ContentIdProvider,
        capabilitySwitch: RenderingPageBodyFormatCapabilitySwitch
    ) : this(
        factory.create(
            suspend { contentIdProvider.contentId().toString() },
            capabilitySwitch.useFabricRenderer()
        )
    )

    /**
     * Forwards the incomplete projections unchanged and returns the wrapped requester's response
     * as is.
     */
    override suspend fun requestFromNetwork(
        incompleteProjections: List<Normalizable>
    ): NetworkResponse<CommentsResponseWrapper> =
        requester.requestFromNetwork(incompleteProjections)
}
