/*
 * Stand-in for the kotlinx.android.synthetic view properties of layout activity_restrictions, which the Kotlin
 * Android Extensions compiler plugin generated and which no compiler plugin provides any more.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_restrictions

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.internal.view.EmptyStateView

/**
 * Each read here calls findViewById again, and because the property is typed non-null it throws a
 * NullPointerException when the id is absent. The plugin's properties cached each view per
 * activity and gave null instead.
 */
val Activity.access_ll: LinearLayout
    get() = findViewById<LinearLayout>(R.id.access_ll)

val Activity.disabled_overlay_v: View
    get() = findViewById<View>(R.id.disabled_overlay_v)

val Activity.done_tv: TextView
    get() = findViewById<TextView>(R.id.done_tv)

val Activity.error_v: EmptyStateView
    get() = findViewById<EmptyStateView>(R.id.error_v)

val Activity.loading_pb: ProgressBar
    get() = findViewById<ProgressBar>(R.id.loading_pb)

val Activity.no_permission_ll: LinearLayout
    get() = findViewById<LinearLayout>(R.id.no_permission_ll)

val Activity.no_restriction: RadioButton
    get() = findViewById<RadioButton>(R.id.no_restriction)

val Activity.private_restriction: RadioButton
    get() = findViewById<RadioButton>(R.id.private_restriction)

val Activity.restrictions_disabled_message: TextView
    get() = findViewById<TextView>(R.id.restrictions_disabled_message)

val Activity.restrictions_ll: LinearLayout
    get() = findViewById<LinearLayout>(R.id.restrictions_ll)

val Activity.root_v: FrameLayout
    get() = findViewById<FrameLayout>(R.id.root_v)

val Activity.title_tb: Toolbar
    get() = findViewById<Toolbar>(R.id.title_tb)

val Activity.user_rv: RecyclerView
    get() = findViewById<RecyclerView>(R.id.user_rv)
