/*
 * Base activity for the login screens: it sets the shared layout, sends back presses to the
 * presenter, and turns presenter callbacks into views. showError maps each ValidationError type
 * either to a long snackbar with a retry action or to a modal dialog. Dialogs and the waiting and
 * progress fragments live in supportFragmentManager under fixed tags. Before adding, the code
 * looks each tag up, so repeated calls replace, update or skip rather than stack. Snackbar
 * dismissals and dialog dismissals both end in presenter.onErrorAcknowledged, which tells the
 * presenter the error has been seen.
 */
package com.atlassian.mobilekit.module.authentication.activity.base

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.fragment.LoginErrorDialogFragment
import com.atlassian.mobilekit.module.authentication.fragment.LoginWaitingFragment
import com.atlassian.mobilekit.idcore.ui.ProgressDialogFragment
import com.atlassian.mobilekit.module.authentication.fragment.UserConsentFragment
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter
import com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView
import com.google.android.material.snackbar.Snackbar

/**
 * Subclasses pick the view and presenter types. Because this class is itself an AuthMvpView, a
 * subclass gets the waiting, loading and error handling below without more code.
 */
abstract class AbsAuthActivity<V : AuthMvpView, P : AbsAuthPresenter<V>> protected constructor() : PresentableActivity<V, P>(),
	AuthMvpView, LoginErrorDialogFragment.Listener {

	/**
	 * Set in onCreated through loadViews. Reading it earlier throws, since it is lateinit.
	 */
	protected lateinit var fragmentContainer: View

	/**
	 * Keeps the last snackbar shown so that onSaveInstanceState can dismiss it.
	 */
	private var snackbar: Snackbar? = null

	override fun onCreated(savedInstanceState: Bundle?) {
		// The layout must be set before loadViews, because findViewById searches this layout.
		setContentView(R.layout.auth_activity_new_login)

		loadViews()
	}

	/**
	 * Inflate, bind and setup all views from within this method.
	 */
	private fun loadViews() {
		fragmentContainer = findViewById(R.id.fragment_container)
	}

	/**
	 * Does not call super, so the default finish on back is skipped here and what happens next is
	 * up to the presenter.
	 */
	public override fun onBackPressed() {
		presenter.onBackPressed()
	}

	protected fun showSnackbar(@StringRes message: Int, showRetry: Boolean = false) {
		// Anchors the snackbar to the window's root content view, so it does not depend on any one
		// child view.
		val view = window.decorView.findViewById<View>(android.R.id.content)
		snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG).apply {
			addCallback(object : Snackbar.Callback() {
				override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
					super.onDismissed(transientBottomBar, event)
					// A press of the retry action (DISMISS_EVENT_ACTION) is handled by the retry
					// itself. Being replaced by another snackbar (DISMISS_EVENT_CONSECUTIVE) means
					// the error is still live. Only timeouts, swipes and manual dismissals count
					// as acknowledged.
					if (event != DISMISS_EVENT_ACTION && event != DISMISS_EVENT_CONSECUTIVE && presenter != null) {
						presenter.onErrorAcknowledged()
					}
				}
			})

			if (showRetry) {
				setAction(R.string.auth_retry) { presenter.retryFailedOperation() }
			}
			show()
		}
	}

	protected fun showErrorAlert(@StringRes titleRes: Int, @StringRes messageRes: Int) {
		// getText keeps any styling in the message resource, where getString would give plain
		// text.
		showErrorAlert(titleRes, getText(messageRes))
	}

	protected fun showErrorAlert(@StringRes titleRes: Int, message: CharSequence) {
		showErrorAlert(getString(titleRes), message)
	}

	protected fun showErrorAlert(title: String, message: CharSequence) {
		// Skipped while the activity is finishing, so no dialog is attached to a closing window.
		if (!isFinishing) {
			var loadingFragment = supportFragmentManager.findFragmentByTag(
				"LoginErrorDialogFragment") as LoginErrorDialogFragment?
			if (loadingFragment != null) {
				// The old dialog is removed synchronously so that the add below never leaves two
				// dialogs under the same tag.
				supportFragmentManager.beginTransaction().remove(loadingFragment)
					.commitNowAllowingStateLoss()
			}

			loadingFragment = LoginErrorDialogFragment()
			loadingFragment.setTitleRes(title)
				.setMessageRes(message)
				.setPositiveButtonTextRes(getString(R.string.auth_ok))

			// Allows commits after state is saved. A dialog added then may not come back if the
			// activity is recreated.
			supportFragmentManager.beginTransaction().add(loadingFragment, "LoginErrorDialogFragment")
				.commitAllowingStateLoss()
		}
	}

	protected fun showConsentAlert(id: String, title: String, message: CharSequence) {
		if (!isFinishing) {
			var loadingFragment: DialogFragment? = supportFragmentManager.findFragmentByTag(
				"UserConsentFragment") as UserConsentFragment?
			if (loadingFragment != null) {
				supportFragmentManager.beginTransaction().remove(loadingFragment)
					.commitNowAllowingStateLoss()
			}

			// The consent dialog gets the caller's id along with its text, and its buttons are
			// labelled continue and cancel.
			loadingFragment = UserConsentFragment.newInstance(
				id,
				title,
				message,
				getString(R.string.auth_continue),
				getString(R.string.auth_cancel)
			)

			supportFragmentManager.beginTransaction().add(loadingFragment, "UserConsentFragment")
				.commitAllowingStateLoss()
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// A snackbar does not survive recreation, so a visible or queued one is dismissed and
		// acknowledged now, leaving the presenter with no pending error.
		if (snackbar != null) {
			if (snackbar!!.isShownOrQueued) {
				snackbar!!.dismiss()
				presenter.onErrorAcknowledged()
			}
		}
		super.onSaveInstanceState(outState)
	}

	/**
	 * The positive button does nothing here. The presenter hears about the dialog only through
	 * onUserDismissedDialog.
	 */
	override fun onPositiveErrorDialogButtonClicked() {
		// Intentionally left blank.
	}

	override fun onUserDismissedDialog() {
		presenter.onErrorAcknowledged()
	}

	override fun showWaitingState() {
		// The tag lookup means repeated calls add at most one waiting fragment to the container.
		if (supportFragmentManager.findFragmentByTag("LoginWaitingFragment") == null) {
			supportFragmentManager.beginTransaction()
				.add(R.id.fragment_container, LoginWaitingFragment.getNewInstance(), "LoginWaitingFragment")
				.commitAllowingStateLoss()
		}
	}

	override fun hideWaitingState() {
		supportFragmentManager.findFragmentByTag("LoginWaitingFragment")?.let {
			supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
		}
	}

	override fun getLocalAccountId(): String {
		// Throws if the activity was started without the KEY_LOCAL_ACCOUNT_ID extra, so every
		// launch must supply it.
		return intent.getStringExtra(KEY_LOCAL_ACCOUNT_ID)!!
	}

	override fun showError(productName: String, errorType: ValidationError.Type) {
		// For example, TIMEOUT gives a retry snackbar, while NO_SITES gives a dialog whose body
		// has productName filled into its format string. Types not listed show nothing.
		when (errorType) {
			ValidationError.Type.BAD_REQUEST,
			ValidationError.Type.UNKNOWN_ERROR -> showErrorAlert(R.string.auth_login_error_heading_contact_support, getString(R.string.auth_login_unknown_error_body))

			ValidationError.Type.IO_ERROR -> showSnackbar(R.string.auth_login_io_error, true)
			ValidationError.Type.TIMEOUT -> showSnackbar(R.string.auth_login_timeout_error, true)
			ValidationError.Type.NO_CONNECTIVITY -> showSnackbar(R.string.auth_login_instance_no_network_error, true)

			ValidationError.Type.WRONG_CREDENTIALS -> showErrorAlert(R.string.auth_login_wrong_credentials_heading, R.string.auth_login_wrong_credentials_body)
			ValidationError.Type.NO_SITES -> showErrorAlert(getString(R.string.auth_login_no_access_heading), getString(R.string.auth_login_no_access_body, productName))
			ValidationError.Type.INVALID_OAUTH_TOKENS, ValidationError.Type.PERSISTENCE_FAILED -> showErrorAlert(
				R.string.auth_login_error_heading_couldnt_login,
				R.string.auth_login_generic_try_again_error_body
			)
			else -> {} // No-op
		}
	}

	/**
	 * With show true, the message of an existing progress dialog is updated, or a new one is
	 * added. With show false, any existing one is removed.
	 */
	override fun toggleLoading(@StringRes message: Int, show: Boolean) {
		if (!isFinishing) {
			val fragmentManager = supportFragmentManager
			val loadingFragment =
				fragmentManager.findFragmentByTag("ProgressDialogFragment") as ProgressDialogFragment?
			if (show) {
				if (loadingFragment != null) {
					loadingFragment.setMessage(message)
				} else {
					val progressDialogFragment = ProgressDialogFragment()
					progressDialogFragment.setMessage(message)
					// The commit is synchronous so that an immediate next call finds this dialog
					// by tag instead of adding a second one.
					fragmentManager.beginTransaction()
						.add(progressDialogFragment, "ProgressDialogFragment")
						.commitNowAllowingStateLoss()
				}
			} else if (loadingFragment != null) {
				fragmentManager.beginTransaction().remove(loadingFragment)
					.commitNowAllowingStateLoss()
			}
		}
	}

	companion object {
		/**
		 * Intent extra key read by getLocalAccountId.
		 */
		const val KEY_LOCAL_ACCOUNT_ID = "KEY_LOCAL_ACCOUNT_ID"
		private const val TAG = "AbsAuthActivity"
	}
}
