/*
 * Combines fetcher creation with action-click handling, so an outside listener can be attached to
 * receive profile action clicks.
 */
package com.atlassian.android.confluence.core.feature.profile.provider

import com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory

interface ConnieProfileFetcherFactory : ProfileFetcherFactory, OnProfileActionClickListener {

    var actionClickListener: OnProfileActionClickListener?

}
