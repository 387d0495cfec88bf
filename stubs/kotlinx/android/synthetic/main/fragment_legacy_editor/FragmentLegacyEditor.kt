/*
 * Stand-in for the kotlinx.android.synthetic view properties of layout fragment_legacy_editor, which the Kotlin
 * Android Extensions compiler plugin generated and which no compiler plugin provides any more.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.fragment_legacy_editor

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.internal.view.EmptyStateView
import com.atlassian.android.confluence.core.common.ui.page.editor.PageEditor

/**
 * Each read looks the view up again through requireView(), which throws an IllegalStateException
 * while the fragment has no view, and a missing id throws a NullPointerException. The plugin
 * cached views per fragment and gave null in both cases.
 */
val Fragment.bullet_list_iv: ImageView
    get() = requireView().findViewById<ImageView>(R.id.bullet_list_iv)

val Fragment.editor_banner_tv: TextView
    get() = requireView().findViewById<TextView>(R.id.editor_banner_tv)

val Fragment.editor_layout_rl: RelativeLayout
    get() = requireView().findViewById<RelativeLayout>(R.id.editor_layout_rl)

val Fragment.heading_format_iv: ImageView
    get() = requireView().findViewById<ImageView>(R.id.heading_format_iv)

val Fragment.keyboard_iv: ImageView
    get() = requireView().findViewById<ImageView>(R.id.keyboard_iv)

val Fragment.legacy_editor_error_v: EmptyStateView
    get() = requireView().findViewById<EmptyStateView>(R.id.legacy_editor_error_v)

val Fragment.loading_ll: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.loading_ll)

val Fragment.page_re: PageEditor
    get() = requireView().findViewById<PageEditor>(R.id.page_re)

val Fragment.publish_progress_tv: TextView
    get() = requireView().findViewById<TextView>(R.id.publish_progress_tv)

val Fragment.root_v: FrameLayout
    get() = requireView().findViewById<FrameLayout>(R.id.root_v)

val Fragment.title_et: EditText
    get() = requireView().findViewById<EditText>(R.id.title_et)

val Fragment.title_tb: Toolbar
    get() = requireView().findViewById<Toolbar>(R.id.title_tb)

val Fragment.upload_pb: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.upload_pb)
