/*
 * Binds each FeatureFlagData to one row showing its description, key identifier, value and a
 * colored evaluation-reason chip, forwarding row taps and chip taps to the ItemClickListener given
 * to it. Lists arrive through submitList and are diffed with diffCallback before rows are rebound.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.featureflags.databinding.Fx3ItemFlagBinding
import com.atlassian.mobilekit.module.featureflags.editor.FeatureFlagData
import com.atlassian.mobilekit.module.featureflags.editor.toDisplayableString
import com.atlassian.mobilekit.module.featureflags.editor.ui.extensions.setChipBackgroundColorFrom

class FeatureFlagAdapter(
    private val listener: ItemClickListener
) : ListAdapter<FeatureFlagData<*>, FeatureFlagAdapter.FeatureFlagViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureFlagViewHolder {
        val binding = Fx3ItemFlagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeatureFlagViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: FeatureFlagViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    class FeatureFlagViewHolder(
        private val binding: Fx3ItemFlagBinding,
        val listener: ItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * An overwritten value, when present, replaces the evaluated value and its reason for the
         * text, chip color and chip tap; a null description falls back to a fixed message.
         * Listeners are set again on every bind, so a recycled row reports the item it now shows.
         */
        fun bindTo(data: FeatureFlagData<*>) = with(binding) {
            ffDescription.text = data.key.description ?: "Feature flag description not provided."
            ffKey.text = data.key.identifier
            ffValue.text = data.valueOverwritten?.value?.toString() ?: data.value.value.toString()
            val evaluationReason = data.valueOverwritten?.evaluationReason ?: data.value.evaluationReason
            ffReason.text = evaluationReason.toDisplayableString()
            ffReason.setOnClickListener {
                listener.onEvaluationReasonClicked(data)
            }

            ffReason.setChipBackgroundColorFrom(evaluationReason)
            itemView.setOnClickListener { listener.onItemClicked(data) }
        }
    }
}
