package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description

import java.util.concurrent.ArrayBlockingQueue
import kotlin.random.Random

/**
 * Refills with a fresh shuffle only once drained; an empty collection makes remove() throw.
 */
internal fun <T> ArrayBlockingQueue<T>.takeAndShuffleIfNeeded(
    collection: Collection<T>,
    random: Random
): T {
    if (size == 0) {
        addAll(
            collection
                .shuffled(random)
        )
    }

    return remove()
}
