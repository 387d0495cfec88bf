/*
 * Sealed set of space creation outcomes: the created Space, a space that already exists, or any
 * other failure carrying its cause.
 */
package com.atlassian.android.confluence.core.feature.spacecreate.provider

import com.atlassian.android.confluence.core.common.internal.model.Space

sealed class SpaceCreateResult {
    data class Success(val space: Space) : SpaceCreateResult()
    object SpaceAlreadyExists : SpaceCreateResult()
    data class UnknownError(val throwable: Throwable) : SpaceCreateResult()
}
