/*
 * Holds the string keys for the share event's action name and attribute map.
 */
@file:JvmName("SuccessfulAtlassianShareEventKt")

package com.atlassian.android.confluence.core.feature.viewpage.share.analytics

const val SHARED = "shared"

const val ORIGIN_ID_GENERATED = "originIdGenerated"

const val IS_OBJECT_RESTRICTED = "isObjectRestricted"
