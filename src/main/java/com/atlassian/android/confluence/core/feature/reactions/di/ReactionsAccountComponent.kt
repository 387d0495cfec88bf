package com.atlassian.android.confluence.core.feature.reactions.di

/**
 * Marker interface for the Reactions account-level dependencies.
 */
interface ReactionsAccountComponent
