/*
 * Owns the web view holder for one renderer view. With reuse on, the holder is taken from the
 * shared pool by key. On clearing, its promise bridge is emptied and it is handed back to the pool
 * for reset. With reuse off, a fresh holder is made and simply dropped with the view model. The
 * nested Factory reads the reuse flag from the renderer config and passes on its profile fetcher
 * factory.
 */
package com.atlassian.mobilekit.renderer.hybrid

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.hybrid.core.pool.ResetViewAction
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory
import com.atlassian.mobilekit.renderer.hybrid.internal.HybridRendererWebViewHolder
import com.atlassian.mobilekit.renderer.hybrid.internal.HybridRendererWebViewPool

internal class HybridRendererViewModel(
    private val context: Context,
    private val key: String,
    private val isReuseEnabled: Boolean,
    private val resetAction: ResetViewAction?
) : AndroidViewModel(context.applicationContext as Application) {

    /**
     * The pool keyed lookup lets a view model created later with the same key get a pooled holder
     * again.
     */
    val webViewHolder = when {
        isReuseEnabled -> HybridRendererWebViewPool.getInstance(context).get(key)
        else -> HybridRendererWebViewHolder(context)
    }

    override fun onCleared() {
        super.onCleared()
        if (isReuseEnabled) {
            // The promise bridge is cleared before the holder goes back to the pool, so pending
            // promises don't carry over to the holder's next user.
            webViewHolder.promiseBridge.clear()
            HybridRendererWebViewPool.getInstance(context).resetState(key, webViewHolder, resetAction)
        }
    }

    /**
     * The factory used by the renderer's mention bridge to fetch the profile of a tapped mention.
     */
    var profileFetcherFactory: ProfileFetcherFactory? = null

    /**
     * Creates the view model for one renderer view; the key selects the pooled web view holder.
     */
    class Factory(
        private val rendererComponent: HybridRendererComponent,
        private val application: Application,
        private val key: String
    ) : ViewModelProvider.Factory {

        /**
         * This value is copied into each view model when create runs, so a later change reaches
         * only view models created after it.
         */
        var profileFetcherFactory: ProfileFetcherFactory? = null

        /**
         * Creates a new renderer config on every call just to read the reuse flag. The reset
         * action is always null here.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            HybridRendererViewModel(
                application,
                key,
                rendererComponent.createRendererConfig().isReuseWebViewEnabled,
                null
            ).also { it.profileFetcherFactory = profileFetcherFactory } as T
    }
}
