/*
 * Builds the mention provider that suggests people, then scopes it to the current content and
 * space. The provider is created lazily. An init coroutine fetches both IDs concurrently and
 * writes them onto the provider as strings. Each write locks on the provider object, so readers
 * that also synchronize on it never see a half-applied update.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import com.atlassian.android.confluence.core.common.config.SiteConfig
import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.di.FabricCloudConfig
import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.di.ViewModelQualifier
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.mentions.rest.FabricMentionProvider
import com.atlassian.mobilekit.module.mentions.rest.RecommendationsProductAttributes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DefaultMentionProviderDelegate(
    internal val contentIdProvider: ContentIdProvider,
    internal val spaceIdProvider: SpaceIdProvider,
    private val siteConfig: SiteConfig,
    @param:FabricCloudConfig private val hybridCloudConfig: CloudConfig,
    @param:ViewModelQualifier viewModelScope: CoroutineScope
) : MentionProviderDelegate {
    /**
     * Built on first read, which may be the init coroutine's first write; its objectId and
     * containerId fields are set afterwards by setContentId and setSpaceId.
     */
    override val mentionProvider: FabricMentionProvider by lazy {
        FabricMentionProvider(
            hybridCloudConfig,
            COLLECTION_NAME,
            null,
            null,
            getRecommendationsProductAttributes()
        )
    }

    /**
     * Attributes are passed, with the flag set to true, only when the site allows external
     * collaborators; otherwise null is passed.
     */
    private fun getRecommendationsProductAttributes(): RecommendationsProductAttributes? = if (siteConfig.externalCollaborators) {
        RecommendationsProductAttributes(true)
    } else {
        null
    }

    init {
        viewModelScope.launch {
            val contentId = async { contentIdProvider.contentId() }
            val spaceId = async { spaceIdProvider.spaceId() }

            // Both fetches run together, but the content ID is always applied before the space ID.
            setContentId(contentId.await())
            setSpaceId(spaceId.await())
        }
    }

    /**
     * A null ID clears the field; an ID such as 42L is stored as "42". setSpaceId follows the same
     * rule.
     */
    private fun setContentId(contentId: Long?) {
        if (contentId == null) {
            synchronized(mentionProvider) { mentionProvider.objectId = null }
        } else {
            synchronized(mentionProvider) { mentionProvider.objectId = contentId.toString() }
        }
    }

    private fun setSpaceId(spaceId: Long?) {
        if (spaceId == null) {
            synchronized(mentionProvider) { mentionProvider.containerId = null }
        } else {
            synchronized(mentionProvider) { mentionProvider.containerId = spaceId.toString() }
        }
    }

    private companion object {
        const val COLLECTION_NAME = "micros-group/confluence"
    }
}
