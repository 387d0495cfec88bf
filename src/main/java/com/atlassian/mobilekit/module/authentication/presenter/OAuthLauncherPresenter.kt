package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Bundle
import com.atlassian.mobilekit.module.authentication.presenter.LoginStateMachine.Companion.LoginSMEvent
import com.atlassian.mobilekit.module.authentication.presenter.LoginStateMachine.Companion.LoginStateInitParams
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/**
 * Login without a login screen: the OAuth login for the given environment starts at once, and
 * canceling it ends the flow.
 */
open class OAuthLauncherPresenter(
    savedState: Bundle?,
    private val environment: AuthEnvironment
) : LoginPresenter(savedState) {

    override val showsLoginScreen: Boolean
        get() = false

    override fun getInitialStateParams(): LoginStateInitParams {
        authConfig.findDomainEntry(environment)?.let { setSelectedEnvDomain(it.domainSuffix) }
        return LoginStateInitParams.StartOAuthLoginInitParams()
    }

    fun onOAuthLoginCanceled() {
        getStateMachine().publish(LoginSMEvent.OAuthCanceled)
    }
}
