/*
 * Turns full-page editor events into new editor state and effects as a Mobius Update. The update
 * method sends each event to a private handler, which returns a Next holding a copied
 * FullPageEditorState, a set of effects, both, or no change. The progress field works as the state
 * machine. Initialization moves it to Loading. InitializedPage or DraftRefreshed move it to
 * UserInput. Close and delete requests move it to confirmation states that remember the earlier
 * progress, and publishing moves it through Loading to Finished. Several handlers check progress
 * first and ignore events that arrive in the wrong phase. The model's collab edit state decides
 * whether edits go to the collab service or to disk, and PublishButtonStatusChecker recomputes the
 * publish button when the title or connection changes.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state

import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.internal.model.content.ContentStatus
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftBody
import com.atlassian.android.confluence.core.common.internal.model.content.draft.copyWithEmptyHtmlBody
import com.atlassian.android.confluence.core.common.internal.model.content.draft.copyWithNewLocation
import com.atlassian.android.confluence.core.common.internal.model.content.draft.copyWithNewRestrictions
import com.atlassian.android.confluence.core.feature.editors.R
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.PublishButtonStatus
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.publishLocation
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.CollabEditStateResolver
import com.atlassian.android.confluence.mobius.logging.Breadcrumb
import com.atlassian.mobilekit.appchrome.plugin.sentry.SentryPerformanceMonitoring
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.spotify.mobius.Next
import com.spotify.mobius.Next.dispatch
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange
import com.spotify.mobius.Update

/**
 * Keeps no mutable state of its own. publishButtonStatusChecker is consulted on title and collab
 * connection changes, and stateResolver maps a refreshed draft's collab service to a
 * CollabEditState.
 */
