/*
 * Holds two flags saying whether editing and moving are enabled.
 */
package com.atlassian.android.confluence.core.feature.viewpage.navigation.ui

internal data class EditAndMoveState(
    val editEnabled: Boolean,
    val moveEnabled: Boolean
)
