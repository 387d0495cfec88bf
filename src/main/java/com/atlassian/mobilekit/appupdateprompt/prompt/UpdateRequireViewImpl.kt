/*
 * Puts the title, body and main-button text handed to setup into the prompt layout, and attaches
 * the main and learn-more click listeners. It finds each child by id inside containerView on every
 * call.
 */
package com.atlassian.mobilekit.appupdateprompt.prompt

import android.view.View
import android.widget.TextView
import com.atlassian.mobilekit.appupdateprompt.R
import com.atlassian.mobilekit.module.atlaskit.components.Button
import kotlinx.android.extensions.LayoutContainer

internal class UpdateRequireViewImpl(override val containerView: View) : UpdateRequiredView, LayoutContainer {
    override fun setup(
        title: String,
        body: String,
        mainButtonText: String,
        mainButtonAction: View.OnClickListener,
        secondaryButtonAction: View.OnClickListener
    ) {
        containerView.findViewById<TextView>(R.id.titleTextView).text = title

        containerView.findViewById<TextView>(R.id.bodyTextView).text = body

        containerView.findViewById<Button>(R.id.mainButton).text = mainButtonText
        containerView.findViewById<Button>(R.id.mainButton).setOnClickListener(mainButtonAction)

        // Only a listener is set on the learn-more button, and it comes from
        // secondaryButtonAction. The button's text stays as the layout defines it.
        containerView.findViewById<Button>(R.id.learnMoreButton).setOnClickListener(secondaryButtonAction)
    }
}
