/*
 * Helpers for the Mobius update step: building a Next with one effect, and finding or replacing
 * spaces in a set by spaceKey.
 */
package com.atlassian.android.confluence.core.feature.onboarding.suggestedspaces.state

import com.spotify.mobius.Next

internal fun <M, F> next(model: M, effect: F): Next<M, F> =
    Next.next<M, F>(model, setOf(effect))

// Throws NoSuchElementException when no space with the same key is present
internal fun Set<SuggestedSpace>.replaceExistingSpaceWith(space: SuggestedSpace): Set<SuggestedSpace> =
  toMutableSet()
    .also { it.remove(first { suggestedSpace -> suggestedSpace.spaceKey == space.spaceKey }) }
    .apply { add(space) }

/**
 * Compares only spaceKey, so a changed copy of a space still counts as present.
 */
internal fun Set<SuggestedSpace>.containsSpace(space: SuggestedSpace) =
  any { it.spaceKey == space.spaceKey }
