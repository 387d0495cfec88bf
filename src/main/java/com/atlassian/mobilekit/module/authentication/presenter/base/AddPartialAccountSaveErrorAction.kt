/*
 * Handles a failed save of a partial account: closes the loading dialog, then hands the error to
 * the state's error handling.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import rx.functions.Action1

internal class AddPartialAccountSaveErrorAction(
    private val account: AbsSignupStateMachine.AddPartialAccount
) : Action1<Throwable> {

    override fun call(throwable: Throwable) {
        account.machine.closeLoadingDialog()
        account.startErrorHandling(throwable, "could not persist partial account")
    }
}
