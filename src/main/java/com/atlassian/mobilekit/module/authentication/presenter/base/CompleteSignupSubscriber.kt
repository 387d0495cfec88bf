/*
 * Receives the outcome of saving a completed account; on success the presenter finishes signup
 * with the remote id, email and login flag, while a false result or an error closes the loading
 * dialog and starts error handling.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.utils.SimpleSubscriber

class CompleteSignupSubscriber(
    private val completeSignup: AbsSignupStateMachine.CompleteSignup
) : SimpleSubscriber<Boolean>() {

    override fun onNext(accountSaved: Boolean) {
        completeSignup.machine.closeLoadingDialog()
        if (accountSaved) {
            // A profile with no email is passed on as an empty string.
            completeSignup.machine.toAbsSignupPresenter(completeSignup.machine.presenter)
                .finishSignup(
                    completeSignup.params.accountRemoteId,
                    completeSignup.params.profile.email ?: "",
                    completeSignup.params.fromLogin
                )
        } else {
            // A false result becomes a persistence validation error, so both failure paths end in
            // the same error handling.
            completeSignup.startErrorHandling(
                ValidationError(ValidationError.Type.PERSISTENCE_FAILED),
                "could not persist account"
            )
        }
    }

    override fun onError(throwable: Throwable) {
        completeSignup.machine.closeLoadingDialog()
        completeSignup.startErrorHandling(throwable, "could not persist account")
    }
}
