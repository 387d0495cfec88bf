package com.atlassian.mobilekit.renderer.hybrid

import com.atlassian.mobilekit.module.directory.UserDirectoryServiceImpl
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcher
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory

/**
 * Fetches mentioned users' profiles from the user directory of the renderer's cloud.
 */
internal class HybridRendererViewProfileFetcherFactory(
    private val view: HybridRendererView
) : ProfileFetcherFactory {

    override fun createProfileFetcher(): ProfileFetcher =
        ProfileFetcher.getFrom(UserDirectoryServiceImpl(view.rendererComponent.cloudConfig()))
}
