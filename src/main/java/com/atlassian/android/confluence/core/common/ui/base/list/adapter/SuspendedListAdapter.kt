package com.atlassian.android.confluence.core.common.ui.base.list.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A [androidx.recyclerview.widget.ListAdapter] with a few lifecycle management features:
 * - [onBindViewHolder] sequences are bound to the holder. That means that subsequent binds will cancel the previous [ScopedViewHolder.rowScope]
 * - All bind actions are launched on the main thread.
 * - onBindViewHolder allows a [Job] to be started and auto managed based on the [ScopedViewHolder.rowScope]
 * - The [Job]'s are also linked to the lifecycle scope of the [LifecycleOwner] while attached to a [RecyclerView]
 */

abstract class SuspendedListAdapter<T, H : ScopedViewHolder>(
    private val lifecycleOwner: LifecycleOwner,
    diffUtilItemCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, H>(diffUtilItemCallback) {

    private var attachedToRecyclerJob: Job? = null

    /**
     * Runs in a [holder] specific [CoroutineScope] that is [CoroutineScope.cancel] each time [onBindViewHolder] is called. It is also cancelled for holder recycles.
     */
    protected abstract suspend fun bindView(holder: H, position: Int)
    /**
     * Partial rebind with the payloads from notifyItemChanged; it follows the same row-scope rules
     * as the full bind.
     */
    protected abstract suspend fun bindView(holder: H, position: Int, payloads: List<Any>)

    /**
     * A new row scope is created for the [holder] and [bindView] is launched in it.
     */
    override fun onBindViewHolder(holder: H, position: Int) {
        // Cancel the previous bind first, so a slow earlier bind can't write stale data into a
        // reused holder.
        resetHolderScope(holder)
        // The row job is a child of the attach job, so detaching cancels every row's bind.
        // Main.immediate runs without re-posting while already on the main thread.
        val scope = CoroutineScope(Job(attachedToRecyclerJob) + Dispatchers.Main.immediate)
        holder.rowScope = scope

        scope.launch { bindView(holder, position) }
    }

    override fun onBindViewHolder(holder: H, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        resetHolderScope(holder)
        val scope = CoroutineScope(Job(attachedToRecyclerJob) + Dispatchers.Main.immediate)
        holder.rowScope = scope

        val payloadsCopy = payloads.toList()
        scope.launch { bindView(holder, position, payloadsCopy) }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (attachedToRecyclerJob != null) {
            crashDuringDev(IllegalStateException("Expected null attachedToRecyclerJob"))
        }
        // The supervisor isolates failures between rows, and the parent ties all rows to the
        // owner's lifecycle.
        attachedToRecyclerJob = SupervisorJob(lifecycleOwner.lifecycleScope.coroutineContext[Job])
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        attachedToRecyclerJob?.cancel("Detach from recycler view")
        attachedToRecyclerJob = null
    }

    override fun onViewRecycled(holder: H) {
        // Recycling cancels any bind still running for this holder.
        resetHolderScope(holder, reason = "row reused")
    }

    /**
     * If the holder is reused for a previous run of [onBindViewHolder], those async/scopes should be cancelled
     */
    private fun resetHolderScope(holder: H, reason: String = "force reset") {
        holder.rowScope?.cancel(reason)
        holder.rowScope = null
    }
}
