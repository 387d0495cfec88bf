/*
 * View holders for the three developer-menu row kinds, each filling its generated view binding
 * from one DevMenuItem subtype. Because holders are recycled, every bind resets visibility and
 * listeners rather than relying on state left by a previous row.
 */
package com.atlassian.android.confluence.core.feature.account.devtool

import android.transition.TransitionManager
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.atlassian.android.confluence.core.feature.account.databinding.RowHeaderBinding
import com.atlassian.android.confluence.core.feature.account.databinding.RowRestorableToggleBinding
import com.atlassian.android.confluence.core.feature.account.databinding.RowValueBinding

internal sealed class MenuViewHolder<ROW : DevMenuItem, BINDING : ViewBinding>(protected val binding: BINDING) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(row: ROW)

    class HeaderViewHolder(binding: RowHeaderBinding) : MenuViewHolder<DevMenuItem.Header, RowHeaderBinding>(binding) {
        override fun bind(row: DevMenuItem.Header) {
            binding.headerText.text = row.name
            // Copied into a local so the null check smart-casts it before it is invoked.
            val action = row.action
            if (action != null) {
                binding.actionButton.visibility = VISIBLE
                binding.actionButton.text = row.actionName
                binding.actionButton.setOnClickListener { action() }
            } else {
                // Must be reset explicitly, because a recycled holder may have shown a button for
                // a different header.
                binding.actionButton.visibility = GONE
            }
        }
    }

    class ToggleViewHolder(binding: RowValueBinding) : MenuViewHolder<DevMenuItem.Value, RowValueBinding>(binding) {
        override fun bind(row: DevMenuItem.Value) {
            binding.name.text = row.name
            binding.value.text = row.value
        }
    }


    class RestorableViewHolder(binding: RowRestorableToggleBinding) :
        MenuViewHolder<DevMenuItem.RestorableToggle, RowRestorableToggleBinding>(binding) {
        override fun bind(row: DevMenuItem.RestorableToggle) {
            binding.nameTextView.text = row.name
            binding.originalValue.text = row.originalState.toString()

            binding.toggle.apply {
                // Removing the old listener first stops the programmatic isChecked change from
                // firing a listener left by the row this holder showed before.
                setOnCheckedChangeListener(null)
                isChecked = row.state
                setOnCheckedChangeListener { _, newState ->
                    TransitionManager.beginDelayedTransition(binding.root)
                    row.onToggle(newState)
                }
            }
            binding.restoreButton.setOnClickListener {
                TransitionManager.beginDelayedTransition(binding.root)
                row.onRestore()
            }
            // With originalState false and state true the restore group is shown; once the two
            // match again it is hidden.
            binding.restoreGroup.visibility = if (row.state != row.originalState) VISIBLE else GONE
        }
    }
}
