/*
 * Stand-in for the kotlinx.android.synthetic view properties of layout message_view, which the Kotlin
 * Android Extensions compiler plugin generated and which no compiler plugin provides any more.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.message_view.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.atlassian.android.confluence.core.R

val View.action_btn: Button
    get() = findViewById<Button>(R.id.action_btn)

val View.body_tv: TextView
    get() = findViewById<TextView>(R.id.body_tv)

val View.heading_tv: TextView
    get() = findViewById<TextView>(R.id.heading_tv)

val View.hero_iv: ImageView
    get() = findViewById<ImageView>(R.id.hero_iv)
