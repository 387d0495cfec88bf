/*
 * Drives the page restrictions screen for one draft key: it loads the draft, lets the user switch
 * restriction type, and saves only when needed. After the load, the draft is kept both as the
 * unchanged original and inside model, which the view renders. restrictionChanged rebuilds model
 * from that original. saveRestriction writes the draft back only when restrictions are editable
 * and dirty. Both model and originalDraftPage are lateinit, so changing or saving needs a
 * completed load first.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions

import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.error.ErrorAction
import com.atlassian.android.confluence.core.common.internal.account.model.toUser
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictionType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.copyWithEmptyRestrictons
import com.atlassian.android.confluence.core.common.internal.model.content.draft.copyWithUserRestriction
import com.atlassian.android.confluence.core.common.internal.store.Store
import com.atlassian.android.confluence.core.common.internal.user.model.UserContext
import com.atlassian.android.confluence.core.common.ui.base.BaseAuthenticatedPresenter
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.RestrictionsContract.IRestrictionsPresenter
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.RestrictionsContract.IRestrictionsView
import com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.di.RestrictionsComponent
import com.atlassian.android.confluence.core.common.util.rx.subscribeWithErrorHandling
import com.atlassian.android.confluence.core.model.provider.page.draft.DraftProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

private const val TAG = "RestrictionsPresenter"

/**
 * Determines whether or not the restrictions should be saved.
 */
private fun DraftPage.shouldSaveRestrictions(): Boolean =
    draftMetadata!!.editRestrictions && isDirtyRestrictions

class RestrictionsPresenter(component: RestrictionsComponent, private val draftPageKey: String) :
    BaseAuthenticatedPresenter<IRestrictionsView, RestrictionsComponent>(component), IRestrictionsPresenter {

    @Inject
    lateinit var draftProvider: DraftProvider

    @Inject
    lateinit var accountProvider: SignedInAuthAccountProvider

    @Inject
    lateinit var userContextStore: Store<UserContext>

    /**
     * Current state shown by the view; it is replaced on each load or restriction change, never
     * mutated.
     */
    lateinit var model: RestrictionsModel

    /**
     * The draft exactly as loaded, kept as the base that each restriction change starts from.
     */
    private lateinit var originalDraftPage: DraftPage

    override fun injectDependencies(component: RestrictionsComponent) {
        component.inject(this)
    }

    /**
     * Reloads the draft on every view creation, whatever afterNotBeingRetained says.
     */
    override fun onViewCreated(afterNotBeingRetained: Boolean) {
        userTracker.logScreen(Screen.PageRestrictionsScreen)
        loadRestrictions(draftPageKey)
    }

    override fun onConfigChange() {
        // A rotation before the load finishes has nothing to redraw yet; the loaded result will
        // render it.
        if (!::model.isInitialized) return
        ifViewAttached { it.render(model.copy(shouldAnimate = true)) }
    }

    private fun loadRestrictions(key: String) {
        ifViewAttached { it.showLoading() }

        // The subscription is held by onDestroyCompositeDisposable; failures go through
        // errorDispatcher to draftPageLoadFailed, success goes to draftPageLoaded.
        onDestroyCompositeDisposable += draftProvider.getDraftCreatePage(key)
            .compose(applySingleSchedulers())
            .subscribeWithErrorHandling(
                errorDispatcher,
                ::draftPageLoadFailed,
                ::draftPageLoaded
            )
    }

    private fun draftPageLoaded(loadedDraft: DraftPage) {
        // The edition is read from the store once, at load time.
        val edition = userContextStore.get().tenantEdition
        model = RestrictionsModel(loadedDraft, false, edition)
        originalDraftPage = loadedDraft

        ifViewAttached {
            it.hideLoading()
            it.render(model)
        }
    }

    /**
     * Shows the full-screen error and passes the given action back unchanged.
     */
    private fun draftPageLoadFailed(errorAction: ErrorAction): ErrorAction {
        ifViewAttached { it.showFullScreenError() }
        return errorAction
    }

    override fun saveRestriction() {
        // shouldSaveRestrictions dereferences draftMetadata with !!, so a missing value is handled
        // here as an error instead of a crash.
        if (model.draftPage.draftMetadata == null) {
            Sawyer.unsafe.e("RestrictionsPresenter", "Cannot determine if user can edit page or not. draftPage: [%s]", model.draftPage)
            ifViewAttached { it.showFullScreenError() }
            return
        }

        // Example: with editRestrictions true and isDirtyRestrictions false, nothing is written
        // and the view finishes without an update.
        if (model.draftPage.shouldSaveRestrictions()) {
            saveRestrictionsInDraft()
        } else {
            ifViewAttached { it.finishNoUpdate() }
        }
    }

    private fun saveRestrictionsInDraft() {
        // Only completion notifies the view; errors are left to errorDispatcher.
        onDestroyCompositeDisposable += draftProvider
            .saveDraftPage(model.draftPage)
            .compose(applyCompletableSchedulers())
            .subscribeWithErrorHandling(errorDispatcher, onComplete = { ifViewAttached { it.finishRestrictionUpdated() } })
    }

    override fun restrictionChanged(restrictionType: PageRestrictionType) {
        // Restrictions are always derived from the draft as it was loaded
        val draftPage = if (PageRestrictionType.PRIVATE == restrictionType) {
            // PRIVATE restricts the page to the signed-in account, built from its user and remote
            // id.
            val authAccount = accountProvider.get()
            originalDraftPage.copyWithUserRestriction(restrictionType, authAccount.toUser(), authAccount.remoteId)
        } else {
            // Any other type clears restrictions; the type itself is not passed on.
            originalDraftPage.copyWithEmptyRestrictons()
        }
        // shouldAnimate stays as stored; only the rendered copy animates.
        model = model.copy(draftPage = draftPage)

        ifViewAttached { it.render(model.copy(shouldAnimate = true)) }
    }
}
