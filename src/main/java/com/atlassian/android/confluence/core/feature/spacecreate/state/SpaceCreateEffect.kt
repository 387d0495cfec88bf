/*
 * Sealed root of all space-creation effects; CreateSpace carries the request to submit.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.state

import com.atlassian.android.confluence.core.feature.spacecreate.network.SpaceCreateRequest

sealed class SpaceCreateEffect {

    data class CreateSpace(val spaceCreateRequest: SpaceCreateRequest) : SpaceCreateEffect()
}
