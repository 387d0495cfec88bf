/*
 * Dagger qualifier kept internal, so only this Kotlin module can apply it.
 */
package com.atlassian.android.confluence.core.common.internal.media.di

import javax.inject.Qualifier

@Qualifier
internal annotation class MediaSessionStore
