/*
 * Runs an onboarding carousel of value props through a Mobius loop, so the update logic decides
 * what happens and this fragment only sends events and carries out view effects. Button taps, back
 * presses, settled pages and finished Lottie animations go in as events. Auto-advance, navigation
 * and snackbar effects come back through handleViewEffect. The pager, adapter and indicator are
 * set up in onViewStateRestored, which runs after onViewCreated has wired the button and back
 * handling. All coroutines run in the view lifecycle scope, so they are cancelled together with
 * the view.
 */
package com.atlassian.android.confluence.core.feature.onboarding.valueprop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.atlassian.android.confluence.core.common.message.MessageDelegate
import com.atlassian.android.confluence.core.common.message.app.SnackbarMessage
import com.atlassian.android.confluence.core.common.message.lifecycle.attachMessageDelegate
import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.core.feature.onboarding.OnBoardingNavigationController
import com.atlassian.android.confluence.core.feature.onboarding.R
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropAnalyticsEffect
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropEffect
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.effect.ValuePropViewEffect
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValuePropEvent
import com.atlassian.android.confluence.core.feature.onboarding.valueprop.state.ValuePropState
import com.atlassian.android.confluence.mobius.MobiusBaseFragment
import com.spotify.mobius.First
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.functions.Function
import kotlinx.android.synthetic.main.fragment_value_prop.view.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.ldralighieri.corbind.viewpager2.pageScrollStateChanges

/**
 * How long a blocked auto-advance waits before it tries again.
 */
private const val ADVANCE_RETRY_MILLIS = 2000L

/**
 * The pager can be disabled for the following reasons:
 * 1. User is currently scrolling the pages
 * 2. Programatic scroll to a page is occurring
 *
 * In case the pager is disabled when we would like to advance the page, then we need to retry
 * For reference: [PageChangeCallback.onPageScrollStateChanged]
 */
private fun ViewPager2.pageSelectedFlow(): Flow<Int> =
    pageScrollStateChanges()
        .flatMapConcat { pageState ->
            if (pageState == ViewPager2.SCROLL_STATE_IDLE) {
                // Only the idle state emits, so a swipe produces one value after it settles rather
                // than one for each drag or settle step.
                flowOf(currentItem)
            } else {
                // Dragging and settling states are dropped so that pages that are only passed
                // through are never reported.
                emptyFlow()
            }
        }
        .onStart { emit(currentItem) }
        .conflate()

/**
 * The initial function keeps the given model and queues the Shown analytics effect once when the
 * loop starts. It ignores its second argument.
 */
class ValuePropFragment(
    private val messageDelegate: MessageDelegate,
    private val onBoardingNavigationController: OnBoardingNavigationController,
    loopBuilder: Function<Consumer<ValuePropViewEffect>, MobiusLoop.Factory<ValuePropState, ValuePropEvent, ValuePropEffect>>
) : MobiusBaseFragment<ValuePropState, ValuePropEvent, ValuePropEffect, ValuePropViewEffect>(
    loopBuilder,
    { model, _ -> First.first(model, setOf(ValuePropAnalyticsEffect.Shown)) }
) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_value_prop, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tap only dispatches an event, and the update decides whether this becomes
        // NavigateNext.
        requireView().nextButton.setOnClickListener { dispatchEvent(ValuePropEvent.NextPressed) }

        attachMessageDelegate(messageDelegate)

        // Registering with the view lifecycle owner ties the callback to the view's lifecycle. Back is
        // always consumed here and only leaves the screen through the NavigateBack effect.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            dispatchEvent(ValuePropEvent.BackPressed)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Each call builds a new flow, so the adapter and observePageChanges each collect their
        // own copy.
        val pageSelectedFlow = requireView().viewPager.pageSelectedFlow()

        val delegateAdapter = ValuePropAdapter(
            selectedPage = pageSelectedFlow,
            animationCompleteDispatcher = { position, valueProp -> dispatchEvent(ValuePropEvent.AnimationCompleted(position, valueProp)) }
        )
        // The pager gets the looping wrapper, not delegateAdapter itself.
        val loopingAdapter = requireView()
            .viewPager
            .setupLoopingAdapter(delegateAdapter)

        // The indicator is bound through the looping adapter so that it follows the wrapped pages.
        requireView().pageIndicator
            .setViewPager2ForLoopingAdapter(requireView().viewPager, loopingAdapter)

        observePageChanges(delegateAdapter)
    }

    private fun observePageChanges(delegateAdapter: ValuePropAdapter) {
        // Each settled page, plus the page on collection start, is sent as CarouselChanged, using
        // the pager's current item at that moment.
        requireView().viewPager.pageSelectedFlow()
            .onEach {
                val valueProp = delegateAdapter.valuePropForPosition(requireView().viewPager.currentItem)
                dispatchEvent(ValuePropEvent.CarouselChanged(requireView().viewPager.currentItem, valueProp))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // Example: with currentPosition 3 and an idle pager, the pager smooth-scrolls to 4 and
    // AutoAdvanced(3) is sent. If the pager is busy, it waits 2000 ms and checks again.
    private fun advanceCarousel(currentPosition: Int): Job =
        viewLifecycleOwner.lifecycleScope.launch {

            val tryAdvance = {
                if (requireView().viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                    requireView().viewPager.setCurrentItem(requireView().viewPager.currentItem + 1, true)
                    dispatchEvent(ValuePropEvent.AutoAdvanced(currentPosition))
                    true
                } else {
                    false
                }
            }

            // If the user has already left currentPosition, the loop exits without advancing, so a
            // late effect never skips a page.
            while (requireView().viewPager.currentItem == currentPosition) {
                if (tryAdvance()) {
                    break
                }

                delay(ADVANCE_RETRY_MILLIS)
            }
        }

    override fun render(model: ValuePropState) {
        /* no-op */
    }

    // Every loop starts from a fresh state, and savedInstanceState is not read.
    override fun startModel(savedInstanceState: Bundle?): ValuePropState = ValuePropState()

    // exhaustive() makes the when an expression, so the compiler requires a branch for every
    // ValuePropViewEffect case.
    override fun handleViewEffect(viewEffect: ValuePropViewEffect) {
        when (viewEffect) {
            is ValuePropViewEffect.AdvanceCarousel -> advanceCarousel(viewEffect.currentPosition)
            ValuePropViewEffect.NavigateNext -> onBoardingNavigationController.onValuePropFinished(findNavController())
            ValuePropViewEffect.NavigateBack -> onBoardingNavigationController.onValuePropBack(findNavController())
            is ValuePropViewEffect.SnackbarError -> messageDelegate.addToDisplayQueue(SnackbarMessage(viewEffect.message))
        }.exhaustive()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
