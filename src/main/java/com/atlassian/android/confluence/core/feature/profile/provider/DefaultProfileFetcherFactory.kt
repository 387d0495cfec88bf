/*
 * Hands out one shared ProfileFetcher and passes profile action clicks on to whichever listener is
 * currently attached.
 */
package com.atlassian.android.confluence.core.feature.profile.provider

import com.atlassian.android.confluence.core.common.util.delegate.Weak
import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcher

class DefaultProfileFetcherFactory(private val profileFetcher: ProfileFetcher) : ConnieProfileFetcherFactory {

    /**
     * Held through the Weak delegate and null until set; clicks that arrive while it is null are
     * dropped.
     */
    override var actionClickListener: OnProfileActionClickListener? by Weak(null)

    /**
     * Returns the instance given to the constructor on every call, never a new one.
     */
    override fun createProfileFetcher(): ProfileFetcher {
        return profileFetcher
    }

    /**
     * A delegate of onProfileActionClicked method from [OnProfileActionClickListener]
     */
    override fun onProfileActionClicked(actionResId: Int, profile: Profile) {
        actionClickListener?.onProfileActionClicked(actionResId, profile)
    }

}
