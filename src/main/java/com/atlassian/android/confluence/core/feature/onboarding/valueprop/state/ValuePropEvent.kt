/*
 * Events consumed by the value-prop updater. Carousel positions carried here are matched against
 * the state's recorded position before they are acted on.
 */
package com.atlassian.android.confluence.core.feature.onboarding.valueprop.state

sealed class ValuePropEvent {
    data class CarouselChanged(val toPosition: Int, val valueProp: ValueProp) : ValuePropEvent()

    data class AnimationCompleted(val position: Int, val valueProp: ValueProp) : ValuePropEvent()

    /**
     * This event only sets the auto-advance flag, and only when fromPosition equals the current
     * position.
     */
    data class AutoAdvanced(val fromPosition: Int) : ValuePropEvent()

    object NextPressed : ValuePropEvent()

    object BackPressed : ValuePropEvent()

    sealed class Errors : ValuePropEvent() {
        object HandledGlobally : Errors()

        data class Unknown(val error: Throwable) : Errors()
    }
}
