/*
 * Stand-in for the kotlinx.android.synthetic view properties of layout view_comment, which the Kotlin
 * Android Extensions compiler plugin generated and which no compiler plugin provides any more.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.view_comment.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.atlassian.android.confluence.core.R
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import com.atlassian.mobilekit.renderer.nativerenderer.NativeRendererView

val View.author_iv: AvatarView
    get() = findViewById<AvatarView>(R.id.author_iv)

val View.author_tv: SecureTextView
    get() = findViewById<SecureTextView>(R.id.author_tv)

val View.bottom_delimiter: View
    get() = findViewById<View>(R.id.bottom_delimiter)

val View.comment_author_guest_lozenge: LozengeView
    get() = findViewById<LozengeView>(R.id.comment_author_guest_lozenge)

val View.comment_date_tv: TextView
    get() = findViewById<TextView>(R.id.comment_date_tv)

val View.comment_like_count_tv: TextView
    get() = findViewById<TextView>(R.id.comment_like_count_tv)

val View.comment_like_iv: ImageView
    get() = findViewById<ImageView>(R.id.comment_like_iv)

val View.comment_native_adf_container: NativeRendererView
    get() = findViewById<NativeRendererView>(R.id.comment_native_adf_container)

val View.inline_comment_container: NativeRendererView
    get() = findViewById<NativeRendererView>(R.id.inline_comment_container)

val View.inline_comment_header_tv: TextView
    get() = findViewById<TextView>(R.id.inline_comment_header_tv)

val View.inline_delimiter_v: View
    get() = findViewById<View>(R.id.inline_delimiter_v)

val View.more_iv: ImageView
    get() = findViewById<ImageView>(R.id.more_iv)

val View.reply_tv: TextView
    get() = findViewById<TextView>(R.id.reply_tv)

val View.separator: View
    get() = findViewById<View>(R.id.separator)
