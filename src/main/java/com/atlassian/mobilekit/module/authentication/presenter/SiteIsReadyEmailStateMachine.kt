/*
 * Handles a "site is ready" email link in four states: it validates the link and finds the
 * matching local account, reloads that account's sites and profile, and then either finishes a
 * partial sign-up or stops with a termination reason. Control moves by calling transitionTo with
 * one of the sealed SiteIsReadyEmailStateInitParams subclasses, each built with the same StateId
 * as the state it targets. Each working state holds its own Rx subscription, shows the loading
 * dialog before starting work and closes it in both the success and error callbacks. Failures go
 * through startErrorHandling, and once the user acknowledges them, onErrorAcknowledged maps the
 * error type to a TerminationReason. The params classes are Parcelable, and LoadSitesAndProfile
 * also saves an account id in a Bundle, so a state can be rebuilt after the process is recreated.
 */
package com.atlassian.mobilekit.module.authentication.presenter

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailStateMachine.Companion.SiteIsReadyEmailStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailStateMachine.Companion.SiteIsReadyEmailStateInitParams.CompleteSignUpInitParams
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailStateMachine.Companion.SiteIsReadyEmailStateInitParams.LoadSitesAndProfileStateInitParams
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailStateMachine.Companion.SiteIsReadyEmailStateInitParams.TerminateSignUpInitParams
import com.atlassian.mobilekit.module.authentication.presenter.SiteIsReadyEmailStateMachine.Companion.TerminationReason
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthViewStateMachine
import com.atlassian.mobilekit.module.authentication.presenter.base.AbsViewStateMachineV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLinkException
import java.net.URL
import rx.Subscription

