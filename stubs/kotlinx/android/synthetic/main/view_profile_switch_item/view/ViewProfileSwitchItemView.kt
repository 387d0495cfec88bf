/*
 * Stand-in for the kotlinx.android.synthetic view properties of layout view_profile_switch_item, which the
 * Kotlin Android Extensions compiler plugin generated and which no compiler plugin provides any more. The
 * layout includes view_profile_item, so its title is found here too.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.view_profile_switch_item.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.atlassian.android.confluence.core.R

val View.setting_switch: SwitchCompat
    get() = findViewById<SwitchCompat>(R.id.setting_switch)

val View.setting_title_tv: TextView
    get() = findViewById<TextView>(R.id.setting_title_tv)
