/*
 * Shows the three onboarding value-prop pages in a RecyclerView, each with a Lottie animation, a
 * title and a body. Each page is built from itemMap in a fixed order. When a page's view is
 * attached, a coroutine on its holder waits until selectedPage emits that page's position. It then
 * plays the animation, pads the time out to MINIMUM_ANIMATION_TIME and reports completion through
 * animationCompleteDispatcher. Detaching cancels that coroutine and rewinds the animation, so
 * attach and detach must stay paired.
 */
package com.atlassian.android.confluence.core.feature.onboarding.valueprop

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValueProp
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class ValuePropAdapter(
    private val selectedPage: Flow<Int>,
    private val animationCompleteDispatcher: (position: Int, valueProp: ValueProp) -> Unit
) : RecyclerView.Adapter<ValuePropItemViewHolder>() {

    /**
     * These values are purely for positional and iterative logic. therefore we can do a cast style mapping, to avoid duplicated logic
     */
    private val items = listOf(ValueProp.WORK, ValueProp.COMMENTS, ValueProp.UPDATES)
        .map { itemMap.getValue(it) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValuePropItemViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(com.atlassian.android.confluence.core.feature.onboarding.R.layout.item_value_prop, parent, false)
            .let(::ValuePropItemViewHolder).also {
                // On API level 25 and below, every newly created holder's animation view is
                // switched to software rendering.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                    it.containerView.findViewById<LottieAnimationView>(com.atlassian.android.confluence.core.feature.onboarding.R.id.animationView)
                        .setRenderMode(RenderMode.SOFTWARE)
                }
            }
    }

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: ValuePropItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    private suspend fun waitForPageSelected(position: Int) {
        // first suspends until an emitted value equals this position, skipping emissions for other
        // pages.
        selectedPage.first { it == position }
    }

    override fun onViewAttachedToWindow(holder: ValuePropItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.startAnimationScope()
        holder.launch {
            // The position is read once at attach time, and the same value is later passed to the
            // completion callback.
            val position = holder.adapterPosition
            waitForPageSelected(position)

            // If playback takes 4000 ms, the delay is 2000 ms, so the page lasts 6000 ms in total;
            // if playback exceeds 6000 ms, the delay is negative and returns immediately.
            holder.containerView.findViewById<LottieAnimationView>(com.atlassian.android.confluence.core.feature.onboarding.R.id.animationView)
                .playAnimationSuspending()
                .let { animationTime -> delay(MINIMUM_ANIMATION_TIME - animationTime) }

            animationCompleteDispatcher(position, valuePropForPosition(position))
        }
    }

    override fun onViewDetachedFromWindow(holder: ValuePropItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancelling stops a pending wait or playback so the callback does not fire for a view
        // that is no longer shown; resetting progress makes a reattached view start from the first
        // frame.
        holder.cancel()
        holder.containerView.findViewById<LottieAnimationView>(com.atlassian.android.confluence.core.feature.onboarding.R.id.animationView)
            .setProgress(0f)
    }

    fun valuePropForPosition(position: Int): ValueProp {
        // The position goes through positionForLoopingDelegate before items is indexed.
        return items[positionForLoopingDelegate(position)].type
    }
}