class SiteIsReadyEmailStateMachine(
        presenter: SiteIsReadyEmailPresenter
) : AbsAuthViewStateMachine<SiteIsReadyEmailStateMachine.Companion.SiteIsReadyEmailStateInitParams>(TAG, presenter) {

    /**
     * Keeps the constructor's presenter under its concrete type, so the states can call the
     * site-ready specific methods; toggleLoading is still reached through the inherited presenter.
     */
    internal val siteIsReadyPresenter:SiteIsReadyEmailPresenter = presenter

    override fun initStates(): Set<BaseSMState<out SiteIsReadyEmailStateInitParams>> {
        // Every state the machine can enter. A params object reaches the state whose StateId it
        // was built with, so adding a state also needs a params subclass and a shared id in the
        // companion.
        return setOf(StartProcessingSiteIsReadyEmail(), LoadSitesAndProfile(), CompleteSignUp(), TerminateSignUp())
    }

    /**
     * Entry state: validates the link from the email and, if an account matches, moves on to
     * loading that account's sites.
     */
    inner class StartProcessingSiteIsReadyEmail : AbsAuthViewStateMachine<SiteIsReadyEmailStateInitParams>.HandleError<SiteIsReadyEmailStateInitParams.ValidateSiteIsReadyEmailInitParams>(START_PROCESSING_SITE_IS_READY_STATE_ID, true) {
        private var subscription: Subscription? = null

        override fun init() {
            validateSiteIsReadyEmail()
        }

        override fun resumeCalled() {
            // Validation starts again on resume, which shows the dialog again and replaces the
            // stored subscription.
            validateSiteIsReadyEmail()
        }

        /**
         * Retry does nothing here, so after an error the only way out is acknowledgement, which
         * always ends in TerminateSignUp.
         */
        override fun retryTask(errorType: ValidationError.Type) {
            // No retry for this state
        }

        /**
         * Maps the acknowledged error to a reason. No matching account becomes
         * NO_MATCHING_ACCOUNT, an invalid link becomes LINK_NOT_VALID, and any other type becomes
         * EMAIL_PROCESSING_FAILED. No account has been loaded yet, so authAccount is null in each
         * case.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            if (errorType == ValidationError.Type.SITE_CREATION_NO_MATCHING_ACCOUNT) {
                transitionTo(TerminateSignUpInitParams(TerminationReason.TERMINATE_REASON_SITE_CREATION_NO_MATCHING_ACCOUNT, null))
            } else if (errorType == ValidationError.Type.SITE_CREATION_INVALID_LINK) {
                transitionTo(TerminateSignUpInitParams(TerminationReason.TERMINATE_REASON_SITE_CREATION_LINK_NOT_VALID, null))
            } else {
                transitionTo(TerminateSignUpInitParams(TerminationReason.TERMINATE_REASON_SITE_IS_READY_EMAIL_PROCESSING_FAILED, null))
            }
        }

        private fun validateSiteIsReadyEmail() {
            presenter.toggleLoading(R.string.auth_validating_site_creation_email, true)
            // The emitted pair holds the matched account in first, which may be null, and an
            // object in second whose url is passed on as the new site's URL.
            subscription = siteIsReadyPresenter.validateSiteReadyUrlAndGetAccountIfFound().subscribe(
                    {
                        closeLoadingDialog()
                        if (it.first != null) {
                            // Needs a non-null remoteId on the matched account; the !! throws
                            // inside the callback if it is missing.
                            transitionTo(LoadSitesAndProfileStateInitParams(it.first?.remoteId!!, it.second.url.toString()))
                        } else {
                            startErrorHandling(ValidationError(ValidationError.Type.SITE_CREATION_NO_MATCHING_ACCOUNT), "No matching account found ")
                        }
                    },
                    {
                        closeLoadingDialog()

                        // Only AuthSiteReadyLinkException is turned into
                        // SITE_CREATION_INVALID_LINK. Any other throwable is handed over
                        // unchanged, so the base error handling decides its type.
                        if (it is AuthSiteReadyLinkException) {
                            startErrorHandling(ValidationError(ValidationError.Type.SITE_CREATION_INVALID_LINK), "Invalid Site Url")
                        } else {
                            startErrorHandling(it, "Invalid Site Url")
                        }
                    }
            )
        }

        /**
         * Unsubscribing on exit stops a validation result that arrives late from closing the
         * dialog or starting a transition after this state has been left.
         */
        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * Reloads sites and profile for the matched account and checks whether the new site's host is
     * among the account's sites.
     */
    inner class LoadSitesAndProfile : AbsAuthViewStateMachine<SiteIsReadyEmailStateInitParams>.HandleError<SiteIsReadyEmailStateInitParams.LoadSitesAndProfileStateInitParams>(LOAD_SITES_AND_PROFILE_STATE_ID) {

        private var subscription: Subscription? = null

        /**
         * Set from every successful load. It is read again when an error is acknowledged, and its
         * remote id is what save stores.
         */
        var existingAccount: AuthAccount? = null

        override fun init() {
            loadSitesAndProfile(params.matchedAccountRemoteId)
        }

        override fun retryTask(errorType: ValidationError.Type) {
            // Retry and resume both restart the whole load from the params given on entry.
            init()
        }

        override fun resumeCalled() {
            init()
        }

        /**
         * NEW_SITE_NOT_CREATED is raised only after the success callback has stored
         * existingAccount, which the !! relies on. Even without the new site, a partial account
         * still goes on to complete sign-up, while a full account ends as ACCOUNT_ALREADY_EXISTS.
         * Every other error, such as NO_SITES or a failed load, ends as
         * FAILED_TO_LOAD_SITES_AND_PROFILE with whatever account was stored, which may be null.
         */
        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            if (errorType == ValidationError.Type.SITE_CREATION_NEW_SITE_NOT_CREATED) {
                if (existingAccount!!.isAccountPartial()) {
                    // Account partially exists, redirect to complete sign up
                    siteIsReadyPresenter.trackAnalyticsPartialAccountExistingNewSiteNotFound()
                    transitionToCompleteSignUpState(existingAccount!!)
                } else {
                    siteIsReadyPresenter.trackAnalyticsAccountExistingNewSiteNotFound()
                    // Account already exists and new site was not created
                    transitionTo(TerminateSignUpInitParams(TerminationReason.TERMINATE_REASON_SITE_CREATION_ACCOUNT_ALREADY_EXISTS, existingAccount))
                }
            } else {
                transitionTo(TerminateSignUpInitParams(TerminationReason.TERMINATE_REASON_SITE_CREATION_FAILED_TO_LOAD_SITES_AND_PROFILE, existingAccount))
            }
        }

        private fun loadSitesAndProfile(matchedAccountRemoteId: String) {
            presenter.toggleLoading(R.string.auth_loading, true)

            subscription = siteIsReadyPresenter.updateSitesAndProfileForAccount(matchedAccountRemoteId).subscribe({
                // Stored before any checks, so the error paths below still have the loaded account
                // when the error is acknowledged.
                existingAccount = it

                closeLoadingDialog()

                // Only the first product's site list is inspected. productList must be non-null
                // and non-empty, or this line throws inside the callback.
                if (it.productList!![0].siteList.size > 0) {
                    val account = it

                    val siteList = account.productList!![0].siteList

                    // Outcome table: new site found with a partial account leads to
                    // CompleteSignUp; found with a full account leads to termination as
                    // ACCOUNT_ALREADY_EXISTS; not found raises NEW_SITE_NOT_CREATED.
                    if (isNewlyCreatedSiteAvailable(siteList)) {
                        if (account.isAccountPartial()) {
                            // Account partially exists, redirect to complete sign up
                            siteIsReadyPresenter.trackAnalyticsPartialAccountExistingNewSiteFound()
                            transitionToCompleteSignUpState(account)
                        } else {
                            siteIsReadyPresenter.trackAnalyticsAccountExistingNewSiteFound()
                            // Account already exists with new site
                            transitionTo(TerminateSignUpInitParams(TerminationReason.TERMINATE_REASON_SITE_CREATION_ACCOUNT_ALREADY_EXISTS, account))
                        }
                    } else {
                        startErrorHandling(ValidationError(ValidationError.Type.SITE_CREATION_NEW_SITE_NOT_CREATED), "new site not created successfully")
                    }
                } else {
                    startErrorHandling(ValidationError(ValidationError.Type.NO_SITES), "No Sites Present")
                }
            }, {
                closeLoadingDialog()
                startErrorHandling(it, "Failed to load sites and profile while site creation processing")
            })

        }

        private fun transitionToCompleteSignUpState(authAccount: AuthAccount) {
            // Requires the token, product list, profile and remote id all to be non-null; each !!
            // throws otherwise.
            transitionTo(CompleteSignUpInitParams(authAccount.authToken!!, authAccount.productList!!, authAccount.userProfile!!, authAccount.remoteId!!))
        }

        private fun isNewlyCreatedSiteAvailable(siteList: List<AuthSite>): Boolean {
            // URL throws MalformedURLException if newSiteUrl is not a valid URL. Only hosts are
            // compared, through isSiteUrlHostSameAs, and the first match returns true.
            val url = URL(params.newSiteUrl)
            siteList.forEach {
                if (it.isSiteUrlHostSameAs(url)) {
                    return true
                }
            }
            return false
        }

        override fun save(outState: Bundle) {
            super.save(outState)
            // Only the account's remote id goes into the Bundle; restore turns it back into an
            // account.
            existingAccount?.let { outState.putString(KEY_EXISTING_ACCOUNT_ID, it.remoteId) }
        }

        override fun restore(savedState: Bundle) {
            super.restore(savedState)
            val existingAccountId = savedState.getString(KEY_EXISTING_ACCOUNT_ID)
            // Reload the existing account from its saved id
            existingAccountId?.let { existingAccount = siteIsReadyPresenter.getExistingAccount(it) }
        }

        override fun exit() {
            super.exit()
            subscription?.unsubscribe()
            subscription = null
        }
    }


    /**
     * Persists the partially created account from the token, products, profile and remote id
     * carried in its params.
     */
    inner class CompleteSignUp : AbsAuthViewStateMachine<SiteIsReadyEmailStateInitParams>.HandleError<SiteIsReadyEmailStateInitParams.CompleteSignUpInitParams>(COMPLETE_SIGN_UP_STATE_ID) {

        private var subscription: Subscription? = null

        /**
         * The loading dialog is shown on every entry, resume and retry. It is closed when
         * completeAccountCreation emits or fails.
         */
        override fun init() {
            presenter.toggleLoading(R.string.auth_logging_u_in, true)
            handleState()
        }

        override fun resumeCalled() {
            init()
        }

        override fun retryTask(errorType: ValidationError.Type) {
            init()
        }

        override fun onErrorAcknowledged(errorType: ValidationError.Type) {
            // Every acknowledged error here ends the flow as a persistence failure, without an
            // account.
            transitionTo(TerminateSignUpInitParams(TerminationReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED, null))
        }

        private fun handleState() {
            // The success callback only closes the dialog; this state starts no transition when
            // account creation succeeds.
            subscription = siteIsReadyPresenter.completeAccountCreation(params.authToken, params.products, params.profile, params.remoteId).subscribe({
                closeLoadingDialog()
            }, {
                closeLoadingDialog()
                startErrorHandling(it, "Failed to complete account creation")
            })
        }

        override fun exit() {
            super.exit()
            // Unsubscribing stops a late completion from touching the dialog or error handling
            // after the state has been left.
            subscription?.unsubscribe()
            subscription = null
        }
    }

    /**
     * End state: it runs its work in enter and reports the outcome to the presenter, with no async
     * call and no error handling of its own.
     */
    private inner class TerminateSignUp : AbsAuthViewStateMachine<SiteIsReadyEmailStateInitParams>.BaseAuthState<SiteIsReadyEmailStateInitParams.TerminateSignUpInitParams>(false, TERMINATE_SIGN_UP_STATE_ID) {

        override fun enter(params: SiteIsReadyEmailStateInitParams) {
            super.enter(params)
            handleTerminate()
        }

        private fun handleTerminate() {
            // Five reasons lead to the general termination callback. ACCOUNT_ALREADY_EXISTS passes
            // the account on and needs authAccount to be non-null, which both of the
            // LoadSitesAndProfile paths that choose it supply.
            when (params.terminationReason) {
                TerminationReason.TERMINATE_REASON_SITE_CREATION_LINK_NOT_VALID,
                TerminationReason.TERMINATE_REASON_SITE_CREATION_NO_MATCHING_ACCOUNT,
                TerminationReason.TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED,
                TerminationReason.TERMINATE_REASON_SITE_CREATION_FAILED_TO_LOAD_SITES_AND_PROFILE,
                TerminationReason.TERMINATE_REASON_SITE_IS_READY_EMAIL_PROCESSING_FAILED -> siteIsReadyPresenter.siteIsReadyEmailVerificationTerminated()
                TerminationReason.TERMINATE_REASON_SITE_CREATION_ACCOUNT_ALREADY_EXISTS -> siteIsReadyPresenter.accountAlreadyExists(params.authAccount!!)
            }

        }
    }

    companion object {

        /**
         * The position of each constant is what TerminateSignUpInitParams writes to a Parcel, so
         * reordering or inserting constants changes the meaning of already saved parcels.
         */
        enum class TerminationReason {
            TERMINATE_REASON_SITE_CREATION_LINK_NOT_VALID,
            TERMINATE_REASON_SITE_CREATION_NO_MATCHING_ACCOUNT,
            TERMINATE_REASON_SITE_CREATION_FAILED_TO_LOAD_SITES_AND_PROFILE,
            TERMINATE_REASON_SITE_CREATION_ACCOUNT_ALREADY_EXISTS,
            TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED,
            TERMINATE_REASON_SITE_IS_READY_EMAIL_PROCESSING_FAILED
        }

        val TAG = SiteIsReadyEmailStateMachine::class.java.simpleName
        /**
         * Bundle key under which LoadSitesAndProfile saves the remote id of existingAccount.
         */
        const val KEY_EXISTING_ACCOUNT_ID = "KEY_EXISTING_ACCOUNT_ID"

        /**
         * Each id is shared by one state and the params class built for it.
         * TERMINATE_SIGN_UP_STATE_ID is used by TerminateSignUp and TerminateSignUpInitParams.
         */
        internal val START_PROCESSING_SITE_IS_READY_STATE_ID = AbsViewStateMachineV2.Companion.StateId("StartProcessingSiteIsReady")
        internal val TERMINATE_SIGN_UP_STATE_ID = AbsViewStateMachineV2.Companion.StateId("TerminateSignUpInitParams")
        internal val COMPLETE_SIGN_UP_STATE_ID = AbsViewStateMachineV2.Companion.StateId("CompleteSignUp")
        internal val LOAD_SITES_AND_PROFILE_STATE_ID = AbsViewStateMachineV2.Companion.StateId("LoadSitesAndProfile")

        /**
         * Sealed, so the four params types below are the only inputs a state of this machine can
         * be entered with.
         */
        sealed class SiteIsReadyEmailStateInitParams(stateId: AbsViewStateMachineV2.Companion.StateId) : AbsViewStateMachineV2.Companion.StateInitParams(stateId) {
            class LoadSitesAndProfileStateInitParams(val matchedAccountRemoteId:String, val  newSiteUrl:String) : SiteIsReadyEmailStateInitParams(LOAD_SITES_AND_PROFILE_STATE_ID), Parcelable {
                /**
                 * Reads the account id and the site URL as strings in the same order this class
                 * writes them; !! throws if either was written as null.
                 */
                constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeString(matchedAccountRemoteId)
                    parcel.writeString(newSiteUrl)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<LoadSitesAndProfileStateInitParams> {
                    override fun createFromParcel(parcel: Parcel): LoadSitesAndProfileStateInitParams {
                        return LoadSitesAndProfileStateInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<LoadSitesAndProfileStateInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }
            // Carries everything CompleteSignUp needs to persist the account, taken from a fully
            // loaded AuthAccount.
            class CompleteSignUpInitParams(val authToken: AuthToken,val products:List<AuthProduct>,
                                                val  profile:AuthAccountProfile,val remoteId:String) : SiteIsReadyEmailStateInitParams(COMPLETE_SIGN_UP_STATE_ID), Parcelable {
                /**
                 * Reads back the token, the product list, the profile and the remote id in the
                 * order writeToParcel writes them, with the products rebuilt through
                 * AuthProduct.CREATOR.
                 */
                constructor(parcel: Parcel) : this(
                        parcel.readParcelable(AuthToken::class.java.classLoader)!!,
                        parcel.createTypedArrayList(AuthProduct.CREATOR)!!,
                        parcel.readParcelable(AuthAccountProfile::class.java.classLoader)!!,
                        parcel.readString()!!) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    parcel.writeParcelable(authToken, flags)
                    parcel.writeTypedList(products)
                    parcel.writeParcelable(profile, flags)
                    parcel.writeString(remoteId)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<CompleteSignUpInitParams> {
                    override fun createFromParcel(parcel: Parcel): CompleteSignUpInitParams {
                        return CompleteSignUpInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<CompleteSignUpInitParams?> {
                        return arrayOfNulls(size)
                    }
                }

            }

            // Built by code outside this file to enter the first state; siteReadyUrl is not read
            // by the state itself.
            data class ValidateSiteIsReadyEmailInitParams(val siteReadyUrl: String) : SiteIsReadyEmailStateInitParams(START_PROCESSING_SITE_IS_READY_STATE_ID), Parcelable {
                constructor(parcel: Parcel) : this(parcel.readString()!!) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(siteReadyUrl)
                }

                companion object CREATOR : Parcelable.Creator<ValidateSiteIsReadyEmailInitParams> {
                    override fun createFromParcel(parcel: Parcel): ValidateSiteIsReadyEmailInitParams {
                        return ValidateSiteIsReadyEmailInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<ValidateSiteIsReadyEmailInitParams?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            class TerminateSignUpInitParams(val terminationReason: TerminationReason, val authAccount: AuthAccount?) : SiteIsReadyEmailStateInitParams(TERMINATE_SIGN_UP_STATE_ID), Parcelable {
                /**
                 * Rebuilds the reason from its stored index. authAccount is never written to the
                 * parcel, so a restored instance always has it as null.
                 */
                constructor(parcel: Parcel) : this(TerminationReason.values()[parcel.readInt()], null) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    super.writeToParcel(parcel, flags)
                    // Only the enum's index is stored, which ties saved data to the declaration
                    // order of TerminationReason.
                    parcel.writeInt(terminationReason.ordinal)
                }

                companion object CREATOR : Parcelable.Creator<TerminateSignUpInitParams> {
                    override fun createFromParcel(parcel: Parcel): TerminateSignUpInitParams {
                        return TerminateSignUpInitParams(parcel)
                    }

                    override fun newArray(size: Int): Array<TerminateSignUpInitParams?> {
                        return arrayOfNulls(size)
                    }
                }

            }


        }
    }
}
