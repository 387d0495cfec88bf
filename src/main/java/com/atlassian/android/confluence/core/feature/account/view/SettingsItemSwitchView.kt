/*
 * A settings row whose layout holds a switch labelled by the title text, with the same listener
 * handling as the radio-button row. The listener is stored, and the isChecked setter detaches it
 * so that checking in code fires no callback. The switch's enabled and save-state flags pass
 * straight through.
 */
package com.atlassian.android.confluence.core.feature.account.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton

import com.atlassian.android.confluence.core.feature.account.R

import kotlinx.android.synthetic.main.view_profile_switch_item.view.*

class SettingsItemSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SettingsItemView(context, attrs, defStyleAttr) {

    override val layoutResource: Int
        get() = R.layout.view_profile_switch_item

    init {
        // Setting the TextView's labelFor makes the Switch accessible for screen readers
        setting_title_tv.labelFor = setting_switch.id
    }

    var onCheckedChangedListener: CompoundButton.OnCheckedChangeListener? = null
        set(onCheckedChangedListener) {
            field = onCheckedChangedListener
            setting_switch.setOnCheckedChangeListener(onCheckedChangedListener)
        }

    var isChecked: Boolean
        get() = setting_switch.isChecked
        set(checked) {
            // Disconnects the callback to avoid any outside events.
            setting_switch.setOnCheckedChangeListener(null)
            setting_switch.isChecked = checked
            // Reattaches the stored listener, which may be null, so later taps by the user reach
            // it again.
            setting_switch.setOnCheckedChangeListener(onCheckedChangedListener)
        }

    var isSwitchSaveEnabled: Boolean
        get() = setting_switch.isSaveEnabled
        set(value) {
            // Controls whether the switch saves and restores its own checked state along with the
            // view hierarchy.
            setting_switch.isSaveEnabled = value
        }

    var isSwitchEnabled: Boolean
        get() = setting_switch.isEnabled
        set(enabled) {
            setting_switch.isEnabled = enabled
        }
}
