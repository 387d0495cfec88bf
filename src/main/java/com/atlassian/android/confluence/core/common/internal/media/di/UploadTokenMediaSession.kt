/*
 * Dagger qualifier that pairs the upload session loader with its auth handler.
 */
package com.atlassian.android.confluence.core.common.internal.media.di

import javax.inject.Qualifier

@Qualifier
annotation class UploadTokenMediaSession
