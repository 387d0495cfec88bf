/*
 * Replays cached offline collaborative-editing changes, one page at a time, once the device
 * reports a network. syncCollaborativeEditingChanges registers one connectivity callback per
 * helper, which posts into the isConnected LiveData. The activity observes that LiveData, and each
 * true value starts collabSync in the activity's lifecycle scope. The sync job lists the cached
 * pages and attaches a hidden editor view to the window. It opens collaborative editing on each
 * page, waits for the editor's callback and reports progress, then stops editing and detaches the
 * view.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.editor.hybrid.EditorView
import com.atlassian.mobilekit.editor.hybrid.HybridEditorComponent
import com.atlassian.mobilekit.editor.hybrid.internal.bridge.CollabEditingBridgeStepsCache
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both constructor parameters have defaults; editorViewProvider builds the editor that replays
 * each page, so another factory can be passed in.
 */
internal class CollaborativeEditingSyncHelper(
    val dispatchers: DispatcherProvider = DispatcherProvider(),
    val editorViewProvider:
    (activity: AppCompatActivity, editorComponent: HybridEditorComponent) -> EditorView = { activity, editorComponent -> EditorView(activity, editorComponent = editorComponent) }
) {

    // Set before registering, so later calls return early even if they pass a different context.
    private var isNetworkListenerRegistered = false
    // Starts false, so observers do nothing until the callback reports an available network.
    private val isConnected = MutableLiveData(false)
    // Holds the running sync; collabSync does not launch another while this one is active.
    private var syncJob: Job? = null

    fun syncCollaborativeEditingChanges(
        activity: AppCompatActivity,
        editorComponent: HybridEditorComponent,
        stepsCache: CollabEditingBridgeStepsCache,
        progressListener: ((pageNumber: Int, totalPages: Int) -> Unit)?
    ) {
        Sawyer.unsafe.v(LOG_TAG, "Sync on $activity")
        registerNetworkListenerIfNeeded(activity)
        // Each call replaces the activity's earlier observer. A new observer also receives the
        // current value, so a sync starts at once if already connected.
        isConnected.removeObservers(activity)
        isConnected.observe(activity) { isConnected ->
            if (isConnected) {
                collabSync(activity, editorComponent, stepsCache, progressListener)
            }
        }
    }

    private fun registerNetworkListenerIfNeeded(context: Context) {
        if (isNetworkListenerRegistered) return
        isNetworkListenerRegistered = true

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // postValue applies the value later on the main thread, so value may still read
                // false here just after a post.
                if (isConnected.value != true) {
                    Sawyer.unsafe.v(LOG_TAG, "Connection restored")
                    isConnected.postValue(true)
                }
            }

            override fun onLost(network: Network) {
                // Posting false does not cancel a running sync; observers act only on true.
                isConnected.postValue(false)
            }
        }

        // From API 24 the system default network is tracked; older versions watch every network
        // with internet capability, so losing one of several can post false while another stays
        // up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(callback)
        } else {
            val builder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
            connectivityManager.registerNetworkCallback(builder, callback)
        }
    }

        private fun collabSync(
            activity: AppCompatActivity,
            editorComponent: HybridEditorComponent,
            stepsCache: CollabEditingBridgeStepsCache,
            progressListener: ((pageNumber: Int, totalPages: Int) -> Unit)?
        ) {
            // Repeated true values, such as a reconnect during a sync, are ignored until the
            // current job ends.
            if (syncJob?.isActive == true) return
            Sawyer.unsafe.v(LOG_TAG, "Collaboration editing sync offline changes")
            // lifecycleScope cancels this job when the activity is destroyed.
            syncJob = activity.lifecycleScope.launch(dispatchers.io) {
                val pageList = stepsCache.listCachedPages()
                Sawyer.unsafe.v(LOG_TAG, "Found ${pageList.size} pages to sync")

                if (pageList.isEmpty()) {
                    // The listener is invoked on the io dispatcher, not the main thread.
                    progressListener?.invoke(0, 0)
                } else {
                    // With three cached pages the listener receives (0,3), then (1,3), (2,3) and
                    // (3,3).
                    progressListener?.invoke(0, pageList.size)
                    val activityView: ViewGroup = activity.window.decorView as ViewGroup

                    // A zero-sized editor is attached to the decor view to replay the cached pages
                    val editorView = withContext(Dispatchers.Main) {
                        val editorView = editorViewProvider(activity, editorComponent)
                        activityView.addView(editorView, FrameLayout.LayoutParams(0, 0))
                        editorView
                    }
                    pageList.forEachIndexed { index, pageId ->
                        Sawyer.unsafe.v(LOG_TAG, "Syncing $index page")
                        // The editor's callback counts the latch down on main, while await blocks
                        // only the io thread.
                        val latch = CountDownLatch(1)
                        withContext(dispatchers.main) {
                            editorView.startCollaborativeEditing(pageId) {
                                latch.countDown()
                            }
                        }

                        // Returns false if no callback comes within 10 seconds; the result is only
                        // logged, and the loop moves on to the next page.
                        val success = latch.await(10, TimeUnit.SECONDS)
                        Sawyer.unsafe.v(LOG_TAG, "Syncing $index page success: $success")
                        // Every page waits three more seconds before its progress is reported,
                        // whether or not it succeeded.
                        delay(3000)
                        progressListener?.invoke(index + 1, pageList.size)
                    }

                    Sawyer.unsafe.v(LOG_TAG, "Syncing done")

                    // View changes must run on the main thread, so teardown switches back there.
                    withContext(dispatchers.main) {
                        editorView.stopCollaborativeEditing()
                        activityView.removeView(editorView)
                    }
                }
            }
        }

    private companion object {
        private const val LOG_TAG = "CollaborativeEditingSyncHelper"
    }
}
