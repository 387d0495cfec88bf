package com.atlassian.android.confluence.core.feature.spacecreate.state

/**
 * Fixes the model and effect types so update code can return Next without generics.
 */
typealias Next = com.spotify.mobius.Next<SpaceCreateState, SpaceCreateEffect>
