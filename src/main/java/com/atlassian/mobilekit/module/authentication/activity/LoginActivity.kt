/*
 * Runs the login screen as the view half of a presenter pair. Fragment callbacks such as login,
 * sign-up and environment choice are forwarded to LoginPresenter, and the presenter drives the
 * screen back through the LoginMvpView methods here. Sign-up and OAuth run as separate activities
 * whose results come back through onActivityResult and are routed to the presenter by request
 * code. The login fragment is found by its tag, so updates to it take effect only after
 * showInitLoginView has added it, and finishLogin hands the account ids back to the caller and
 * closes the activity.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.MobileKitExtras
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.fragment.EnvOptionsFragment
import com.atlassian.mobilekit.module.authentication.fragment.InitLoginFragment
import com.atlassian.mobilekit.module.authentication.presenter.LoginMvpView
import com.atlassian.mobilekit.module.authentication.presenter.LoginPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

import java.util.ArrayList

internal class LoginActivity :
    AbsAuthActivity<LoginMvpView, LoginPresenter>(),
    LoginMvpView, InitLoginFragment.InitLoginFragmentParent, EnvOptionsFragment.EnvOptionsFragmentParent {

    /**
     * The presenter receives the saved bundle, which is null on a fresh start.
     */
    override fun createPresenter(savedInstanceState: Bundle?): LoginPresenter {
        return LoginPresenter(savedInstanceState)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
    }

    /**
     * Only the two request codes this activity starts are handled; any other code reaches the base
     * class and is otherwise ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SIGNUP_REQUEST_ID -> this.presenter.handleSignupResult(resultCode, data)
            OAUTH_LOGIN_REQUEST_ID -> this.presenter.handleOAuthResult(resultCode, data)
        }
    }

    override fun onDestroy() {
        Sawyer.safe.d(TAG, "destroyed")
        super.onDestroy()
    }

    /**
     * The base implementation is not called, so back never closes the activity by itself; the
     * presenter decides what happens.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun getMvpView(): LoginMvpView = this

    override fun onLoginClicked() {
        presenter.onLoginClicked()
    }

    override fun onEnvIconClicked() {
        presenter.onEnvOptionsIconClicked()
    }

    override fun onSignUpClicked() {
        presenter.onSignUpClicked()
    }

    override fun onEnvOptionSelected(envDomainStr: String) {
        presenter.onEnvOptionSelected(envDomainStr)
    }

    /**
     * The tag InitLoginFragment is the one the update methods below use to find this fragment
     * again.
     */
    override fun showInitLoginView() {
        val initLoginFragment = InitLoginFragment.newInstance(false)

        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, initLoginFragment, "InitLoginFragment")
            .commit()
    }

    override fun getProductLogo(): Int = presenter.getProductLogo()

    override fun getOnBoardingFrames(): List<OnBoardingFrame> = presenter.getOnBoardingFrames()

    override fun showEnvOptions(items: ArrayList<String>, selPos: Int) {

        if (!isFinishing && !isDestroyed) {
            // Any earlier options fragment is removed synchronously before the new one is added,
            // so at most one exists under this tag. The state-loss commit avoids an exception if
            // state was already saved, and the outer guard skips all of this once the activity is
            // going away.
            val existingFragment = supportFragmentManager.findFragmentByTag("EnvOptionsFragment")
            if (existingFragment != null) {
                supportFragmentManager.beginTransaction()
                    .remove(existingFragment)
                    .commitNowAllowingStateLoss()
            }

            val envOptionsFrag = EnvOptionsFragment.newInstance(items, selPos)
            supportFragmentManager.beginTransaction()
                .add(envOptionsFrag, "EnvOptionsFragment")
                .commitNowAllowingStateLoss()
        }
    }

    override fun showLoginProgress(isActive: Boolean) {
        // The safe cast gives null when no fragment has this tag or it has another type, and then
        // the update is silently dropped; the next two methods follow the same pattern.
        val initLoginFragment = supportFragmentManager.findFragmentByTag("InitLoginFragment") as? InitLoginFragment
        if (initLoginFragment != null) {
            initLoginFragment.showLoginButtonProgress(isActive)
        }
    }

    override fun updateSignUpFlag(signUpFlag: Boolean) {
        val initLoginFragment = supportFragmentManager.findFragmentByTag("InitLoginFragment") as? InitLoginFragment
        if (initLoginFragment != null) {
            initLoginFragment.updateSignUpFlag(signUpFlag)
        }
    }

    override fun setEnvIconVisibility(visible: Boolean) {
        val initLoginFragment = supportFragmentManager.findFragmentByTag("InitLoginFragment") as? InitLoginFragment
        if (initLoginFragment != null) {
            initLoginFragment.setEnvIconVisibility(visible)
        }
    }

    override fun startOAuthLogin(authTokenModuleApi: AuthTokenModuleApi, authEnvironment: AuthEnvironment) {
        // The request code lets onActivityResult send the OAuth result to
        // presenter.handleOAuthResult.
        authTokenModuleApi.startOAuth(Launcher.from(this), authEnvironment, OAUTH_LOGIN_REQUEST_ID)
    }

    /**
     * The remote id may be null, and resultCode is passed unchanged to the activity that started
     * this one.
     */
    override fun finishLogin(resultCode: Int, localId: String, remoteId: String?) {
        val resultIntent = Intent()
        resultIntent.putExtra(MobileKitExtras.Login.EXTRAS_LOGIN_ACCOUNT_LOCAL_ID, localId)
        resultIntent.putExtra(MobileKitExtras.Login.EXTRAS_LOGIN_ACCOUNT_REMOTE_ID, remoteId)
        setResult(resultCode, resultIntent)
        finish()
    }

    /**
     * Reads the config that createNewIntent stored. A missing extra throws here, because the value
     * is returned as the non-null AuthSignInConfig type.
     */
    override fun getSignInConfig(): AuthSignInConfig = intent.getParcelableExtra(KEY_SIGN_IN_CONFIG)

    override fun showForcedDialog(forcedDialogMessage: String) {
        val title = getString(R.string.auth_log_in)
        showErrorAlert(title, forcedDialogMessage)
    }

    override fun startNativeSignup(
        localAccountId: String,
        selectedDomain: DomainEntry,
        accountType: AuthAccountType,
        authToken: AuthToken?,
        fromLogin: Boolean
    ) {
        startActivityForResult(
            SignUpActivity.createNewIntent(
                this,
                localAccountId,
                selectedDomain,
                accountType,
                authToken,
                fromLogin
            ),
            SIGNUP_REQUEST_ID
        )
    }

    companion object {
        private val TAG = "LoginActivity"
        /**
         * The two codes differ so that onActivityResult can tell a sign-up result from an OAuth
         * result.
         */
        const val SIGNUP_REQUEST_ID = 1001
        const val OAUTH_LOGIN_REQUEST_ID = 5002
        const val KEY_SIGN_IN_CONFIG = "KEY_SIGN_IN_CONFIG"
        const val KEY_LOCAL_ACCOUNT_ID = "KEY_LOCAL_ACCOUNT_ID"
        const val KEY_SIGN_UP_CANCELLED_RESULT_AVAILABILITY = "KEY_SIGN_UP_CANCELLED_RESULT_AVAILABILITY"

        @JvmStatic
        fun createNewIntent(context: Context, localAccountId: String, config: AuthSignInConfig): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(KEY_LOCAL_ACCOUNT_ID, localAccountId)
            intent.putExtra(KEY_SIGN_IN_CONFIG, config)
            return intent
        }

        /**
         * Puts the same extras as createNewIntent but names no activity to start, so the intent
         * carries data only.
         */
        @JvmStatic
        fun createNewTestIntent(localAccountId: String, config: AuthSignInConfig): Intent {
            val intent = Intent()
            intent.putExtra(KEY_LOCAL_ACCOUNT_ID, localAccountId)
            intent.putExtra(KEY_SIGN_IN_CONFIG, config)
            return intent
        }
    }
}
