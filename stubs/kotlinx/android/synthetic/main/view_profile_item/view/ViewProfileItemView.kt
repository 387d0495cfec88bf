/*
 * Stand-in for the kotlinx.android.synthetic view properties of layout view_profile_item, which the Kotlin
 * Android Extensions compiler plugin generated and which no compiler plugin provides any more.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.view_profile_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.atlassian.android.confluence.core.R
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView

val View.beta_lozenge_view: LozengeView
    get() = findViewById<LozengeView>(R.id.beta_lozenge_view)

val View.profile_item_constraint_layout: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.profile_item_constraint_layout)

val View.setting_description_tv: TextView
    get() = findViewById<TextView>(R.id.setting_description_tv)

val View.setting_item_iv: ImageView
    get() = findViewById<ImageView>(R.id.setting_item_iv)

val View.setting_title_tv: TextView
    get() = findViewById<TextView>(R.id.setting_title_tv)
