package com.atlassian.mobilekit.module.featureflags.editor

import android.content.Context

/**
 * The editor of the flags of the client named [identifier] (see FeatureFlagClient.identifier).
 */
@Suppress("FunctionName")
fun FeatureFlagEditor(context: Context, identifier: String): FeatureFlagEditor =
    FeatureFlagEditorImpl(context, identifier)
