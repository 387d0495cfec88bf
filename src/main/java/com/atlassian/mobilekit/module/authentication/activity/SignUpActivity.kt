/*
 * Runs a signup flow whose decisions are made by a SignupActivityPresenter built from the launch
 * intent's extras. The presenter calls back into this activity through the view methods, and each
 * of those ends the activity through finishProcessSignupTask with a result code and account id
 * extras. Results from the site creation, joinable sites and OAuth signup screens come back
 * through onActivityResult and are routed to their handlers. The companion builds launch intents
 * and reads the id extras out of a returned result.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.presenter.SignupActivityMvpView
import com.atlassian.mobilekit.module.authentication.presenter.SignupActivityPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenResult

class SignUpActivity :
    AbsSignupActivity<SignupActivityMvpView, SignupActivityPresenter>(),
    SignupActivityMvpView {

    /**
     * The domain and account type extras are cast to non-null types, so a launch intent missing
     * either one fails when the presenter is created. The auth token may be absent, and the
     * from-login flag defaults to false.
     */
    override fun createPresenter(savedInstanceState: Bundle?): SignupActivityPresenter = SignupActivityPresenter(
        savedInstanceState,
        intent.getParcelableExtra<DomainEntry>(KEY_DOMAIN) as DomainEntry,
        intent.getSerializableExtra(KEY_AUTH_ACCOUNT_TYPE) as AuthAccountType,
        intent.getBooleanExtra(KEY_SIGNUP_FLOW_FROM_LOGIN, false),
        intent.getParcelableExtra<AuthToken>(KEY_AUTH_TOKEN)
    )

    override fun getMvpView(): SignupActivityMvpView = this

    override fun getStartSiteCreationStartCode(): Int = START_SITE_CREATION_REQUEST_CODE

    override fun getJoinableSitesStartCode(): Int = JOINABLE_SITES_REQUEST_CODE

    /**
     * Shared exit point for every outcome: the caller gets the result code, the local id, and the
     * remote id only when one is known.
     */
    private fun finishProcessSignupTask(
        resultCode: Int,
        localId: String,
        remoteId: String?,
        emailToPrefill: String? = null
    ) {
        val intent = Intent().apply {
            putExtra(Companion.SignupResult.EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID, localId)
            remoteId?.let { remoteIdLet ->
                putExtra(Companion.SignupResult.EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID, remoteIdLet)
            }
        }

        // The result is set before finish() so that it is delivered to the launching activity.
        setResult(resultCode, intent)
        finish()
    }

    /**
     * The site creation and joinable sites branches hand off to handlers this class inherits.
     * OAuth is checked in a separate if, but the three request codes differ, so at most one
     * handler runs. super is called for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == getStartSiteCreationStartCode()) {
            handleStartSiteCreationResult(resultCode, data)
        } else if (requestCode == getJoinableSitesStartCode()) {
            handleJoinableSitesResult(resultCode, data)
        }
        // OAuth
        if (requestCode == OAUTH_SIGNUP_REQUEST_ID) {
            handleOAuthSignupResult(resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only this failure and finishSignup pass a remote id, so only these two results carry the
     * remote id extra.
     */
    override fun signupFailedWithAccountExists(localId: String, remoteId: String) {
        finishProcessSignupTask(Companion.SignupResult.RESULT_CODE_SIGNUP_ACCOUNT_ALREADY_EXISTS, getLocalAccountId(), remoteId)
    }

    override fun signupFailed() {
        finishProcessSignupTask(Companion.SignupResult.RESULT_CODE_SIGNUP_PROCESS_FAILED, getLocalAccountId(), null)
    }

    override fun signupFailedPostPartialAccountCreation() {
        finishProcessSignupTask(Companion.SignupResult.RESULT_CODE_SIGNUP_PROCESS_FAILED_POST_PARTIAL_ACCOUNT_CREATION, getLocalAccountId(), null)
    }

    override fun signupCanceled() {
        finishProcessSignupTask(Companion.SignupResult.RESULT_CODE_SIGNUP_PROCESS_CANCELED, getLocalAccountId(), null)
    }

    override fun signupCanceledPostPartialAccountCreation() {
        finishProcessSignupTask(Companion.SignupResult.RESULT_CODE_SIGNUP_PROCESS_CANCELED_POST_PARTIAL_ACCOUNT_CREATION, getLocalAccountId(), null)
    }

    override fun finishSignup(accountRemoteId: String) {
        finishProcessSignupTask(Companion.SignupResult.RESULT_CODE_SIGNUP_PROCESS_SUCCESSFUL, getLocalAccountId(), accountRemoteId)
    }

    /**
     * The OAUTH_SIGNUP_REQUEST_ID request code makes the OAuth result come back to
     * onActivityResult, which sends it to handleOAuthSignupResult.
     */
    override fun showSignupWithOAuthView(authTokenModuleApi: AuthTokenModuleApi, authEnvironment: AuthEnvironment) {
        authTokenModuleApi.startSignup(
            Launcher.from(this),
            null,
            null,
            authEnvironment,
            OAUTH_SIGNUP_REQUEST_ID
        )
    }

    private fun handleOAuthSignupResult(resultCode: Int, authTokenIntent: Intent?) {
        // Maps the OAuth result onto presenter callbacks. A result code not listed here matches no
        // branch and is ignored.
        when (resultCode) {
            // activity canceled, or signup process stopped
            Activity.RESULT_CANCELED, AuthTokenResult.RESULT_CODE_OAUTH_CANCELED -> {
                presenter.onOAuthSignupCanceled()
            }

            // signup process failed
            AuthTokenResult.RESULT_CODE_OAUTH_FAILED -> {
                presenter.onOAuthSignupFailed()
            }

            // signup process successful
            AuthTokenResult.RESULT_CODE_OAUTH_SUCCESSFUL -> {
                // A success code without data is reported to the presenter as a failure. The token
                // extra is force-cast, so data lacking it throws instead.
                if (authTokenIntent != null) {
                    val authTokenOAuth =
                        authTokenIntent.getParcelableExtra<AuthTokenOAuth>("KEY_EXTRAS_OAUTH_TOKENS") as AuthTokenOAuth
                    presenter.onOAuthSignupResult(authTokenOAuth)
                } else {
                    presenter.onOAuthSignupFailed()
                }
            }
        }
    }

    companion object {
        /**
         * These request codes must stay distinct from each other for onActivityResult's routing to
         * work.
         */
        const val OAUTH_SIGNUP_REQUEST_ID = 8002
        const val START_SITE_CREATION_REQUEST_CODE = 5001
        const val JOINABLE_SITES_REQUEST_CODE = 6001
        const val KEY_DOMAIN = "KEY_DOMAIN"
        const val KEY_AUTH_ACCOUNT_TYPE = "KEY_AUTH_ACCOUNT_TYPE"
        const val KEY_AUTH_TOKEN = "KEY_AUTH_TOKEN"
        const val KEY_SIGNUP_FLOW_FROM_LOGIN = "KEY_SIGNUP_FLOW_FROM_LOGIN"

        /**
         * Builds the launch intent that createPresenter reads. A null authToken is stored under
         * its key, and createPresenter then receives null for the token.
         */
        @JvmStatic
        fun createNewIntent(
            context: Context,
            localAccountId: String,
            domain: DomainEntry,
            accountType: AuthAccountType,
            authToken: AuthToken? = null,
            fromLogin: Boolean
        ): Intent {
            val intent = Intent(context, SignUpActivity::class.java)
            intent.putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
            intent.putExtra(KEY_DOMAIN, domain)
            intent.putExtra(KEY_AUTH_ACCOUNT_TYPE, accountType)
            intent.putExtra(KEY_AUTH_TOKEN, authToken)
            intent.putExtra(KEY_SIGNUP_FLOW_FROM_LOGIN, fromLogin)
            return intent
        }

        /**
         * Builds an intent with no target component, filling the same keys as createNewIntent.
         * Here the token is stored as a String, not as an AuthToken.
         */
        @JvmStatic
        fun createNewTestIntent(
            localAccountId: String,
            domain: DomainEntry,
            accountType: AuthAccountType,
            token: String? = null,
            fromLogin: Boolean = false
        ): Intent {
            return Intent().apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
                putExtra(KEY_DOMAIN, domain)
                putExtra(KEY_AUTH_ACCOUNT_TYPE, accountType)
                putExtra(KEY_AUTH_TOKEN, token)
                putExtra(KEY_SIGNUP_FLOW_FROM_LOGIN, fromLogin)
            }
        }

        /**
         * Result codes 1001 to 1006 are distinct values, so a caller can tell each outcome apart
         * by comparing resultCode.
         */
        interface SignupResult {
            companion object {
                const val RESULT_CODE_SIGNUP_PROCESS_SUCCESSFUL = 1001
                const val RESULT_CODE_SIGNUP_PROCESS_FAILED = 1002
                const val RESULT_CODE_SIGNUP_PROCESS_CANCELED = 1003
                const val RESULT_CODE_SIGNUP_ACCOUNT_ALREADY_EXISTS = 1004
                const val RESULT_CODE_SIGNUP_PROCESS_CANCELED_POST_PARTIAL_ACCOUNT_CREATION = 1005
                const val RESULT_CODE_SIGNUP_PROCESS_FAILED_POST_PARTIAL_ACCOUNT_CREATION = 1006

                const val EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID = "EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID"
                const val EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID = "EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID"

                /**
                 * The local id extra is set on every result that finishProcessSignupTask produces.
                 */
                fun getLocalId(intent: Intent): String =
                    intent.getStringExtra(EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID)

                /**
                 * The remote id extra is written only for the successful and
                 * account-already-exists results, so read it only for those codes.
                 */
                fun getRemoteId(intent: Intent): String =
                    intent.getStringExtra(EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID)
            }
        }
    }
}
