/*
 * Names the experiences tracked around reactions. ReactNew and ReactExisting build track requests
 * that list ReactionMutation as a nested trigger. This ties each react experience to the mutation
 * that carries it out. ReactionMutation's own request records the mutation type in its start
 * attributes.
 */
package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.android.confluence.core.experience.NestedTriggers
import com.atlassian.android.confluence.core.experience.rx.ExperienceTrackRequest

internal sealed class ReactionExperiences {
    object ShowReactionDetails : ExperienceName {
        override val name = "show-reaction-details"
    }

    object ReactNew : ExperienceName {
        override val name = "react-new"

        fun request() = ExperienceTrackRequest(
            experienceName = this,
            nestedTriggers = NestedTriggers(setOf(ReactionMutation))
        )
    }

    object ReactExisting : ExperienceName {
        override val name = "react-existing"

        fun request() = ExperienceTrackRequest(
            experienceName = this,
            nestedTriggers = NestedTriggers(setOf(ReactionMutation))
        )
    }

    object LoadPageReactions : ExperienceName {
        override val name = "load-page-reactions"
    }

    object ReactionMutation : ExperienceName {
        override val name = "reaction-mutation"

        /**
         * The given mutationType is stored under the "mutationType" start attribute; any string is
         * accepted as given.
         */
        fun request(mutationType: String) = ExperienceTrackRequest(
            experienceName = ReactionMutation,
            startAttributes = mapOf(
                "mutationType" to mutationType
            )
        )
    }
}
