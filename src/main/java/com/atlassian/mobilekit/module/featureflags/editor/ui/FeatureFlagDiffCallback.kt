package com.atlassian.mobilekit.module.featureflags.editor.ui

import androidx.recyclerview.widget.DiffUtil
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagData

/**
 * Rows are the same flag when their keys' identifiers match, and unchanged when their data are equal.
 */
internal val diffCallback = object : DiffUtil.ItemCallback<FeatureFlagData<*>>() {
    override fun areItemsTheSame(oldItem: FeatureFlagData<*>, newItem: FeatureFlagData<*>): Boolean =
        oldItem.key.identifier == newItem.key.identifier

    override fun areContentsTheSame(oldItem: FeatureFlagData<*>, newItem: FeatureFlagData<*>): Boolean =
        oldItem == newItem
}
