/*
 * Dagger qualifier that marks bindings for download-token media sessions.
 */
package com.atlassian.android.confluence.core.common.internal.media.di

import javax.inject.Qualifier

@Qualifier
annotation class DownloadTokenMediaSession
