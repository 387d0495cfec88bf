/*
 * Starts the ShowReactionDetails experience, then submits a navigation to the details container.
 * The arguments are built from the object ARI, the container ARI and the selected emoji, and the
 * screen uses bottom slide animations.
 */
package com.atlassian.android.confluence.core.feature.viewpage.reactions

import androidx.navigation.NavOptions
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.arch.navigation.QueuedAndroidNavController
import com.atlassian.android.confluence.core.experience.ExperienceTracker
import com.atlassian.android.confluence.core.feature.reactions.ReactionExperiences
import com.atlassian.android.confluence.core.feature.reactions.ReactionsDetailOpener
import com.atlassian.android.confluence.core.feature.reactions.details.ConnieReactionDetailsDialogFragment
import com.atlassian.mobilekit.ari.Ari

/**
 * Allows for the opening of the reactions detail screen
 */
class ViewPageReactionsDetailOpener(
    private val androidNav: QueuedAndroidNavController,
    private val experienceTracker: ExperienceTracker
) : ReactionsDetailOpener {

    override fun openReactionsDetail(
        objectAri: Ari,
        containerAri: Ari,
        selectedEmoji: String
    ) {
        // Started before the navigation is submitted, so the tracked experience also covers the
        // navigation request.
        experienceTracker.start(ReactionExperiences.ShowReactionDetails)

        androidNav.submit {
            it.navigate(
                R.id.reaction_detail_container,
                ConnieReactionDetailsDialogFragment.buildArgs(
                    objectAri,
                    containerAri,
                    selectedEmoji
                ),
                navOptions()
            )
        }
    }

    /**
     * Enter slides in from the bottom, and both exit and pop-exit slide out to the bottom.
     * Pop-enter uses the default navigation animator.
     */
    private fun navOptions(): NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_bottom)
        .setExitAnim(R.anim.slide_out_bottom)
        .setPopEnterAnim(R.animator.nav_default_pop_enter_anim)
        .setPopExitAnim(R.anim.slide_out_bottom)
        .build()
}