class DefaultFullPageEditorUpdater(
    private val publishButtonStatusChecker: PublishButtonStatusChecker,
    private val stateResolver: CollabEditStateResolver
) : Update<FullPageEditorState, FullPageEditorEvent, FullPageEditorEffect> {

    /**
     * The when is used as an expression without else, so every FullPageEditorEvent subtype needs a
     * branch here. Simple cases are handled inline: SavedDraftToDisk changes nothing,
     * LocalChangesDiscarded, LocalAndRemoteDraftDeleted and DraftCancelled all end in
     * closeEffects, and ContentBodyUnavailableOnPublish moves straight to the generic error screen
     * with no effects.
     */
    override fun update(
        model: FullPageEditorState,
        event: FullPageEditorEvent
    ): Next<FullPageEditorState, FullPageEditorEffect> = when (event) {
        is FullPageEditorEvent.InitializePage.NewUnpublishedPage ->
            handleInitializeNewUnpublishedPage(model, event)

        is FullPageEditorEvent.InitializePage.ExistingUnpublishedPage ->
            handleInitializeExistingUnpublishedPage(model, event)

        is FullPageEditorEvent.InitializePage.PublishedPage ->
            handleInitializePublishedPage(model, event)

        is FullPageEditorEvent.InitializePage.SavedPage ->
            handleInitializeSavedPage(model, event)

        is FullPageEditorEvent.InitializedPage ->
            handleInitializedPage(model, event)

        is FullPageEditorEvent.SavedDraftToDisk -> noChange()

        is FullPageEditorEvent.RefreshDraftFromDisk ->
            handleRefreshDraftFromDisk(model)

        is FullPageEditorEvent.DraftRefreshed ->
            handleDraftRefreshed(model, event)

        is FullPageEditorEvent.PageVersionUpdated ->
            handlePageVersionUpdated(model, event)

        is FullPageEditorEvent.PageLocationUpdated ->
            handlePageLocationUpdated(model, event)

        is FullPageEditorEvent.PageRestrictionUpdated ->
            handlePageRestrictionsUpdated(model, event)

        is FullPageEditorEvent.CollabEdit.Connected -> handleCollabEditConnected(model)

        is FullPageEditorEvent.CollabEdit.Disconnected -> handleCollabEditDisconnected(model)

        is FullPageEditorEvent.CollabEdit.PermissionLost -> handleCollabEditPermissionLost(model)

        is FullPageEditorEvent.TitleUpdated ->
            handleTitleUpdated(model, event)

        is FullPageEditorEvent.BodyUpdated ->
            handleBodyUpdated(model, event)

        is FullPageEditorEvent.PublishRequested ->
            handlePublishRequested(model, event)

        is FullPageEditorEvent.PublishWoNotifyRequested -> handleRequestPagePublishWithoutNotify(model)

        is FullPageEditorEvent.PagePublishCanceled -> handlePagePublishCancelled(model)

        is FullPageEditorEvent.CloseRequested -> handleClose(model)

        is FullPageEditorEvent.BreadcrumbTapped -> handleBreadcrumbTapped(model)

        is FullPageEditorEvent.DeleteDraftMenuItemTapped -> handleDeleteDraftMenuItemTapped(model)

        is FullPageEditorEvent.DeleteDraftConfirmationShown ->
            handleDeleteLocalAndRemoteDraftConfirmation(model)

        is FullPageEditorEvent.DiscardLocalChangesConfirmationShown ->
            handleDiscardLocalChangesConfirmation(model)

        is FullPageEditorEvent.DiscardLocalChangesTapped ->
            handleDiscardLocalChangesTapped(model)

        is FullPageEditorEvent.DeleteLocalAndRemoteDraftTapped ->
            handleDeleteLocalAndRemoteDraftTapped(model)

        is FullPageEditorEvent.CancelDiscardLocalChangesTapped ->
            handleCancelDiscardLocalChangesTapped(model, event)

        is FullPageEditorEvent.CancelDeleteLocalAndRemoteDraftTapped ->
            handleCancelDeleteLocalAndRemoteDraftTapped(model, event)

        is FullPageEditorEvent.LocalChangesDiscarded -> dispatch(closeEffects())

        is FullPageEditorEvent.LocalAndRemoteDraftDeleted -> dispatch(closeEffects())

        is FullPageEditorEvent.DraftCancelled -> dispatch(closeEffects())

        is FullPageEditorEvent.ViewRestrictionsTapped -> handleEditorToolbarRestrictionsTapped(model)

        is FullPageEditorEvent.LocationMenuItemTapped -> {
            // The draft is read once so both effects describe the same page. The location screen
            // is keyed by local draft id, while analytics gets the remote page id as a string.
            val draftPage = model.fullPageEditorModel.draftPage
            dispatch(
                setOf<FullPageEditorEffect>(
                    FullPageEditorViewEffect.ShowLocationScreen(draftPage.localDraftId),
                    FullPageEditorAnalyticsEffect.LocationMenuItemTapped(draftPage.remotePageId.toString())
                )
            )
        }

        is FullPageEditorEvent.ContentBodyUnavailableOnPublish ->
            Next.next(model.copy(progress = FullPageEditorProgress.Error.GenericFullPageError))

        is FullPageEditorEvent.PageLocationChanged ->
            handleLocationChanged(model)

        is FullPageEditorEvent.PublishOperation.PublishPage -> handlePublishPage(model, event)

        is FullPageEditorEvent.PublishOperation.PublishPageWoNotifyWatchers -> handlePublishPageWithoutNotify(model, event)

        is FullPageEditorEvent.PagePublished -> handlePagePublished(model)

        is FullPageEditorEvent.Errors -> handleError(model, event)

        is FullPageEditorEvent.SpaceBreadcrumbIconAvailable -> {
            // The icon is stored only while progress is UserInput. In Loading, a confirmation
            // state or an error state the event is ignored, and the icon is not kept.
            when (model.progress) {
                is FullPageEditorProgress.UserInput -> next(
                    model.copy(
                        fullPageEditorModel = model.fullPageEditorModel.copy(
                            spaceBreadcrumbIcon = event.drawable
                        )
                    )
                )

                else -> noChange()
            }
        }

        is FullPageEditorEvent.OnLinkClicked -> when (model.progress) {
            // Link clicks are acted on only while editing. HandledLink, by contrast, opens its
            // intent in the browser without any progress check.
            FullPageEditorProgress.UserInput -> dispatch(setOf(FullPageEditorEffect.HandleLinkClicked(event.link)))

            else -> noChange()
        }

        is FullPageEditorEvent.HandledLink -> dispatch(setOf(FullPageEditorViewEffect.OpenLinkInBrowser(event.intent)))
    }

    /**
     * Applies a draft reloaded from disk, but only while progress is Loading, which
     * handleRefreshDraftFromDisk and handleLocationChanged set before asking for the refresh. When
     * applied, the draft replaces the model's draft, progress returns to UserInput, and the
     * effects join an optional icon reload with collab start effects.
     */
    private fun handleDraftRefreshed(
        model: FullPageEditorState,
        event: FullPageEditorEvent.DraftRefreshed
    ): Next<FullPageEditorState, FullPageEditorEffect> {
        // A DraftRefreshed that arrives after progress has left Loading, for example once a
        // confirmation dialog is open, must not overwrite that state, so it is dropped.
        if (model.progress !is FullPageEditorProgress.Loading) {
            return noChange()
        }
        // Missing metadata or space gives null. Two nulls compare equal and cause no reload, but a
        // logo going from a URL to null still emits LoadSpaceBreadcrumbIconEffect(null).
        val newLogoUrl = event.draftPage.draftMetadata?.space?.logoUrl
        val currentLogoUrl = model.fullPageEditorModel.draftPage.draftMetadata?.space?.logoUrl
        // Only reload the breadcrumb icon when the space logo has changed
        val iconEffects = if (newLogoUrl != currentLogoUrl) {
            setOf<FullPageEditorEffect>(FullPageEditorEffect.LoadSpaceBreadcrumbIconEffect(newLogoUrl))
        } else {
            emptySet()
        }
        // Collab effects come from the refreshed draft's collab service as resolved by
        // stateResolver, not from the model's current collabEditState. They are added only when
        // the resolver returns Start.
        return next(
            model.copy(
                fullPageEditorModel = model.fullPageEditorModel.copy(draftPage = event.draftPage),
                progress = FullPageEditorProgress.UserInput
            ),
            iconEffects + refreshedDraftCollabEditEffects(
                event,
                stateResolver.resolve(event.draftPage.collabService)
            )
        )
    }

    /**
     * Marks the draft CURRENT with the event's version and saves the result to disk. This also
     * changes which confirmation the fallback branch of handleClose shows, because that branch
     * asks to delete the local and remote draft only for DRAFT status.
     */
    private fun handlePageVersionUpdated(
        model: FullPageEditorState,
        event: FullPageEditorEvent.PageVersionUpdated
    ): Next<FullPageEditorState, FullPageEditorEffect> {
        val newModelState = model.copy(
            fullPageEditorModel = model.fullPageEditorModel.copy(
                draftPage = model.fullPageEditorModel.draftPage.copy(
                    contentStatus = ContentStatus.CURRENT,
                    version = event.version
                )
            )
        )

        // SaveDraftToDisk is built from newModelState, so the saved copy already holds the new
        // version and status.
        return next(
            newModelState,
            mutableSetOf<FullPageEditorEffect>(FullPageEditorEffect.SaveDraftToDisk(newModelState.fullPageEditorModel)).apply {
                // The snack bar appears only when another user caused the version change. The save
                // happens either way.
                if (event.fromOtherUser) {
                    add(FullPageEditorViewEffect.ShowSnackBar(UserMessage.FromResource(R.string.collab_edit_page_version_updated)))
                }
            }
        )
    }

    /**
     * Applies the event's space, parent id, parent title and ancestors through copyWithNewLocation
     * and saves the result. Progress, collab state and banner are left untouched, and unlike
     * handleLocationChanged no reload from disk is requested.
     */
    private fun handlePageLocationUpdated(
        model: FullPageEditorState,
        event: FullPageEditorEvent.PageLocationUpdated
    ): Next<FullPageEditorState, FullPageEditorEffect> {

        val newModelState = model.copy(
            fullPageEditorModel = model.fullPageEditorModel.copy(
                draftPage = model.fullPageEditorModel.draftPage.copyWithNewLocation(
                    event.space,
                    event.parentId,
                    event.parentTitle,
                    event.ancestors
                )
            )
        )

        return next(
            newModelState,
            mutableSetOf(FullPageEditorEffect.SaveDraftToDisk(newModelState.fullPageEditorModel))
        )
    }

    /**
     * Follows the same pattern as the location handler: user and group restrictions are replaced
     * through copyWithNewRestrictions, and the updated model is saved to disk.
     */
    private fun handlePageRestrictionsUpdated(
        model: FullPageEditorState,
        event: FullPageEditorEvent.PageRestrictionUpdated
    ) : Next<FullPageEditorState, FullPageEditorEffect> {
        val newModelState = model.copy(
            fullPageEditorModel = model.fullPageEditorModel.copy(
                draftPage = model.fullPageEditorModel.draftPage.copyWithNewRestrictions(
                    event.userRestrictions,
                    event.groupRestriction
                )
            )
        )

        return next(
            newModelState,
            mutableSetOf(FullPageEditorEffect.SaveDraftToDisk(newModelState.fullPageEditorModel))
        )
    }

    /**
     * Shared closing pair used after a discard, delete or cancel finishes, on close with collab
     * enabled and supported, and on close after initialization failed. The error branch of
     * handleError builds the same pair inline.
     */
    private fun closeEffects(): Set<FullPageEditorViewEffect> = setOf(
        FullPageEditorViewEffect.StopCollabEditing,
        FullPageEditorViewEffect.CloseEditor
    )

    /**
     * Each of the four initialize handlers pairs its load effect with a start-of-experience
     * effect. Unpublished pages, new or existing, start the create experience, while published and
     * saved pages start the edit experience.
     */
    private fun handleInitializeNewUnpublishedPage(
        model: FullPageEditorState,
        event: FullPageEditorEvent.InitializePage.NewUnpublishedPage
    ): Next<FullPageEditorState, FullPageEditorEffect> =
        handleInitializeRequest(
            model,
            setOf(
                FullPageEditorEffect.InitializePage.NewUnpublishedPage(event.editPageRequest),
                FullPageEditorEffect.PageCreateExperienceEffect.PageCreateExperienceStart()
            )
        )

    private fun handleInitializeExistingUnpublishedPage(
        model: FullPageEditorState,
        event: FullPageEditorEvent.InitializePage.ExistingUnpublishedPage
    ): Next<FullPageEditorState, FullPageEditorEffect> =
        handleInitializeRequest(
            model,
            setOf(
                FullPageEditorEffect.InitializePage.ExistingUnpublishedPage(event.editUnpublishedPageByIdRequest),
                FullPageEditorEffect.PageCreateExperienceEffect.PageCreateExperienceStart()
            )
        )

    /**
     * isSavedDraft false separates this path from handleInitializeSavedPage, which starts the same
     * edit experience with true.
     */
    private fun handleInitializePublishedPage(
        model: FullPageEditorState,
        event: FullPageEditorEvent.InitializePage.PublishedPage
    ): Next<FullPageEditorState, FullPageEditorEffect> =
        handleInitializeRequest(
            model,
            setOf(
                FullPageEditorEffect.InitializePage.PublishedPage(event.editPublishedPageByIdRequest),
                FullPageEditorEffect.PageEditExperienceEffect.PageEditExperienceStart(attributes = mapOf("isSavedDraft" to false))
            )
        )

    private fun handleInitializeSavedPage(
        model: FullPageEditorState,
        event: FullPageEditorEvent.InitializePage.SavedPage
    ): Next<FullPageEditorState, FullPageEditorEffect> =
        handleInitializeRequest(
            model,
            setOf(
                FullPageEditorEffect.InitializePage.SavedPage(event.localDraftId),
                FullPageEditorEffect.PageEditExperienceEffect.PageEditExperienceStart(attributes = mapOf("isSavedDraft" to true))
            )
        )

    /**
     * Common tail for every initialize path: progress becomes Loading and EditorShown analytics is
     * added. Loading is replaced when InitializedPage (UserInput) or InitializePageError
     * (initialization failure) is handled.
     */
    private fun handleInitializeRequest(
        model: FullPageEditorState,
        effects: Set<FullPageEditorEffect>
    ): Next<FullPageEditorState, FullPageEditorEffect> {
        return next(
            model.copy(progress = FullPageEditorProgress.Loading),
            effects + FullPageEditorAnalyticsEffect.EditorShown
        )
    }

    /**
     * Installs the loaded model, opens it for input and sets the banner. A Start collab state is
     * stored as Connecting, so the model shows Connecting while the start effects run, and
     * handleCollabEditConnected or handleCollabEditDisconnected move it on later. Any other state,
     * such as Unsupported, is stored as received.
     */
    private fun handleInitializedPage(
        model: FullPageEditorState,
        event: FullPageEditorEvent.InitializedPage
    ): Next<FullPageEditorState, FullPageEditorEffect> {
        // A direct call inside update, not an effect. It runs each time InitializedPage is
        // handled, before the new state is built.
        SentryPerformanceMonitoring.stopTracing()
        val updatedState = event.model.collabEditState.let {
            if (it is CollabEditState.Start) {
                CollabEditState.Connecting
            } else {
                it
            }
        }
        // Progress goes to UserInput whatever the collab state is, so BodyUpdated and link events
        // are accepted from here on.
        return next(
            model.copy(
                fullPageEditorModel = event.model.copy(collabEditState = updatedState),
                progress = FullPageEditorProgress.UserInput,
                banner = initializedPageBanner(event)
            ),
            // Effects are derived from the state before Start was replaced by Connecting
            initializePageEffects(event, event.model.collabEditState)
        )
    }

    /**
     * Unsupported is the only collab state that shows a banner at initialization. In every other
     * case any banner shown before is cleared to Hidden.
     */
    private fun initializedPageBanner(event: FullPageEditorEvent.InitializedPage): BannerState {
        return if (event.model.collabEditState is CollabEditState.Unsupported) {
            BannerState.Shown(UserMessage.FromResource(R.string.collab_edit_is_not_supported))
        } else {
            BannerState.Hidden
        }
    }

    /**
     * Builds the effects for a loaded page: title, breadcrumb icon, collab or body effects,
     * initialization analytics and the matching experience success. The success effect mirrors the
     * start effect from initialization: create for unpublished pages, edit otherwise, with
     * isSavedDraft taken from the loaded model.
     */
    private fun initializePageEffects(
        event: FullPageEditorEvent.InitializedPage,
        collabEditState: CollabEditState
    ): Set<FullPageEditorEffect> {

        val pageExperienceSuccessEffect = if (event.model.draftPage.isForUnpublishedPage) {
            FullPageEditorEffect.PageCreateExperienceEffect.PageCreateExperienceSuccess(
                experienceName = FullPageEditorEffect.PageCreateExperience()
            )
        } else {
            FullPageEditorEffect.PageEditExperienceEffect.PageEditExperienceSuccess(
                experienceName = FullPageEditorEffect.PageEditExperience(),
                attributes = mapOf("isSavedDraft" to event.model.isSavedDraft)
            )
        }

        return mutableSetOf<FullPageEditorEffect>().apply {
            add(FullPageEditorViewEffect.UpdateTitle(event.model.draftPage.title))
            // The call is unconditional, so the icon effect is emitted on every initialization,
            // even when the logo url is null.
            add(FullPageEditorEffect.LoadSpaceBreadcrumbIconEffect(event.model.draftPage.draftMetadata?.space?.logoUrl))
            addAll(initializedPageCollabEditEffects(event, collabEditState))
            add(
                FullPageEditorAnalyticsEffect.DraftInitialized(
                    event.model.draftPage.remotePageId.toString(),
                    event.isFromShare,
                    event.importedContentType
                )
            )
            add(pageExperienceSuccessEffect)
        }
    }

    /**
     * With collab state Start, the body is not pushed into the editor. Instead, collab start
     * effects are issued, a new-draft snack bar is added when isNewDraft, and the initial model is
     * saved to disk. In any other state the stored ADF body is sent to the editor with UpdateBody
     * and nothing is saved.
     */
    private fun initializedPageCollabEditEffects(
        event: FullPageEditorEvent.InitializedPage,
        collabEditState: CollabEditState
    ): Set<FullPageEditorEffect> {

        return mutableSetOf<FullPageEditorEffect>().apply {

            if (collabEditState is CollabEditState.Start) {
                addAll(startCollabEditEffects(event.model.draftPage))
                if (event.isNewDraft) {
                    add(FullPageEditorViewEffect.ShowSnackBar(UserMessage.FromResource(R.string.new_draft_created)))
                }
                // Saves event.model, whose collabEditState is still Start, not the Connecting copy
                // placed into state by handleInitializedPage.
                add(FullPageEditorEffect.SaveDraftToDisk(event.model))
            } else {
                add(FullPageEditorViewEffect.UpdateBody(event.model.draftPage.adfBody.value))
            }
        }
    }

    /**
     * The refresh counterpart of initializedPageCollabEditEffects. Only Start produces effects,
     * and unlike initialization it neither pushes the body nor saves to disk.
     */
    private fun refreshedDraftCollabEditEffects(
        event: FullPageEditorEvent.DraftRefreshed,
        collabEditState: CollabEditState
    ): Set<FullPageEditorEffect> =
        if (collabEditState is CollabEditState.Start) {
            startCollabEditEffects(event.draftPage).toSet()
        } else {
            setOf()
        }

    /**
     * Every title change marks the draft dirty and recomputes the publish button from the new
     * title and the current collab state. There is no progress check and no comparison with the
     * old title, so an unchanged title still produces a broadcast or a save.
     */
    private fun handleTitleUpdated(
        model: FullPageEditorState,
        event: FullPageEditorEvent.TitleUpdated
    ): Next<FullPageEditorState, FullPageEditorEffect> {
        val newState = model.copy(
            fullPageEditorModel = model.fullPageEditorModel.copy(
                draftPage = model.fullPageEditorModel.draftPage.copy(title = event.title, isDirty = true),
                publishButtonStatus = publishButtonStatusChecker.check(
                    event.title,
                    model.fullPageEditorModel.collabEditState
                )
            )
        )

        return next(
            newState,
            mutableSetOf<FullPageEditorEffect>().apply {
                // Reads newState, but this copy does not change collabEditState, so the decision
                // matches the state before the event.
                if (newState.fullPageEditorModel.collabEditState.isCollabEditingEnabledAndSupported) {
                    add(FullPageEditorViewEffect.BroadcastTitleToCollabService(event.title))
                } else {
                    add(FullPageEditorEffect.SaveDraftToDisk(newState.fullPageEditorModel))
                }
            }
        )
    }

    /**
     * Accepts a body change only while progress is UserInput and the new content differs from the
     * stored one. An echo of equal content, or an update during Loading, a confirmation or an
     * error state, returns noChange and leaves isDirty as it was.
     */
    private fun handleBodyUpdated(
        model: FullPageEditorState,
        event: FullPageEditorEvent.BodyUpdated
    ): Next<FullPageEditorState, FullPageEditorEffect> {
        return if (model.progress is FullPageEditorProgress.UserInput && bodyHasChanged(
                model,
                event
            )
        ) {
            val newState = model.copy(
                fullPageEditorModel = model.fullPageEditorModel.copy(
                    draftPage = model.fullPageEditorModel.draftPage.copy(
                        adfBody = DraftBody.AdfBody(event.contentJson),
                        isDirty = true
                    )
                )
            )
            next(newState, bodyUpdatedEffects(model, newState))

        } else {
            noChange()
        }
    }

    /**
     * Compares the current draft's adfBody.contentJson with the event's. The new AdfBody is built
     * only after this returns true.
     */
    private fun bodyHasChanged(model: FullPageEditorState, event: FullPageEditorEvent.BodyUpdated) =
        model.fullPageEditorModel.draftPage.adfBody.contentJson != event.contentJson

    /**
     * With collab editing enabled and supported, no effect is produced. Otherwise the new model is
     * saved to disk. The check reads the old model, whose collab state this handler does not
     * change.
     */
    private fun bodyUpdatedEffects(
        model: FullPageEditorState,
        newModel: FullPageEditorState
    ): Set<FullPageEditorEffect.SaveDraftToDisk> = when {
        model.fullPageEditorModel.collabEditState.isCollabEditingEnabledAndSupported -> emptySet()
        else -> setOf(FullPageEditorEffect.SaveDraftToDisk(newModel.fullPageEditorModel))
    }

    /**
     * Unpublished pages first go to a ConfirmPublish step that carries the publish location, with
     * no effects. Published pages skip confirmation and publish right away through a PublishPage
     * operation built from the event's title and body.
     */
    private fun handlePublishRequested(
        model: FullPageEditorState,
        event: FullPageEditorEvent.PublishRequested
    ): Next<FullPageEditorState, FullPageEditorEffect> {
        return if (model.fullPageEditorModel.draftPage.isForUnpublishedPage)
            next(
                model.copy(
                    progress = FullPageEditorProgress.ConfirmPublish(
                        model.fullPageEditorModel.publishLocation()
                    )
                )
            )
        else
            handlePublishPage(
                model,
                FullPageEditorEvent.PublishOperation.PublishPage(
                    event.title,
                    event.contentBodyJson
                )
            )
    }

    /**
     * Opens the restrictions screen by local draft id and logs whether the page is restricted.
     * State is not changed.
     */
    private fun handleEditorToolbarRestrictionsTapped(model: FullPageEditorState)
        : Next<FullPageEditorState, FullPageEditorEffect> =
        dispatch(
            setOf<FullPageEditorEffect>(
                FullPageEditorViewEffect.ShowRestrictionsScreen(model.fullPageEditorModel.draftPage.localDraftId),
                FullPageEditorAnalyticsEffect.EditorToolbarRestrictions(
                    model.fullPageEditorModel.draftPage.remotePageId.toString(),
                    model.fullPageEditorModel.isRestricted
                )
            )
        )

    /**
     * A breadcrumb tap produces only analytics. No navigation effect is issued here.
     */
    private fun handleBreadcrumbTapped(model: FullPageEditorState)
        : Next<FullPageEditorState, FullPageEditorEffect> =
        dispatch(
            setOf(
                FullPageEditorAnalyticsEffect.BreadcrumbTapped(model.fullPageEditorModel.draftPage.remotePageId.toString())
            )
        )

    /**
     * Enters the confirmation step for publishing without notifying watchers, and starts the
     * publish experience now, before the user confirms. handlePagePublishCancelled aborts that
     * experience if the user backs out.
     */
    private fun handleRequestPagePublishWithoutNotify(model: FullPageEditorState)
        : Next<FullPageEditorState, FullPageEditorEffect> =
        next(
            model.copy(
                progress =
                FullPageEditorProgress.ConfirmPublishWoNotifyWatchers(model.fullPageEditorModel.publishLocation())
            ),
            setOf<FullPageEditorEffect>(
                FullPageEditorAnalyticsEffect.PublishWithoutNotifyWatchesTapped(model.fullPageEditorModel.draftPage.remotePageId.toString()),
                FullPageEditorAnalyticsEffect.PublishConfirmShown(model.fullPageEditorModel.draftPage.remotePageId.toString()),
                FullPageEditorEffect.PagePublishExperienceEffect.PagePublishExperienceStart()
            )
        )

    /**
     * Successful publish: progress becomes Finished, and the breadcrumb, the architecture
     * analytics, the analytic built by publishedAnalyticEffect and the experience success are
     * emitted together.
     */
    private fun handlePagePublished(model: FullPageEditorState): Next<FullPageEditorState, FullPageEditorEffect> =
        next(
            model.copy(
                progress = FullPageEditorProgress.Finished
            ),
            setOf<FullPageEditorEffect>(
                FullPageEditorEffect.EditorBreadcrumbEffect(Breadcrumb("Page published")),
                FullPageEditorAnalyticsEffect.PublishArchitectureTypeEvent,
                publishedAnalyticEffect(model.fullPageEditorModel),
                FullPageEditorEffect.PagePublishExperienceEffect.PagePublishExperienceSuccess()
            )
        )

    /**
     * Direct publish path, reached from handlePublishRequested for published pages and from the
     * PublishPage event. contentType.toRest() must be non-null, because the !! throws before any
     * state changes.
     */
    private fun handlePublishPage(
        model: FullPageEditorState,
        event: FullPageEditorEvent.PublishOperation
    ): Next<FullPageEditorState, FullPageEditorEffect> = handlePublishOperation(
        model,
        event,
        FullPageEditorAnalyticsEffect.PublishTapped(
            model.fullPageEditorModel.draftPage.remotePageId.toString(),
            model.fullPageEditorModel.draftPage.contentType.toRest()!!
        )
    )

    /**
     * Wraps the current progress in the confirmation state. The cancel handler later restores
     * progress from the event's prevEditorProgress.
     */
    private fun handleDeleteDraftMenuItemTapped(model: FullPageEditorState)
        : Next<FullPageEditorState, FullPageEditorEffect> =
        next(
            model.copy(
                progress = FullPageEditorProgress.ConfirmDeleteLocalAndRemoteDraft(model.progress)
            )
        )

    /**
     * Chooses how closing proceeds, with the branches tested in order. After an initialization
     * failure the editor closes at once. With collab enabled and supported, a saved snack bar is
     * shown and the editor closes. With collab Unsupported, the user is asked to discard local
     * changes. Otherwise the draft status decides between deleting the local and remote draft
     * (DRAFT) and discarding local changes. Both the create and the edit experience are aborted in
     * every branch.
     */
    private fun handleClose(model: FullPageEditorState): Next<FullPageEditorState, FullPageEditorEffect> {
        // Captured before any copy, so the confirmation state can hold the progress to return to.
        val progressBeforeConfirmDialog = model.progress

        val fullPageEditorModel = model.fullPageEditorModel
        val collabEditState = fullPageEditorModel.collabEditState
        // toRest() must be non-null here. The !! throws for a content type whose toRest() returns
        // null, before any branch is chosen.
        val contentType = fullPageEditorModel.draftPage.contentType.toRest()!!
        val isForUnpublishedPage = fullPageEditorModel.draftPage.isForUnpublishedPage

        val closingEditorEvents = setOf<FullPageEditorEffect>(
            FullPageEditorAnalyticsEffect.CloseTapped(
                contentType,
                isForUnpublishedPage
            ),
            FullPageEditorEffect.PageCreateExperienceEffect.PageCreateExperienceAbort(reason = "editor closed"),
            FullPageEditorEffect.PageEditExperienceEffect.PageEditExperienceAbort(reason = "editor closed")
        )

        return when {
            // Tested first, so a failed initialization closes without confirmation whatever the
            // collab state is.
            model.progress is FullPageEditorProgress.Error.InitializationFailedFullPageError -> {
                dispatch(closeEffects() + closingEditorEvents)
            }

            collabEditState.isCollabEditingEnabledAndSupported -> {
                dispatch(
                    mutableSetOf<FullPageEditorEffect>()
                        .apply {
                            add(FullPageEditorViewEffect.ShowSnackBar(UserMessage.FromResource(R.string.collab_edit_edits_saved)))
                            addAll(closingEditorEvents)
                            addAll(closeEffects())
                        }
                )
            }

            // The Unsupported state never offers to delete the draft, even when its status is
            // DRAFT.
            collabEditState is CollabEditState.Unsupported -> {
                next(
                    model.copy(
                        progress = FullPageEditorProgress.ConfirmDiscardLocalChanges(progressBeforeConfirmDialog)
                    ),
                    closingEditorEvents
                )
            }

            else -> {
                // For example, a draft with status DRAFT and a collab state that is neither
                // enabled-and-supported nor Unsupported asks to delete both copies. Once
                // handlePageVersionUpdated has set CURRENT, the same close asks to discard local
                // changes.
                val updatedProgress = if (fullPageEditorModel.draftPage.contentStatus == ContentStatus.DRAFT) {
                    FullPageEditorProgress.ConfirmDeleteLocalAndRemoteDraft(progressBeforeConfirmDialog)
                } else {
                    FullPageEditorProgress.ConfirmDiscardLocalChanges(progressBeforeConfirmDialog)
                }

                next(
                    model.copy(
                        progress = updatedProgress
                    ),
                    closingEditorEvents
                )
            }
        }
    }

    /**
     * Showing a confirmation dialog produces only analytics, with the remote page id as a string.
     * State is not changed.
     */
    private fun handleDeleteLocalAndRemoteDraftConfirmation(model: FullPageEditorState)
        : Next<FullPageEditorState, FullPageEditorEffect> =
        dispatch(
            setOf(
                FullPageEditorAnalyticsEffect.DeleteLocalAndRemoteDraftConfirmationShown(model.fullPageEditorModel.draftPage.remotePageId.toString())
            )
        )

    private fun handleDiscardLocalChangesConfirmation(model: FullPageEditorState)
        : Next<FullPageEditorState, FullPageEditorEffect> =
        dispatch(
            setOf(
                FullPageEditorAnalyticsEffect.DiscardLocalChangesConfirmationShown(model.fullPageEditorModel.draftPage.remotePageId.toString())
            )
        )

    /**
     * The DiscardLocalChanges effect does the work. Closing follows when LocalChangesDiscarded or
     * DiscardLocalChangesError is handled, and both emit the close effects.
     */
    private fun handleDiscardLocalChangesTapped(model: FullPageEditorState)
        : Next<FullPageEditorState, FullPageEditorEffect> =
        dispatch(
            setOf<FullPageEditorEffect>(
                FullPageEditorAnalyticsEffect.ConfirmDiscardLocalChangesTapped(model.fullPageEditorModel.draftPage.remotePageId.toString()),
                FullPageEditorEffect.DiscardLocalChanges
            )
        )

    /**
     * Passes the whole draft to DeleteLocalAndRemoteDraft. The editor closes on
     * LocalAndRemoteDraftDeleted or on DeleteLocalAndRemoteDraftError.
     */
    private fun handleDeleteLocalAndRemoteDraftTapped(model: FullPageEditorState)
        : Next<FullPageEditorState, FullPageEditorEffect> =
        dispatch(
            setOf<FullPageEditorEffect>(
                FullPageEditorAnalyticsEffect.ConfirmDeleteLocalAndRemoteDraftTapped(model.fullPageEditorModel.draftPage.remotePageId.toString()),
                FullPageEditorEffect.DeleteLocalAndRemoteDraft(model.fullPageEditorModel.draftPage)
            )
        )

    /**
     * Restores the progress carried by the event, not the one wrapped inside the model's
     * confirmation state.
     */
    private fun handleCancelDiscardLocalChangesTapped(
        model: FullPageEditorState,
        event: FullPageEditorEvent.CancelDiscardLocalChangesTapped
    ): Next<FullPageEditorState, FullPageEditorEffect> =
        next(
            model.copy(
                progress = event.prevEditorProgress
            ),
            setOf(
                 FullPageEditorAnalyticsEffect.CancelDiscardLocalChangesTapped(model.fullPageEditorModel.draftPage.remotePageId.toString())
            )
        )

    private fun handleCancelDeleteLocalAndRemoteDraftTapped(
        model: FullPageEditorState,
        event: FullPageEditorEvent.CancelDeleteLocalAndRemoteDraftTapped
    ): Next<FullPageEditorState, FullPageEditorEffect> =
        next(
            model.copy(
                progress = event.prevEditorProgress
            ),
            setOf(
                FullPageEditorAnalyticsEffect.CancelDeleteLocalAndRemoteDraftTapped(model.fullPageEditorModel.draftPage.remotePageId.toString())
            )
        )

    /**
     * A page move while initializing or editing reloads the draft from disk. Progress goes to
     * Loading so that the following DraftRefreshed is accepted, and a moved snack bar is shown. In
     * any other progress, for example when already Loading, the move is ignored, so overlapping
     * moves request one refresh.
     */
    private fun handleLocationChanged(
        model: FullPageEditorState
    ): Next<FullPageEditorState, FullPageEditorEffect> =
        when (model.progress) {
            is FullPageEditorProgress.Initializing,
            is FullPageEditorProgress.UserInput -> next(
                model.copy(progress = FullPageEditorProgress.Loading),
                mutableSetOf<FullPageEditorEffect>().apply {
                    add(FullPageEditorEffect.RefreshDraftFromDisk)
                    add(FullPageEditorViewEffect.ShowSnackBar(UserMessage.FromResource(R.string.page_moved)))
                }.toSet()
            )
            else -> noChange()
        }

    /**
     * Uses the same progress guard and Loading step as handleLocationChanged, without the snack
     * bar.
     */
    private fun handleRefreshDraftFromDisk(
        model: FullPageEditorState
    ): Next<FullPageEditorState, FullPageEditorEffect> =
        when (model.progress) {
            is FullPageEditorProgress.Initializing,
            is FullPageEditorProgress.UserInput -> next(
                model.copy(progress = FullPageEditorProgress.Loading),
                setOf(FullPageEditorEffect.RefreshDraftFromDisk)
            )
            else -> noChange()
        }

    /**
     * Sets notifyWatchers to false on the model's draft before the publish draft is derived, so
     * PublishPage carries it. The analytics sent here is PublishConfirmed, not PublishTapped.
     */
    private fun handlePublishPageWithoutNotify(
        model: FullPageEditorState,
        event: FullPageEditorEvent.PublishOperation
    ): Next<FullPageEditorState, FullPageEditorEffect> = handlePublishOperation(
        model.copy(fullPageEditorModel = model.fullPageEditorModel.copy(
            draftPage = model.fullPageEditorModel.draftPage.copy(
                notifyWatchers = false
            )
        )),
        event,
        FullPageEditorAnalyticsEffect.PublishConfirmed(
            model.fullPageEditorModel.draftPage.remotePageId.toString()
        )
    )

    /**
     * Builds the draft to publish from the event, not the model: the HTML body is emptied through
     * copyWithEmptyHtmlBody, and the title and ADF body are replaced. The model's own draft is not
     * changed. Only progress moves to Loading, until PagePublished or a publish error is handled.
     */
    private fun handlePublishOperation(
        model: FullPageEditorState,
        event: FullPageEditorEvent.PublishOperation,
        publishAnalyticEffect: FullPageEditorAnalyticsEffect
    ): Next<FullPageEditorState, FullPageEditorEffect> {
        val newDraft = model.fullPageEditorModel.draftPage.copyWithEmptyHtmlBody().copy(
            title = event.title,
            adfBody = DraftBody.AdfBody(event.contentBodyJson)
        )
        return next(
            model.copy(progress = FullPageEditorProgress.Loading),
            setOf<FullPageEditorEffect>(
                FullPageEditorEffect.PublishPage(newDraft),
                publishAnalyticEffect,
                FullPageEditorEffect.PagePublishExperienceEffect.PagePublishExperienceStart()
            )
        )
    }

    /**
     * Returns to editing from a publish confirmation step and aborts the publish experience,
     * including the one started by handleRequestPagePublishWithoutNotify.
     */
    private fun handlePagePublishCancelled(model: FullPageEditorState)
        : Next<FullPageEditorState, FullPageEditorEffect> =
        next(
            model.copy(progress = FullPageEditorProgress.UserInput),
            setOf<FullPageEditorEffect>(
                FullPageEditorAnalyticsEffect.PublishCancelled(
                    model.fullPageEditorModel.draftPage.remotePageId.toString()
                ),
                FullPageEditorEffect.PagePublishExperienceEffect.PagePublishExperienceAbort(reason = "Page publish cancelled.")
            )
        )

    /**
     * Recomputes the publish button for the Connected state and the current title, and hides any
     * banner, such as the disconnected one.
     */
    private fun handleCollabEditConnected(model: FullPageEditorState): Next<FullPageEditorState, FullPageEditorEffect> {
        val collabEditState = CollabEditState.Connected
        val publishButtonStatus = publishButtonStatusChecker.check(model.fullPageEditorModel.draftPage.title, collabEditState)

        return next(
            model.copy(
                fullPageEditorModel = model.fullPageEditorModel.copy(
                    publishButtonStatus = publishButtonStatus,
                    collabEditState = collabEditState
                ),
                banner = BannerState.Hidden
            )
        )
    }

    /**
     * Disables publishing directly, without asking the checker, and shows a banner that
     * handleCollabEditConnected hides again.
     */
    private fun handleCollabEditDisconnected(model: FullPageEditorState): Next<FullPageEditorState, FullPageEditorEffect> {
        return next(
            model.copy(
                fullPageEditorModel = model.fullPageEditorModel.copy(
                    publishButtonStatus = PublishButtonStatus.DISABLED,
                    collabEditState = CollabEditState.Disconnected
                ),
                banner = BannerState.Shown(UserMessage.FromResource(R.string.collab_edit_is_disconnected))
            )
        )
    }

    /**
     * Disables publishing but leaves the current banner as it is.
     */
    private fun handleCollabEditPermissionLost(model: FullPageEditorState): Next<FullPageEditorState, FullPageEditorEffect> {
        return next(
            model.copy(
                fullPageEditorModel = model.fullPageEditorModel.copy(
                    publishButtonStatus = PublishButtonStatus.DISABLED,
                    collabEditState = CollabEditState.PermissionLost
                )
            )
        )
    }

    /**
     * Maps each error event to state and effects. Recoverable errors return to UserInput, with a
     * snack bar when there is a message, and publish-related ones also report a failed publish
     * experience. Initialization errors move to InitializationFailedFullPageError, after which
     * handleClose closes without confirmation. Discard, delete and cancel failures still close the
     * editor, and subscription errors are only logged.
     */
    private fun handleError(
        model: FullPageEditorState,
        event: FullPageEditorEvent.Errors
    ): Next<FullPageEditorState, FullPageEditorEffect> =
        when (event) {
            is FullPageEditorEvent.Errors.HandledGlobally ->
                next(
                    model.copy(progress = FullPageEditorProgress.UserInput),
                    when (event.error) {
                        is ErrorDetails.NeedsUserMessage -> setOf<FullPageEditorEffect>(
                            FullPageEditorViewEffect.ShowSnackBar(
                                event.error.userMessage
                            )
                        )
                        else -> emptySet()
                    }
                )

            is FullPageEditorEvent.Errors.PagePublishError -> {
                // A snack bar is added only when the error carries a user message.
                // PagePublishExperienceFail is added in both cases and wraps the event's
                // throwable.
                next(
                    model.copy(progress = FullPageEditorProgress.UserInput),
                    when (event.error) {
                        is ErrorDetails.NeedsUserMessage -> setOf<FullPageEditorEffect>(
                            FullPageEditorViewEffect.ShowSnackBar(
                                event.error.userMessage
                            )
                        )
                        else -> emptySet()
                    } + FullPageEditorEffect.PagePublishExperienceEffect.PagePublishExperienceFail(
                        error = ErrorFromThrowable(
                            throwable = event.throwable,
                            description = "publish-page-failed"
                        )
                    )
                )
            }

            is FullPageEditorEvent.Errors.NeedsUserMessage ->
                next(
                    model.copy(progress = FullPageEditorProgress.UserInput),
                    mutableSetOf<FullPageEditorEffect>().apply {
                        // This event has no throwable, so one is created from the error's string
                        // form to report the failed publish experience.
                        if (event.fromPublish) {
                            add(
                                FullPageEditorEffect.PagePublishExperienceEffect.PagePublishExperienceFail(
                                    error = ErrorFromThrowable(
                                        throwable = Throwable(event.error.toString()),
                                        description = "publish-page-failed"
                                    )
                                )
                            )
                        }
                        // The snack bar is added for every NeedsUserMessage event, whether it came
                        // from publishing or not.
                        add(FullPageEditorViewEffect.ShowSnackBar(event.error))
                    }
                )

            is FullPageEditorEvent.Errors.UnrecoverableError -> next(model.copy(
                progress = FullPageEditorProgress.Error.GenericFullPageError
            ))

            is FullPageEditorEvent.Errors.InitializePageError -> {
                // The failure reported depends on which effect failed. Creating a new page fails
                // the create experience, and loading a published page fails the edit experience.
                // Any other effect, including ExistingUnpublishedPage and SavedPage, reports no
                // experience failure.
                val effects = when (event.effect) {
                    is FullPageEditorEffect.InitializePage.NewUnpublishedPage -> setOf<FullPageEditorEffect>(
                        FullPageEditorEffect.PageCreateExperienceEffect.PageCreateExperienceFail(
                            error = ErrorFromThrowable(
                                event.error,
                                "create-page-failed"
                            )
                        )
                    )
                    is FullPageEditorEffect.InitializePage.PublishedPage -> setOf<FullPageEditorEffect>(
                        FullPageEditorEffect.PageEditExperienceEffect.PageEditExperienceFail(
                            error = ErrorFromThrowable(
                                event.error,
                                "edit-page-failed"
                            )
                        )
                    )
                    else -> {
                        setOf()
                    }
                }
                next(
                    model.copy(
                        progress = FullPageEditorProgress.Error.InitializationFailedFullPageError
                    ), effects
                )
            }

            is FullPageEditorEvent.Errors.DiscardLocalChangesError,
            is FullPageEditorEvent.Errors.DeleteLocalAndRemoteDraftError,
            is FullPageEditorEvent.Errors.CancelDraftError -> {
                // The same pair as closeEffects, built inline. The editor closes even though the
                // discard, delete or cancel failed.
                dispatch(
                    setOf(
                        FullPageEditorViewEffect.StopCollabEditing,
                        FullPageEditorViewEffect.CloseEditor
                    )
                )
            }

            is FullPageEditorEvent.Errors.MediaItemFailedUpload -> {
                // A media upload failure only shows a snack bar. Progress and model are unchanged.
                dispatch(
                    setOf(
                        FullPageEditorViewEffect.ShowSnackBar(
                            UserMessage.FromResource(
                                R.string.error_media_upload
                            )
                        )
                    )
                )
            }
            is FullPageEditorEvent.Errors.PageVersionUpdatesError -> {
                // The error is logged through Sawyer under LOG_TAG and otherwise ignored, so the
                // current state and progress stay as they were.
                Sawyer.unsafe.wtf(LOG_TAG, event.error, "Cannot receive to PageVersionUpdates for this content")
                noChange()
            }
            is FullPageEditorEvent.Errors.PageLocationMovedError -> {
                Sawyer.unsafe.wtf(LOG_TAG, event.error, "Cannot receive to PageLocationMovdedUpdates for this content")
                noChange()
            }
            is FullPageEditorEvent.Errors.PageRestrictionUpdatesError -> {
                Sawyer.unsafe.wtf(LOG_TAG, event.error, "Cannot receive PageRestrictionUpdates for this content")
                noChange()
            }
        }

    /**
     * LOG_TAG tags the log calls made for subscription errors in handleError.
     */
    companion object {
        private const val LOG_TAG = "DefaultFullPageEditorUpdater"
    }
}
