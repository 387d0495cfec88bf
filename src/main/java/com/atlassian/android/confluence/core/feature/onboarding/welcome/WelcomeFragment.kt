/*
 * Shows a welcome overlay dialog with a single dismiss button, reporting what the user sees and
 * does through the injected tracker. The screen view is logged when the layout is inflated. The
 * button's click handler, wired once the view exists, logs a click event and then closes the
 * dialog through navigation.
 */
package com.atlassian.android.confluence.core.feature.onboarding.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.feature.onboarding.R
import com.atlassian.android.confluence.mobius.analytics.DataUiEvent
import com.google.android.material.button.MaterialButton

/**
 * Sent as the actionSubjectId of the dismiss click event.
 */
private const val ACTION_SUBJECT_ID_DISMISS_BUTTON = "dismissButton"

class WelcomeFragment(
    private val userTracker: ConnieUserTracker
) : DialogFragment() {
    override fun getTheme(): Int = R.style.OverlayDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so re-creating the view logs the screen again.
        userTracker.logScreen(Screen.Welcome)
        return inflater.inflate(R.layout.welcome, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null here because onCreateView returned the inflated layout.
        this.view!!
            .findViewById<MaterialButton>(R.id.dismissButton)
            .setOnClickListener {
                userTracker.logUiWithContainer(
                    screenEvent = Screen.Welcome,
                    uiEvent = DataUiEvent(
                        action = "clicked",
                        actionSubject = "button",
                        actionSubjectId = ACTION_SUBJECT_ID_DISMISS_BUTTON
                    )
                )
                // Popping the back stack removes this dialog's destination, which closes it.
                findNavController().popBackStack()
            }
    }
}
