/*
 * Handles a failed load of sites and profile by closing the loading dialog and starting the
 * state's error handling.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import rx.functions.Action1

internal class LoadSitesAndProfileErrorAction(private val profile: AbsSignupStateMachine.LoadSitesAndProfile) : Action1<Throwable> {

    override fun call(throwable: Throwable) {
        profile.machine.closeLoadingDialog()

        profile.startErrorHandling(throwable, "error while loading sites")
    }
}
