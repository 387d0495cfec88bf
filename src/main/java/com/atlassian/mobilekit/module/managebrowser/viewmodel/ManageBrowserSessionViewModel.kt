/*
 * Turns each request's repository flow data into UI steps, logs analytics events, and forwards UI
 * callbacks to the repository for the current request. Callers get a step stream from
 * getManageBrowserSessionData, and transform maps each data snapshot to a Started, Canceled,
 * ErrorOccurred or NoOp step. The callback methods write into the repository under the request id
 * from forRequest, and transform later reads those flags back. Dependencies are injected during
 * construction, so every method depends on that injection having succeeded.
 */
package com.atlassian.mobilekit.module.managebrowser.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.atlassian.mobilekit.idcore.viewmodel.AbstractLiveDataViewModel
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.openid.BrowserFinder
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig
import com.atlassian.mobilekit.module.authentication.tokens.GASAuthTokenEvent
import com.atlassian.mobilekit.module.authentication.tokens.di.DiInjector
import com.atlassian.mobilekit.module.authentication.utils.MDMInfo
import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionData
import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionRepo
import com.atlassian.mobilekit.module.managebrowser.repo.ManageBrowserSessionRequest
import javax.inject.Inject

internal open class ManageBrowserSessionViewModel(application: Application) : AbstractLiveDataViewModel<ManageBrowserSessionRequest, ManageBrowserSessionData, ManageBrowserSessionStep>(application) {

    @Inject
    override lateinit var repo: ManageBrowserSessionRepo

    @Inject
    lateinit var tokenConfig: AuthTokenConfig

    @Inject
    lateinit var mdmInfo: MDMInfo

    @Inject
    internal lateinit var authAnalytics: AuthTokenAnalytics

    /**
     * The lateinit fields are set here, and reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    init {
        DiInjector.inject(this)
    }

    /**
     * Wraps the id and environment in a request and returns the step LiveData that getFlowData
     * gives for it.
     */
    internal open fun getManageBrowserSessionData(requestId: String, authEnvironment: AuthEnvironment): LiveData<ManageBrowserSessionStep> {
        return getFlowData(ManageBrowserSessionRequest(requestId, authEnvironment))
    }

    /**
     * Branch order matters here. Until the flow is marked started, every snapshot yields the start
     * step, whatever its cancel or error flags say. After that, cancel wins over error, and
     * anything else is NoOp.
     */
    override fun transform(flowData: ManageBrowserSessionData): ManageBrowserSessionStep {
        return when {
            !flowData.manageBrowserFlowStarted -> {
                val tokenDomain = tokenConfig.findDomainEntry(flowData.authEnvironment)
                // A null domain entry means the environment has no token configuration, so the
                // flow ends with UNKNOWN_ERROR instead of starting.
                if (tokenDomain != null) {
                    val finder = BrowserFinder(getApplication())
                    val packageName = finder.getForcedTargetPackageName()

                    // A forced target package skips the browser lookup, so the step carries an
                    // empty list.
                    val browsers = if (packageName == null) {
                        finder.getBrowsersList()
                    } else {
                        arrayListOf()
                    }

                    authAnalytics.trackPlatformEvent(GASAuthTokenEvent.manageBrowserSessionScreenEvent)
                    // The base URI comes from the domain entry after removeAccountBaseUri strips
                    // the account part.
                    ManageBrowserSessionStarted(tokenConfig.removeAccountBaseUri(tokenDomain), packageName, browsers)
                } else {
                    authAnalytics.trackPlatformEvent(GASAuthTokenEvent.oauthDomainNotFound)
                    Sawyer.safe.wtf("ManageBrowserSessionViewModel", IllegalStateException("Domain information not found"), "Domain information not found")
                    ManageBrowserSessionErrorOccurred(TokenError(TokenError.Type.UNKNOWN_ERROR))
                }
            }
            flowData.manageBrowserFlowCanceled -> {
                authAnalytics.trackPlatformEvent(GASAuthTokenEvent.manageBrowserSessionCanceled)
                ManageBrowserSessionCanceled
            }
            flowData.errorOccurred -> {
                // A missing error becomes UNKNOWN_ERROR, so the step always holds a non-null
                // TokenError.
                ManageBrowserSessionErrorOccurred(flowData.error ?: TokenError(TokenError.Type.UNKNOWN_ERROR))
            }
            else -> ManageBrowserSessionNoOp
        }
    }

    open fun noBrowserFound() {
        forRequest { requestId ->
            val errorType = if (mdmInfo.getWorkProfileOwnerInfo() != null) TokenError.Type.NO_BROWSER_FOUND_WORK_PROFILE else TokenError.Type.NO_BROWSER_FOUND_PERSONAL_PROFILE
            authAnalytics.trackPlatformEvent(GASAuthTokenEvent.manageBrowserSessionNoBrowserFound, mdmInfo.getProfileProperties())
            repo.updateToError(requestId, TokenError(errorType))
        }
    }

    /**
     * Records the start in the repository; once the data reports it, transform stops emitting the
     * start step.
     */
    open fun manageBrowserFlowStarted() {
        forRequest { requestId ->
            repo.manageBrowserFlowStarted(requestId)
        }
    }

    open fun checkManageBrowserFlowCanceled() {
        forRequest { requestId ->
            repo.checkManageBrowserFlowCanceled(requestId)
        }
    }

    /**
     * Logs the event first, then stores UNSUPPORTED_BROWSER as the request's error.
     */
    open fun unsupportedBrowserFound(packageName: String) {
        forRequest { requestId ->
            trackUnsupportedBrowserFoundEvent(packageName)
            repo.updateToError(requestId, TokenError(TokenError.Type.UNSUPPORTED_BROWSER))
        }
    }

    open fun browserLaunched(packageName: String) {
        forRequest {
            // Only logs analytics and leaves repository state unchanged. With Map plus, profile
            // properties overwrite a clashing packageName key.
            authAnalytics.trackPlatformEvent(GASAuthTokenEvent.manageBrowserSessionBrowserLaunched, mapOf("packageName" to packageName) + mdmInfo.getProfileProperties())
        }
    }

    open fun trackUnsupportedBrowserFoundEvent(packageName: String) {
        forRequest {
            // Unlike browserLaunched, this event sends no profile properties.
            authAnalytics.trackPlatformEvent(GASAuthTokenEvent.manageBrowserSessionUnsupportedBrowserFound, mapOf("packageName" to packageName))
        }
    }

    /**
     * Acknowledging an error has no effect in this flow.
     */
    override fun onErrorAcknowledged() {
        // NOP
    }
}
