/*
 * Drives the space-creation screen as a Mobius update function: each event becomes a new
 * SpaceCreateState and a set of effects, or noChange. The progress field gates the flow:
 * UserInput, then InProgress once a create request goes out, then Finished on success or on
 * navigating away. Creation results are ignored unless a request is InProgress, and failures
 * return to UserInput with any field errors. Name and key edits clear their errors and send a
 * one-time "filled" analytics effect. While shouldGenerateKey is set, the key is regenerated from
 * the name through the injected SpaceKeyGenerator.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.state

import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.feature.spacecreate.SpaceKeyGenerator
import com.atlassian.android.confluence.core.feature.spacecreate.analytics.toFailedEffect
import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateRequest
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateAnalyticsEffect.CreateClicked
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateAnalyticsEffect.KeyFilled
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateAnalyticsEffect.NameFilled
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateAnalyticsEffect.Success
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEffect.CreateSpace
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent.Errors
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent.Errors.HandledGlobally
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent.Errors.Validation
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent.KeyFocusLost
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent.KeyUpdated
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateEvent.NameUpdated
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateProgress.Finished
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateProgress.InProgress
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateProgress.UserInput
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateViewEffect.FocusKey
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateViewEffect.FocusName
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateViewEffect.HideKeyboard
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateViewEffect.KeyGenerated
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateViewEffect.NavigateBack
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateViewEffect.NavigateUp
import com.atlassian.android.confluence.core.feature.spacecreate.state.SpaceCreateViewEffect.SnackbarError
import com.spotify.mobius.Next
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange
import com.spotify.mobius.Update

class DefaultSpaceCreateUpdater(private val keyGenerator: SpaceKeyGenerator) : Update<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect> {

    /**
     * Back and up finish the screen from any progress, even mid-request, so a later SpaceCreated
     * or Errors event then fails the InProgress checks below and is dropped.
     */
    override fun update(model: SpaceCreateState, event: SpaceCreateEvent): Next<SpaceCreateState, SpaceCreateEffect> = when (event) {
        is SpaceCreateEvent.BackPressed -> next(
            model.copy(progress = Finished),
            setOf(NavigateBack, HideKeyboard)
        )

        is SpaceCreateEvent.UpPressed -> next(
            model.copy(progress = Finished),
            setOf(NavigateUp, HideKeyboard)
        )

        is SpaceCreateEvent.CreatePressed -> createSpace(model, event.spaceCreateRequest)
        is SpaceCreateEvent.DoneAction -> createSpace(model, event.spaceCreateRequest)

        SpaceCreateEvent.SpaceCreated -> spaceCreationFinished(model)
        is Errors -> spaceCreationFailed(model, event)

        is NameUpdated -> nameUpdated(model, event)
        is KeyUpdated -> keyUpdated(model, event)
        is KeyFocusLost -> keyFocusLost(model, event)
    }

    /**
     * The button and the keyboard done action both land here; only UserInput proceeds, so pressing
     * again while a request runs or after finishing gives noChange and no second CreateSpace
     * effect.
     */
    private fun createSpace(model: SpaceCreateState, request: SpaceCreateRequest): Next<SpaceCreateState, SpaceCreateEffect> =
        if (model.progress is UserInput) next(
            model.copy(progress = SpaceCreateProgress.InProgress),
            setOf(CreateSpace(request), HideKeyboard, CreateClicked)
        ) else Next.noChange()

    /**
     * Success counts only while a request is in flight; after back or up was pressed the event
     * changes nothing.
     */
    private fun spaceCreationFinished(model: SpaceCreateState): Next<SpaceCreateState, SpaceCreateEffect> =
        if (model.progress is InProgress) next(
            model.copy(progress = Finished),
            setOf(NavigateBack, Success)
        ) else noChange()

    private fun spaceCreationFailed(model: SpaceCreateState, event: Errors): Next<SpaceCreateState, SpaceCreateEffect> =
        if (model.progress is InProgress) {
            // The failure analytics effect is built once and sent for both error kinds.
            val failedEffect = event.toFailedEffect()
            // Validation returns to input with both field errors stored and focus moved to a
            // failing field; globally handled errors reset to an error-free UserInput and add a
            // snackbar only when the details carry a user message.
            when (event) {
                is Validation -> next(
                    model.copy(progress = UserInput(keyError = event.keyError, nameError = event.nameError)),
                    event.focusOnErrorEffect() + failedEffect
                )
                is HandledGlobally -> next(
                    model.copy(progress = UserInput()),
                    when (val error = event.error) {
                        is ErrorDetails.NeedsUserMessage -> setOf(SnackbarError(error.userMessage), failedEffect)
                        else -> setOf(failedEffect)
                    }
                )
            }
        } else noChange()

    /**
     * Generation restarts only when the key is left empty with no outstanding key error; setting
     * shouldGenerateKey makes later name edits keep regenerating the key from the name.
     */
    private fun keyFocusLost(model: SpaceCreateState, event: KeyFocusLost): Next<SpaceCreateState, SpaceCreateEffect> =
        if (model.progress is UserInput && model.progress.keyError == null && event.key.isEmpty())
            next(model.copy(shouldGenerateKey = true), setOf(KeyGenerated(keyGenerator.generateFrom(event.name))))
        else
            noChange()

    private fun keyUpdated(model: SpaceCreateState, event: KeyUpdated): Next<SpaceCreateState, SpaceCreateEffect> {
        val effects = mutableSetOf<SpaceCreateEffect>()

        // The key error is cleared in any progress state, but the remaining steps run only in
        // UserInput; otherwise the result is just the cleared copy.
        val cleared = model.clearKeyError()
        val result = cleared
            .takeIf { model.progress is UserInput }
            ?.copy(shouldGenerateKey = false)
            ?.let {
                // Typing a key turns auto-generation off; KeyFilled is sent only on the first
                // non-empty key, so typing "A" then "AB" logs it once because hasEnteredKey is
                // already true the second time.
                when {
                    event.key.isNotEmpty() && !model.hasEnteredKey -> it.copy(hasEnteredKey = true).also { effects += KeyFilled }
                    else -> it
                }
            } ?: cleared

        // When the cleared copy equals the input and no effect was added, noChange is returned
        // instead of an empty next.
        return if (result != model || effects.isNotEmpty()) next(result, effects) else noChange()
    }

    private fun nameUpdated(model: SpaceCreateState, event: NameUpdated): Next<SpaceCreateState, SpaceCreateEffect> {
        val effects = mutableSetOf<SpaceCreateEffect>()

        val cleared = model.clearNameError()
        val result = cleared
            .takeIf { model.progress is UserInput }
            ?.let {
                when {
                    // While generation is on, a key is built from the new name; if it equals the
                    // key already in the event nothing is emitted, otherwise the key error is
                    // cleared too and KeyGenerated carries the new key.
                    model.shouldGenerateKey -> keyGenerator.generateFrom(event.name).let { key ->
                        when (key) {
                            event.key -> it
                            else -> it.clearKeyError().also { effects += KeyGenerated(key) }
                        }
                    }
                    else -> it
                }
            }
            ?.let {
                when {
                    // NameFilled follows the same once-only rule as KeyFilled, keyed on
                    // hasEnteredName.
                    event.name.isNotEmpty() && !model.hasEnteredName -> it.copy(hasEnteredName = true).also { effects += NameFilled }
                    else -> it
                }
            } ?: cleared

        return if (result != model || effects.isNotEmpty()) next(result, effects) else noChange()
    }

    // Name errors take focus before key errors.
    private fun Validation.focusOnErrorEffect(): Set<SpaceCreateViewEffect> = when {
        // At most one focus effect is returned; with neither error set the set is empty and only
        // the failure effect goes out.
        nameError != null -> setOf(FocusName)
        keyError != null -> setOf(FocusKey)
        else -> emptySet()
    }
}
