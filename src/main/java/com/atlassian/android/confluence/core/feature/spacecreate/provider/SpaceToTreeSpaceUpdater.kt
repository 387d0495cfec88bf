/*
 * Contract for updating the space tree from a single Space.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.provider

import com.atlassian.android.confluence.core.common.internal.model.Space

interface SpaceToTreeSpaceUpdater {

    fun updateFrom(space: Space)
}
