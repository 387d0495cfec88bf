/*
 * Callbacks a host implements so a joinable sites screen can hand cancellation, site creation,
 * joining and selection tracking back to it.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection

interface JoinableSiteParentView {
    fun onJoinableSitesCanceled()

    fun transitionToSiteCreationScreen()

    fun onJoinSiteButtonClicked(site: JoinableSiteSelection)

    fun trackSiteSelected()
}
