/*
 * Picks a description by drawing makers from a queue that is refilled with a freshly shuffled copy
 * of all makers whenever it empties, so each maker comes up once per round. The queue persists
 * across calls. One call makes up to twice the maker count plus one draws and returns
 * NoDescription if every draw gives null.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.description

import com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state.Description

import java.util.concurrent.ArrayBlockingQueue

import kotlin.random.Random

internal class RandomDescriptionChooser constructor(
    private val descriptionMakers: Collection<(DescriptionInfo) -> Description?>,
    private val random: Random
) : DescriptionChooser {

    internal constructor(
        descriptionMakers: Map<Class<out Description>, (DescriptionInfo) -> Description?>,
        randomMaker: () -> Random,
    ) : this(descriptionMakers.values, randomMaker())

    /**
     * The capacity equals the maker count, so a full refill fits exactly.
     */
    val descriptions = ArrayBlockingQueue<(DescriptionInfo) -> Description?>(descriptionMakers.size)

    // Tries makers drawn from the shuffled queue until one yields a description
    override fun nextDescriptionFor(info: DescriptionInfo) = (0..descriptionMakers.size * 2)
        .asSequence()
        .map { descriptions.takeAndShuffleIfNeeded(descriptionMakers, random).invoke(info) }
        .filterNotNull()
        .firstOrNull() ?: Description.NoDescription

}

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

    // If the source collection is empty, the refill adds nothing and remove throws
    // NoSuchElementException.
    return remove()
}
