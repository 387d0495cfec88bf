/*
 * Connects the signup presenter to the site-creation activity. startSiteCreation launches that
 * activity with the subclass's request code, and handleStartSiteCreationResult maps each of its
 * result codes to exactly one presenter callback. The joinable-sites step opens no screen:
 * startJoinableSites asks the presenter to create a site with an empty list.
 * handleJoinableSitesResult tells only a cancel apart from every other result.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.app.Activity
import android.content.Intent
import com.atlassian.mobilekit.module.authentication.activity.SiteCreationActivity.Companion.SiteCreationResult
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupMvpView
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsSignupPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile

/**
 * Base of the signup screens: starts site creation for a partial account and hands its result to
 * the presenter.
 */
abstract class AbsSignupActivity<V : AbsSignupMvpView, P : AbsSignupPresenter<V>> : AbsAuthActivity<V, P>(), AbsSignupMvpView {

    /**
     * Request code for the site-creation launch; a subclass needs one that differs from its other
     * request codes so the results can be told apart.
     */
    abstract fun getStartSiteCreationStartCode(): Int

    abstract fun getJoinableSitesStartCode(): Int

    override fun startSiteCreation(targetAccountLocalId: String, profile: AuthAccountProfile, authDomain: DomainEntry) {
        // The result comes back through onActivityResult under getStartSiteCreationStartCode and
        // is meant for handleStartSiteCreationResult.
        startActivityForResult(
            SiteCreationActivity.createNewIntent(this, targetAccountLocalId, profile, authDomain),
            getStartSiteCreationStartCode()
        )
    }

    /**
     * This app has no joinable sites screen, so a partial account goes on to create its own site.
     */
    override fun startJoinableSites(accountLocalId: String, profile: AuthAccountProfile, authDomain: DomainEntry) {
        // The empty list means no joinable sites are passed on to site creation.
        presenter.launchSiteCreation(arrayListOf())
    }

    protected fun handleStartSiteCreationResult(resultCode: Int, data: Intent?) {
        // Any code not matched below, RESULT_CANCELED included, is reported as cancelled.
        when (resultCode) {
            SiteCreationResult.SITE_CREATION_SUCCESSFUL ->
                if (data != null) {
                    presenter.onSiteCreated(SiteCreationResult.getAuthSiteInExtras(data))
                } else {
                    // A success without data carries no site, so it is reported as a failure.
                    presenter.onSiteCreationFailed()
                }
            SiteCreationResult.SITE_CREATION_TRACKING_ABANDONED ->
                presenter.onSiteCreationTrackingAbandonedAfterSiteCreationStarted()
            SiteCreationResult.SITE_CREATION_FAILED ->
                presenter.onSiteCreationFailed()
            else ->
                presenter.onSiteCreationCanceled()
        }
    }

    protected fun handleJoinableSitesResult(resultCode: Int, @Suppress("UNUSED_PARAMETER") data: Intent?) {
        // Every result other than a cancel counts as a failure, and data is not read.
        if (resultCode == Activity.RESULT_CANCELED) {
            presenter.onJoinableSitesCanceled()
        } else {
            presenter.onJoinableSitesFailed()
        }
    }
}
