/*
 * Stand-in for the kotlinx.android.synthetic view properties of layout fragment_restrictions, which the Kotlin
 * Android Extensions compiler plugin generated and which no compiler plugin provides any more.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.fragment_restrictions

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.internal.view.EmptyStateView

/**
 * Nothing is cached, so every read searches the fragment's view again. Reading before the view
 * exists, or after it is destroyed, throws from requireView(), and an absent id throws too, where
 * the plugin's properties returned null.
 */
val Fragment.access_ll: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.access_ll)

val Fragment.disabled_overlay_v: View
    get() = requireView().findViewById<View>(R.id.disabled_overlay_v)

val Fragment.done_tv: TextView
    get() = requireView().findViewById<TextView>(R.id.done_tv)

val Fragment.error_v: EmptyStateView
    get() = requireView().findViewById<EmptyStateView>(R.id.error_v)

val Fragment.loading_pb: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.loading_pb)

val Fragment.no_permission_ll: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.no_permission_ll)

val Fragment.no_restriction: RadioButton
    get() = requireView().findViewById<RadioButton>(R.id.no_restriction)

val Fragment.private_restriction: RadioButton
    get() = requireView().findViewById<RadioButton>(R.id.private_restriction)

val Fragment.restrictions_disabled_message: TextView
    get() = requireView().findViewById<TextView>(R.id.restrictions_disabled_message)

val Fragment.restrictions_ll: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.restrictions_ll)

val Fragment.restrictions_root_v: FrameLayout
    get() = requireView().findViewById<FrameLayout>(R.id.restrictions_root_v)

val Fragment.title_tb: Toolbar
    get() = requireView().findViewById<Toolbar>(R.id.title_tb)

val Fragment.user_rv: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.user_rv)
