package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

/**
 * Tag sent with errors reported from this handler.
 */
private const val TAG = "InitializeDraftEffectHandler"
