package com.atlassian.android.confluence.core.feature.home

/**
 * Attribute name is matched as an exact string, so its spelling must stay as is.
 */
private const val ATTRIBUTE_OVERRIDE = "windowSoftInputModeOverride"
