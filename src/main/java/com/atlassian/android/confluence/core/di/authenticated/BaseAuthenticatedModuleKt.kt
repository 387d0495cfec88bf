/*
 * These are named string constants for header providers and a tracker; only EMAU_USER_TRACKER is
 * private to this file.
 */
package com.atlassian.android.confluence.core.di.authenticated

private const val EMAU_USER_TRACKER = "emauUserTracker"

const val APP_INFO_HEADERS_PROVIDER = "app_info_headers"

const val LOCALIZATION_HEADER_PROVIDER = "localization_header_provider"

const val AUTHENTICATED_APP_INFO_HEADERS_PROVIDER = "auth_app_info_headers"
