/*
 * Reduces the onboarding value-prop carousel's state and events to the next state plus view and
 * analytics effects, as a Mobius update function. Carousel changes record the shown value prop and
 * position. Animation and auto-advance events act only when their position matches the recorded
 * one, so stale events from earlier pages are dropped. An auto-advance sets a flag that the next
 * carousel change reports to analytics and then clears.
 */
package com.atlassian.android.confluence.core.feature.onboarding.valueprop.state

import com.atlassian.android.confluence.core.feature.onboarding.R
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropAnalyticsEffect
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropEffect
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropViewEffect
import com.spotify.mobius.Next
import com.spotify.mobius.Next.next
import com.spotify.mobius.Next.noChange
import com.spotify.mobius.Update

class DefaultValuePropUpdater : Update<ValuePropState, ValuePropEvent, ValuePropEffect> {
    override fun update(
        model: ValuePropState,
        event: ValuePropEvent
    ): Next<ValuePropState, ValuePropEffect> = when (event) {
        is ValuePropEvent.CarouselChanged -> carouselChanged(event, model)

        is ValuePropEvent.AnimationCompleted -> animationCompleted(model, event)

        is ValuePropEvent.AutoAdvanced -> autoAdvanced(model, event)

        // The state is kept unchanged, and navigation and the click analytics are emitted together
        // as one effect set.
        ValuePropEvent.NextPressed ->
            next(
                model,
                setOf(
                    ValuePropViewEffect.NavigateNext,
                    ValuePropAnalyticsEffect.NextClicked
                )
            )

        ValuePropEvent.BackPressed -> next(model, setOf(ValuePropViewEffect.NavigateBack))

        // Produces neither a new state nor any effect.
        ValuePropEvent.Errors.HandledGlobally -> noChange()

        is ValuePropEvent.Errors.Unknown ->
            next(
                model,
                setOf(ValuePropViewEffect.SnackbarError(R.string.error_unexpected))
            )
    }

    private fun carouselChanged(
        event: ValuePropEvent.CarouselChanged,
        model: ValuePropState
    ): Next<ValuePropState, ValuePropEffect> {
        // The constructor leaves autoAdvanced at false, so the flag resets on every page change.
        // The analytics effect reads the old model's flag instead. For example, AutoAdvanced(0)
        // followed by CarouselChanged(1, COMMENTS) reports COMMENTS as auto-advanced, and the
        // state becomes position 1 with the flag false.
        return next(
            ValuePropState(event.valueProp, event.toPosition),
            setOf(ValuePropAnalyticsEffect.ValuePropShown(event.valueProp, model.autoAdvanced))
        )
    }

    private fun animationCompleted(
        model: ValuePropState,
        event: ValuePropEvent.AnimationCompleted
    ): Next<ValuePropState, ValuePropEffect> {
        val eventPosition = event.position
        val modelPosition = model.position

        return when {
            // A null position means no carousel change has been recorded yet. With the model at
            // position 2, AnimationCompleted(2, ...) emits AdvanceCarousel(2), while
            // AnimationCompleted(1, ...) does nothing.
            modelPosition != null && eventPosition == modelPosition ->
                next(model, setOf(ValuePropViewEffect.AdvanceCarousel(modelPosition)))
            else -> noChange()
        }
    }

    private fun autoAdvanced(
        model: ValuePropState,
        event: ValuePropEvent.AutoAdvanced
    ): Next<ValuePropState, ValuePropEffect> {
        val eventPosition = event.fromPosition
        val modelPosition = model.position

        return when {
            // The carousel is no longer at the position the auto-advance started from
            modelPosition == null || eventPosition != modelPosition -> noChange()
            else -> next(model.copy(autoAdvanced = true))
        }
    }
}
