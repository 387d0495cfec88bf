/*
 * Runs an OAuth login without showing any login views of its own. start packs the environment,
 * base URI, flow type and optional OpenID parameters into an intent. createPresenter and onCreated
 * read these values back, and startOAuthLogin launches the flow with them when the presenter calls
 * it. OAuth and sign-up results return through onActivityResult, routed to the presenter by
 * request code, and finishLogin gives the account ids to whoever launched this activity. The
 * screen-related LoginMvpView methods are empty.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.MobileKitExtras
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.presenter.LoginMvpView
import com.atlassian.mobilekit.module.authentication.presenter.OAuthLauncherPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType

import java.util.ArrayList

class OAuthLauncherActivity : AbsAuthActivity<LoginMvpView, OAuthLauncherPresenter>(),
    LoginMvpView {

    /**
     * These stay null until onCreated reads them from the launching intent, and they also stay
     * null when start was given no value for them. startOAuthLogin forwards whatever they hold.
     */
    private var baseUri: Uri? = null
    private var optionalParams: OpenIdOptionalParams? = null
    private var oauthFlowType: OAuthFlowType? = null

    override fun createPresenter(savedInstanceState: Bundle?): OAuthLauncherPresenter {
        // KEY_ENV must be present, since casting a missing extra to the non-null AuthEnvironment
        // type throws.
        val env: AuthEnvironment = intent.getSerializableExtra(KEY_ENV) as AuthEnvironment
        return OAuthLauncherPresenter(savedInstanceState, env)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        baseUri = intent.getParcelableExtra<Uri>(KEY_BASE_URI)
        optionalParams = intent.getParcelableExtra<OpenIdOptionalParams>(KEY_OPT_PARAMS)
        oauthFlowType = intent.getParcelableExtra(KEY_OAUTH_FLOW_TYPE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            OAUTH_SIGNUP_REQUEST_ID -> this.presenter.handleSignupResult(resultCode, data)
            OAUTH_LOGIN_REQUEST_ID -> this.presenter.handleOAuthResult(resultCode, data)
        }
    }

    /**
     * Back is reported to the presenter as a cancelled login and the base implementation is not
     * called, so the activity closes only if the presenter ends it.
     */
    override fun onBackPressed() {
        presenter.onOAuthLoginCanceled()
    }

    override fun getMvpView(): LoginMvpView = this

    override fun startOAuthLogin(authTokenModuleApi: AuthTokenModuleApi, authEnvironment: AuthEnvironment) {
        // Unlike LoginActivity, this passes the flow type, base URI and optional parameters taken
        // from the intent.
        authTokenModuleApi.startOAuth(
            Launcher.from(this), authEnvironment, OAUTH_LOGIN_REQUEST_ID,
            oauthFlowType, baseUri, optionalParams
        )
    }

    /**
     * Builds a default config on each call instead of reading one from the intent.
     */
    override fun getSignInConfig(): AuthSignInConfig = AuthSignInConfig.Builder().build()

    override fun showInitLoginView() {
        // nop for this case
    }

    override fun showLoginProgress(isActive: Boolean) {
        // nop for this case
    }

    override fun setEnvIconVisibility(visible: Boolean) {
        // nop for this case
    }

    override fun startNativeSignup(
        localAccountId: String,
        selectedDomain: DomainEntry,
        accountType: AuthAccountType,
        authToken: AuthToken?,
        fromLogin: Boolean
    ) {
        // The result returns under OAUTH_SIGNUP_REQUEST_ID and goes to
        // presenter.handleSignupResult.
        startActivityForResult(
            SignUpActivity.createNewIntent(this, localAccountId, selectedDomain, accountType, authToken, fromLogin), OAUTH_SIGNUP_REQUEST_ID
        )
    }

    override fun finishLogin(resultCode: Int, localId: String, remoteId: String?) {
        val resultIntent = Intent()
        resultIntent.putExtra(MobileKitExtras.Login.EXTRAS_LOGIN_ACCOUNT_LOCAL_ID, localId)
        resultIntent.putExtra(MobileKitExtras.Login.EXTRAS_LOGIN_ACCOUNT_REMOTE_ID, remoteId)
        setResult(resultCode, resultIntent)
        finish()
    }

    override fun updateSignUpFlag(signUpFlag: Boolean) {
        // nop for this case
    }

    override fun showEnvOptions(items: ArrayList<String>, selPos: Int) {
        // nop for this case
    }

    override fun showForcedDialog(forcedDialogMessage: String) {
        // nop for this case
    }

    companion object {
        /**
         * These codes are used only within this activity; the requestCode that callers give to
         * start is a separate value.
         */
        private const val OAUTH_LOGIN_REQUEST_ID = 11023
        private const val OAUTH_SIGNUP_REQUEST_ID = 11024
        const val KEY_LOCAL_ACCOUNT_ID = "KEY_LOCAL_ACCOUNT_ID"
        const val KEY_ENV = "KEY_ENV"
        const val KEY_BASE_URI = "KEY_BASE_URI"
        const val KEY_OPT_PARAMS = "KEY_OPT_PARAMS"
        const val KEY_OAUTH_FLOW_TYPE = "KEY_OAUTH_FLOW_TYPE"

        /**
         * The caller's requestCode is what ties the result set in finishLogin back to the
         * launcher. Optional arguments left null are stored as null extras and read back as null
         * in onCreated.
         */
        @JvmStatic
        fun start(
            launcher: Launcher,
            env: AuthEnvironment,
            requestCode: Int,
            localId: String,
            baseUri: Uri? = null,
            oauthFlowType: OAuthFlowType? = null,
            optParams: OpenIdOptionalParams? = null
        ) {
            val intent = Intent(launcher.context, OAuthLauncherActivity::class.java)
            intent.putExtra(KEY_ENV, env)
            intent.putExtra(KEY_BASE_URI, baseUri)
            intent.putExtra(KEY_OPT_PARAMS, optParams)
            intent.putExtra(KEY_OAUTH_FLOW_TYPE, oauthFlowType)
            intent.putExtra(KEY_LOCAL_ACCOUNT_ID, localId)
            launcher.launch(intent, requestCode)
        }
    }
}
