/*
 * Supplies the single header row above the dev tool list. createView inflates the row, and
 * bindView only connects the export and clear buttons to the callbacks passed in. Those callbacks
 * are DevToolFragment's onExportAction and onClearAction.
 */
package com.atlassian.android.confluence.core.feature.account.devtool

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.SingleItemViewBindingAdapter
import com.atlassian.android.confluence.core.feature.account.databinding.RowDevtoolHeaderBinding

class DevToolsHeaderAdapter(
    lifecycleOwner: LifecycleOwner,
    private val onClearAction: () -> Unit,
    private val onExportAction: () -> Unit
) : SingleItemViewBindingAdapter<RowDevtoolHeaderBinding>(lifecycleOwner) {

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): RowDevtoolHeaderBinding =
        RowDevtoolHeaderBinding.inflate(layoutInflater, parent, false)

    override suspend fun bindView(binding: RowDevtoolHeaderBinding) {
        binding.exportButton.setOnClickListener { onExportAction() }
        binding.clearAllButton.setOnClickListener { onClearAction() }
    }
}
