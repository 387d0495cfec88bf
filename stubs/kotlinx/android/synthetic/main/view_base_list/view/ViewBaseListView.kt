/*
 * Stand-in for the kotlinx.android.synthetic view properties of layout view_base_list, which the Kotlin
 * Android Extensions compiler plugin generated and which no compiler plugin provides any more.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.view_base_list.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.internal.view.EmptyStateView

val View.content_frame: FrameLayout
    get() = findViewById<FrameLayout>(R.id.content_frame)

val View.content_rv: RecyclerView
    get() = findViewById<RecyclerView>(R.id.content_rv)

val View.content_srl: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.content_srl)

val View.error_v: EmptyStateView
    get() = findViewById<EmptyStateView>(R.id.error_v)

val View.loading_pb: ProgressBar
    get() = findViewById<ProgressBar>(R.id.loading_pb)
