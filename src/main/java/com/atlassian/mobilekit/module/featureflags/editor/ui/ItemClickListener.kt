/*
 * Callbacks a flag row sends when the row itself or its evaluation-reason chip is tapped.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui

import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagData

interface ItemClickListener {
    fun onItemClicked(data: FeatureFlagData<*>)
    fun onEvaluationReasonClicked(data: FeatureFlagData<*>)
}
