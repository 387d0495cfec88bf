/*
 * Declares a view that shows a title, a body and a main button label, and wires click listeners
 * for its main and secondary actions.
 */
package com.atlassian.mobilekit.appupdateprompt.prompt

import android.view.View

interface UpdateRequiredView {

    fun setup(
        title: String,
        body: String,
        mainButtonText: String,
        mainButtonAction: View.OnClickListener,
        secondaryButtonAction: View.OnClickListener
    )
}
