/*
 * Value holder whose single flag, allowSpaceChanges, is its only setting.
 */
package com.atlassian.android.confluence.core.feature.tree.di

data class SpaceListConfiguration(val allowSpaceChanges: Boolean)
