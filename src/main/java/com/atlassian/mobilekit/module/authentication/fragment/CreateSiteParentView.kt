/*
 * Callbacks the create-site screen sends to its hosting activity.
 */
package com.atlassian.mobilekit.module.authentication.fragment

interface CreateSiteParentView {
    fun onCreateSiteButtonClicked()
    fun onNewSiteNameAvailableForValidation(cloudName: String)
    fun onCreateSiteCanceled()
}
