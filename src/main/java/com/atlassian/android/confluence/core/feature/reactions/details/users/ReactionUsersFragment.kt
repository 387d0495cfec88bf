/*
 * Shows the users who reacted with one emoji, loaded from the reaction details service, and
 * switches among loading, list, empty and error views. onViewCreated attaches a header-plus-users
 * adapter and starts loadAsync, which cancels any earlier job and collects the service's flow for
 * the selected emoji. Each emitted response picks a view state and reports success or failure to
 * the experience tracker. showLoading stamps a start time that the error path reads to keep the
 * spinner up for a minimum time, and the error view's retry starts a new load with a refresh.
 */
package com.atlassian.android.confluence.core.feature.reactions.details.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.ConcatAdapter
import com.atlassian.android.confluence.core.common.error.ErrorFromDescription
import com.atlassian.android.confluence.core.common.error.ErrorFromThrowable
import com.atlassian.android.confluence.core.common.ui.base.BaseViewBindingFragment
import com.atlassian.android.confluence.core.common.ui.profile.ProfileCardLoader
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.reactions.R
import com.atlassian.android.confluence.core.feature.reactions.ReactionDetailsAnalytics
import com.atlassian.android.confluence.core.feature.reactions.ReactionExperiences
import com.atlassian.android.confluence.core.feature.reactions.databinding.FragmentUsersListBinding
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetails
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionDetailsService
import com.atlassian.android.confluence.core.feature.reactions.details.ReactionResponse
import com.atlassian.android.confluence.core.feature.reactions.details.di.ReactionDetailsQualifier
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ReactionUsersFragment(
    private val reactionDetailsService: ReactionDetailsService,
    @ReactionDetailsQualifier private val detailsExceptionHandler: CoroutineExceptionHandler,
    private val profileCardLoader: ProfileCardLoader,
    private val analytics: ReactionDetailsAnalytics,
    private val experienceTracker: ExperienceTracker
) : BaseViewBindingFragment<FragmentUsersListBinding>() {

    /**
     * Holds the running load so that a new load, such as a retry, cancels the previous collector
     * before starting another.
     */
    var loadJob: Job? = null
    /**
     * Set by showLoading. delayErrorIfNeeded measures the elapsed load time from this value.
     */
    var loadStartTimeMillis = 0L

    /**
     * Read on first use from the "selectedEmoji" argument. It throws if the arguments or that key
     * are missing.
     */
    private val emojiId: String by lazy { requireArguments().getString("selectedEmoji")!! }

    private val headerAdapter = EmojiNameHeader(this)
    /**
     * A user click logs analytics with the emoji and account id, then opens that account's profile
     * card over the hosting activity.
     */
    private val listAdapter = ReactionDetailsAdapter {
        analytics.reactionDetailsPersonClicked(emojiId, it.accountId)
        profileCardLoader.showCard(it.accountId, requireActivity())
    }

    /**
     * The emoji name header comes first, followed by the user rows.
     */
    private val adapter = ConcatAdapter(headerAdapter, listAdapter)

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) = FragmentUsersListBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        loadAsync()
    }

    private fun loadAsync(refresh: Boolean = false) {
        showLoading()
        loadJob?.cancel()
        // The job runs in the view lifecycle scope, so it ends when the view is destroyed. The
        // handler receives uncaught failures from refresh or the flow.
        loadJob = viewLifecycleOwner.lifecycleScope.launch(detailsExceptionHandler) {
            // On retry, refresh runs at once. Collection inside whenStarted only runs while the
            // view lifecycle is at least started.
            if (refresh) reactionDetailsService.refresh(emojiId)
            whenStarted {
                loadReactions()
            }
        }
    }

    private suspend fun loadReactions() {
        reactionDetailsService
            .observe(emojiId)
            .collect { response ->

                when {
                    response is ReactionResponse.Data && response.data.users.isNotEmpty() -> showData(response.data)
                    response is ReactionResponse.Data && response.fromCache -> reactionDetailsService.refresh(emojiId)
                    response is ReactionResponse.Data -> showEmptyState()
                    response is ReactionResponse.Error -> {
                        experienceTracker.fail(
                            ReactionExperiences.ShowReactionDetails,
                            ErrorFromThrowable(response.error, "ReactionResponse.Error")
                        )
                        showErrorState()
                    }
                    response == ReactionResponse.EmojiNotFound -> {
                        experienceTracker.fail(
                            ReactionExperiences.ShowReactionDetails,
                            ErrorFromDescription("EmojiNotFound")
                        )
                        showErrorState()
                    }
                }
            }
    }

    private fun showLoading() = with(binding) {
        loadingPb.isVisible = true
        recyclerView.isVisible = false
        errorV.isVisible = false
        // The time is stamped on every load, retries included, so each load restarts the
        // minimum-display clock.
        loadStartTimeMillis = System.currentTimeMillis()
    }

    private fun showEmptyState() {
        // An empty result still counts as a successful display of reaction details.
        experienceTracker.success(ReactionExperiences.ShowReactionDetails)
        with(binding) {
            loadingPb.isVisible = false
            recyclerView.isVisible = false
            errorV.isVisible = true
        }
    }

    private suspend fun showErrorState() {
        delayErrorIfNeeded()

        with(binding) {
            loadingPb.isVisible = false
            recyclerView.isVisible = false
            errorV.isVisible = true

            errorV.bind(
                image = R.drawable.ic_something_went_wrong_full_screen_error,
                heading = R.string.general_error_heading,
                body = R.string.general_error_body,
                buttonText = R.string.retry
            ) {
                // Retry forces a refresh so that it does not simply re-read the same failed data.
                loadAsync(refresh = true)
            }
        }
    }

    /**
     * Makes sure the loading indicator is shown for a minimum amount of time
     * before an error is shown.
     */
    private suspend fun delayErrorIfNeeded() {
        // For example, an error at 200 ms gives a delay of 550 ms. An error at 900 ms gives -150,
        // and delay returns immediately for non-positive values.
        val delayMillis = MINIMUM_LOAD_MILLIS - (System.currentTimeMillis() - loadStartTimeMillis)
        delay(delayMillis)
    }

    private fun showData(data: ReactionDetails) {
        experienceTracker.success(ReactionExperiences.ShowReactionDetails)
        headerAdapter.emojiName = data.emojiName
        listAdapter.users = data.users
        with(binding) {
            loadingPb.isVisible = false
            recyclerView.isVisible = true
            errorV.isVisible = false
        }
    }

    companion object {
        /**
         * The minimum time, in milliseconds, that the loading indicator stays visible before an
         * error replaces it.
         */
        private const val MINIMUM_LOAD_MILLIS = 750
    }
}
