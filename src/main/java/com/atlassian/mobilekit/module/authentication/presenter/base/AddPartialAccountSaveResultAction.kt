/*
 * Handles the result of saving a partial account, closing the loading dialog before either moving
 * the machine on to loading joinable sites or reporting a persistence validation error.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import com.atlassian.mobilekit.module.authentication.error.ValidationError
import rx.functions.Action1

internal class AddPartialAccountSaveResultAction(
    private val account: AbsSignupStateMachine.AddPartialAccount
) : Action1<Boolean> {

    override fun call(accountSaved: Boolean) {
        account.machine.closeLoadingDialog()
        if (accountSaved) {
            // The new state takes its account id from the presenter rather than from this state's
            // params.
            account.machine.transitionTo(
                AbsSignupStateMachine.Companion.LoadJoinableSitesStateInitParams(
                    account.machine.toAbsSignupPresenter(account.machine.presenter).accountLocalId,
                    account.params.profile
                )
            )
        } else {
            account.startErrorHandling(
                ValidationError(ValidationError.Type.PARTIAL_ACCOUNT_PERSISTENCE_FAILED),
                "could not persist account"
            )
        }
    }

}
