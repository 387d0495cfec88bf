/*
 * Adapter whose list holds one row or none, with the row bound by a suspending call on the main
 * thread. Each bind gets its own row scope, a child of a supervisor job that exists only while the
 * adapter is attached to a RecyclerView and is itself a child of the lifecycle owner's scope.
 * Rebinding or recycling the holder cancels its previous scope, and detaching or the owner's scope
 * ending cancels the row.
 */
package com.atlassian.android.confluence.core.common.ui.base.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class SingleItemViewBindingAdapter<BINDING : ViewBinding>(private val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<SingleItemViewBindingAdapter.SingleItemViewHolder<BINDING>>() {

    protected abstract fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): BINDING
    protected abstract suspend fun bindView(binding: BINDING)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SingleItemViewHolder(createView(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: SingleItemViewHolder<BINDING>, position: Int) {
        // Cancels any bind still running from an earlier bind of this holder before a new one
        // starts.
        resetHolderScope(holder)
        // Careful not to launch in a scope that's not managed
        attachedToRecyclerJob?.let { job ->
            val scope = CoroutineScope(Job(job) + Dispatchers.Main.immediate)
            holder.rowScope = scope
            scope.launch { bindView(holder.binding) }
        }
    }

    private var attachedToRecyclerJob: Job? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (attachedToRecyclerJob != null) {
            crashDuringDev(IllegalStateException("Expected null attachedToRecyclerJob"))
        }
        // As a SupervisorJob, a failing row scope does not cancel this job; its parent is the
        // lifecycle scope's job.
        attachedToRecyclerJob = SupervisorJob(lifecycleOwner.lifecycleScope.coroutineContext[Job])
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cancelling this job also cancels every row scope, since each is its child.
        attachedToRecyclerJob?.cancel("Detach from recycler view")
        attachedToRecyclerJob = null
    }

    override fun onViewRecycled(holder: SingleItemViewHolder<BINDING>) {
        resetHolderScope(holder, reason = "row reused")
        super.onViewRecycled(holder)
    }

    private fun resetHolderScope(holder: SingleItemViewHolder<BINDING>, reason: String = "force reset") {
        holder.rowScope?.cancel(reason)
        holder.rowScope = null
    }

    var isVisible = true
        set(value) {
            // Notifies only on a real change, so setting the same value twice does not insert or
            // remove the row twice.
            if (field != value) {
                if (value) {
                    notifyItemInserted(0)
                } else {
                    notifyItemRemoved(0)
                }
            }
            field = value
        }

    override fun getItemCount() = if (isVisible) 1 else 0

    fun notifyItemChanged() {
        notifyItemChanged(0)
    }

    class SingleItemViewHolder<BINDING : ViewBinding>(
        val binding: BINDING,
        var rowScope: CoroutineScope? = null
    ) : RecyclerView.ViewHolder(binding.root)
}
