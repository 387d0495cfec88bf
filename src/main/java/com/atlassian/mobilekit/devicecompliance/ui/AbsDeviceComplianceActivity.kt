/*
 * Base activity that shows a progress dialog, error alerts and consent prompts as fragments in the
 * support fragment manager, and finds each kind by a fixed tag. Every display method returns early
 * once the activity is finishing. An error or consent dialog replaces any earlier one with the
 * same tag: the old fragment is forced out and removed synchronously before the new one is added.
 */
package com.atlassian.mobilekit.devicecompliance.ui

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.idcore.ui.LoginErrorDialogFragment
import com.atlassian.mobilekit.idcore.ui.ProgressDialogFragment
import com.atlassian.mobilekit.idcore.ui.UserConsentFragment

abstract class AbsDeviceComplianceActivity : AppCompatActivity(),
    LoginErrorDialogFragment.Listener, UserConsentFragment.UserConsentFragmentParent {

    /**
     * To show progress, it reuses an existing progress fragment and only updates its message.
     * Otherwise it adds a new fragment with a synchronous commit, so the next lookup by tag finds
     * it. To hide progress, it removes the fragment if one is present and does nothing otherwise.
     */
    fun toggleLoading(@StringRes message: Int, isVisible: Boolean) {
        if (isFinishing) return

        val fm: FragmentManager = supportFragmentManager
        val tag = "ProgressDialogFragment"
        val progressDialogFragment = fm.findFragmentByTag(tag) as ProgressDialogFragment?
        if (isVisible) {
            if (progressDialogFragment != null) {
                progressDialogFragment.setMessage(message)
            } else {
                val newProgressDialogFragment = ProgressDialogFragment()
                newProgressDialogFragment.setMessage(message)
                fm.beginTransaction().add(newProgressDialogFragment, tag).commitNowAllowingStateLoss()
            }
        } else {
            progressDialogFragment?.let {
                fm.beginTransaction().remove(it).commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * Does nothing by default, and subclasses can override it to react to the error dialog's OK
     * button.
     */
    override fun onPositiveErrorDialogButtonClicked(dialogId: String) {
    }

    /**
     * Resolves both resources to text and hands off to the String overload.
     */
    protected fun showErrorAlert(@StringRes title: Int, @StringRes message: Int) {
        showErrorAlert(title, getText(message))
    }

    protected fun showErrorAlert(@StringRes title: Int, message: CharSequence) {
        showErrorAlert(getString(title), message)
    }

    /**
     * The negative button is optional. The old prompt is removed synchronously, but the new one is
     * added with an asynchronous commit that is allowed after state is saved.
     */
    @Suppress("SameParameterValue")
    protected fun showConsentAlert(id: String, title: String, message: CharSequence,
        positiveButtonText: String, negativeButtonText: String? = null) {
        if (isFinishing) return

        val fm: FragmentManager = supportFragmentManager
        val tag = "UserConsentFragment"
        (fm.findFragmentByTag(tag) as UserConsentFragment?)?.let {
            it?.setForceRemove()
            fm.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        val userConsentFragment = UserConsentFragment.newInstance(id, title, message,
            positiveButtonText, negativeButtonText)
        fm.beginTransaction().add(userConsentFragment, tag).commitAllowingStateLoss()
    }

    /**
     * The dialog gets a single positive button labelled from R.string.idcore_ok.
     */
    protected fun showErrorAlert(title: String, message: CharSequence) {
        if (isFinishing) return

        val fm: FragmentManager = supportFragmentManager
        val tag = "LoginErrorDialogFragment"
        (fm.findFragmentByTag(tag) as LoginErrorDialogFragment?)?.let {
            it.setForceRemove()
            fm.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
        val loginErrorDialogFragment = LoginErrorDialogFragment()
        loginErrorDialogFragment
            .setTitleRes(title)
            .setMessageRes(message)
            .setPositiveButtonTextRes(getString(R.string.idcore_ok))
        fm.beginTransaction().add(loginErrorDialogFragment, tag).commitAllowingStateLoss()
    }
}
