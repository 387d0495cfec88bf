/*
 * Holds the log tag; JvmName fixes the generated class name.
 */
@file:JvmName("DefaultProfileFetcherKt")

package com.atlassian.android.confluence.core.feature.profile.provider

const val TAG = "DefaultProfileFetcher"
