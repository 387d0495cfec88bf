@file:JvmName("SuccessfulAtlassianShareEventKt")

package com.atlassian.android.confluence.core.feature.viewpage.share.analytics

const val SHARED = "shared"
