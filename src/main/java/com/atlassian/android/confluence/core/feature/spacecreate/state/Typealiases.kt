/*
 * Fixes the Mobius Next and Update generics to the space-create state, event and effect types, so
 * update code can name them briefly.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.state

import com.spotify.mobius.Next
import com.spotify.mobius.Update

typealias Next = com.spotify.mobius.Next<SpaceCreateState, SpaceCreateEffect>

typealias SpaceCreateUpdate = Update<SpaceCreateState, SpaceCreateEvent, SpaceCreateEffect>

typealias SpaceCreateNext = Next<SpaceCreateState, SpaceCreateEffect>
