/*
 * Gives short names to the Mobius update and next types used for space creation.
 */
@file:JvmName("TypealiasesKt")

package com.atlassian.android.confluence.core.feature.spacecreate.state

import com.spotify.mobius.Next
import com.spotify.mobius.Update

/**
 * Maps the current model and an incoming event to a SpaceCreateNext.
 */
typealias SpaceCreateUpdate = Update<SpaceCreateModel, SpaceCreateEvent, SpaceCreateEffect>

typealias SpaceCreateNext = Next<SpaceCreateModel, SpaceCreateEffect>
