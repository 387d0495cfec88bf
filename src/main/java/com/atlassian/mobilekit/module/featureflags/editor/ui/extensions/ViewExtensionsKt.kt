/*
 * Colours a chip by the reason a flag got its value, and gives direct access to the text field
 * inside a TextInputLayout.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui.extensions

import android.widget.EditText
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.R
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout

fun Chip.setChipBackgroundColorFrom(reason: EvaluationReason) {
    // Override is yellow, Error is red, and any other reason, including any added later, falls to
    // grey.
    when (reason) {
        is EvaluationReason.Override -> {
            setChipBackgroundColorResource(R.color.fx3_material_200_yellow)
        }
        is EvaluationReason.Error -> {
            setChipBackgroundColorResource(R.color.fx3_material_200_red)
        }
        else -> {
            setChipBackgroundColorResource(R.color.fx3_material_200_grey)
        }
    }
}

/**
 * Throws NullPointerException if the layout has no EditText child yet, so read it only after the
 * layout's field exists.
 */
val TextInputLayout.inputField: EditText
    get() = editText!!
