/*
 * Routes the signup machine after sites and profile load, choosing the next state from the kind of
 * matched local account and the returned products. The loading dialog is closed first on every
 * path, and each branch calls transitionTo, which exits the loading state before the chosen state
 * is entered. The tenant setting and the state params passed to the constructor are read only in
 * the no-match branch.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.config.model.AtlassianTenants
import com.atlassian.mobilekit.module.authentication.presenter.MatchedAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import rx.functions.Action1

internal class LoadSitesAndProfileResultAction(
    private val profile: AbsSignupStateMachine.LoadSitesAndProfile,
    private val atlassianTenantsType: AtlassianTenants,
    private val params: AbsSignupStateMachine.Companion.LoadSitesAndProfileStateInitParams
) : Action1<Triple<MatchedAccount, SitesAndProfileResponse, AuthToken>> {

    override fun call(result: Triple<MatchedAccount, SitesAndProfileResponse, AuthToken>) {

        // The triple carries the matched account, the server response and the auth token, in that
        // order.
        val matchedAccount = result.first
        val sitesAndProfileResponse = result.second
        val authToken = result.third

        profile.machine.closeLoadingDialog()
        if (matchedAccount == MatchedAccount.None) {
            // Because && binds tighter than ||, this reads: the first product has at least one
            // site, or the app has no Atlassian tenants. Only products[0] is checked, so products
            // [A with no sites, B with sites] with tenants present go to the partial-account
            // branch.
            if (sitesAndProfileResponse.products.isNotEmpty() && sitesAndProfileResponse.products[0].siteList.isNotEmpty() ||
                    atlassianTenantsType == AtlassianTenants.NoAtlassianTenants) {
                profile.machine.transitionTo(
                    AbsSignupStateMachine.Companion.CompleteSignupStateInitParams(
                        authToken,
                        sitesAndProfileResponse.remoteId,
                        sitesAndProfileResponse.profile,
                        sitesAndProfileResponse.products,
                        params.fromLogin
                    )
                )
            } else {
                profile.machine.transitionTo(
                    AbsSignupStateMachine.Companion.AddPartialAccountStateInitParams(
                        authToken,
                        sitesAndProfileResponse.remoteId,
                        sitesAndProfileResponse.profile
                    )
                )
            }
        } else if (matchedAccount is MatchedAccount.Partial) {
            // A partial account that already has pending site creations resumes site creation;
            // otherwise it moves on to joinable sites.
            if (matchedAccount.account.hasPendingCreationSites()) {
                profile.machine.transitionTo(
                    AbsSignupStateMachine.Companion.StartSiteCreationStateInitParams(
                        matchedAccount.account.localId,
                        sitesAndProfileResponse.profile
                    )
                )
            } else {
                profile.machine.transitionTo(
                    AbsSignupStateMachine.Companion.LoadJoinableSitesStateInitParams(
                        matchedAccount.account.localId,
                        sitesAndProfileResponse.profile
                    )
                )
            }
        } else if (matchedAccount is MatchedAccount.PartialWithSitesAndToken) {
            // Here the signup is completed directly with the fetched products, without checking
            // for sites.
            profile.machine.transitionTo(
                AbsSignupStateMachine.Companion.CompleteSignupStateInitParams(
                    authToken,
                    sitesAndProfileResponse.remoteId,
                    sitesAndProfileResponse.profile,
                    sitesAndProfileResponse.products
                )
            )
        } else if (matchedAccount is MatchedAccount.Complete) {
            // An already complete account ends signup with the account-exists reason.
            profile.machine.transitionTo(
                AbsSignupStateMachine.Companion.TerminateSignupStateInitParams(
                    AbsSignupStateMachine.Companion.CommonSignupTerminateReason.TERMINATE_REASON_ACCOUNT_EXISTS,
                    matchedAccount.account
                )
            )
        }
    }

}
