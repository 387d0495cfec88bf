/*
 * A settings row whose layout holds a radio button labelled by the title text, exposing the
 * button's checked state and change listener. The listener is kept in a field so the isChecked
 * setter can detach it, change the state in code and then reattach it.
 */
package com.atlassian.android.confluence.core.feature.account.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton

import com.atlassian.android.confluence.core.feature.account.R

import kotlinx.android.synthetic.main.view_profile_radio_button_item.view.*

class SettingsItemRadioButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SettingsItemView(context, attrs, defStyleAttr) {

    // The base class reads this while inflating, so this layout replaces the plain row layout.
    override val layoutResource: Int
        get() = R.layout.view_profile_radio_button_item

    init {
        // Setting the TextView's labelFor makes the RadioButton accessible for screen readers
        setting_title_tv.labelFor = setting_radio_button.id
    }

    var onCheckedChangedListener: CompoundButton.OnCheckedChangeListener? = null
        set(onCheckedChangedListener) {
            field = onCheckedChangedListener
            setting_radio_button.setOnCheckedChangeListener(onCheckedChangedListener)
        }

    var isChecked: Boolean
        get() = setting_radio_button.isChecked
        set(checked) {
            // Disconnects the callback to avoid any outside events.
            setting_radio_button.setOnCheckedChangeListener(null)
            setting_radio_button.isChecked = checked
            // Reattaches the stored listener, which may be null, so later taps by the user reach
            // it again.
            setting_radio_button.setOnCheckedChangeListener(onCheckedChangedListener)
        }
}
