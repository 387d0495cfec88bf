package com.atlassian.mobilekit.appupdateprompt.prompt

import android.view.View

interface UpdateRequiredView {

    /**
     * Takes one button text but two click listeners, and both are required.
     */
    fun setup(
        title: String,
        message: String,
        buttonText: String,
        primaryClickListener: View.OnClickListener,
        secondaryClickListener: View.OnClickListener
    )
}
