/*
 * Builds share content from a share link, the stored page metadata, the provider's page id and the
 * site's cloud id. It then hands that content to a ShareLauncher, passing the caller's other
 * arguments through unchanged.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.ui

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.viewpagecomments.viewpage.metadata.MetadataStore
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.elements.share.ShareContent

class FabricShareDisplayStrategy(
    private val shareLauncher: ShareLauncher,
    private val metadataStore: MetadataStore,
    private val pageIdProvider: PageIdProvider,
    private val site: Site
) : ShareDisplayStrategy {

    override fun displayShare(shareLink: String, pageId: Long, originId: String, isContentRestricted: Boolean?) {
        shareLauncher.displayShare(createShareContent(shareLink), pageId, originId, isContentRestricted)
    }

    private fun createShareContent(shareLink: String): ShareContent {
        val model = metadataStore.get()

        // The page id comes from the provider, not from the metadata store
        val pageId = pageIdProvider.pageId.toString()
        // The title and content type are force-unwrapped, so missing metadata throws before any
        // share UI appears.
        val pageTitle = model.pageTitle!!
        // The REST form of the content type serves as both the Ari resource type and the share
        // type.
        val contentType = model.contentType!!.toRest()!!

        return ShareContent(
            ari = Ari(
                resourceOwner = "confluence",
                cloudId = site.cloudId,
                resourceType = contentType,
                resourceId = pageId
            ),
            type = contentType,
            url = shareLink,
            title = pageTitle
        )
    }
}
