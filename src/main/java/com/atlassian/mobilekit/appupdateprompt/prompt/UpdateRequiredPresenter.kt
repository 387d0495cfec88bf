/*
 * Picks one of two update-prompt screens from the repository's state and fills an
 * UpdateRequiredView with matching strings and button handlers. attach reads the state once.
 * REQUIRED, and any state it does not expect, gives the required-update screen, while
 * UPDATE_RESTRICTED_BY_LIMITATIONS gives the restricted screen. Each button handler first logs the
 * click through tracker, with that screen's page name and the button's id, and then starts one of
 * the injected use cases. Both body texts put in the app name that resolveAppName returns.
 */
package com.atlassian.mobilekit.appupdateprompt.prompt

import android.content.Context
import android.content.res.Resources
import android.view.View
import com.atlassian.mobilekit.appupdateprompt.AppUpdatePromptAnalytics
import com.atlassian.mobilekit.appupdateprompt.AppUpdatePromptRepository
import com.atlassian.mobilekit.appupdateprompt.AppUpdateState
import com.atlassian.mobilekit.appupdateprompt.R
import com.atlassian.mobilekit.appupdateprompt.UseCase
import com.atlassian.mobilekit.appupdateprompt.api.AppUpdatePromptPresenter
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal class UpdateRequiredPresenter(
    private val context: Context,
    private val configuration: AppUpdatePromptPresenter.Configuration,
    private val appUpdateRequiredRepository: AppUpdatePromptRepository,
    private val tracker: AppUpdatePromptAnalytics.Tracker,
    private val launchPlayStoreUseCase: UseCase,
    private val launchLearnMoreUseCase: UseCase,
    private val acknowledgeRestrictionUseCase: UseCase
) {
    fun attach(view: UpdateRequiredView) {
        // The state is read only when attach runs, so the view shows whatever state the repository
        // held at that moment.
        when (appUpdateRequiredRepository.state) {
            AppUpdateState.REQUIRED -> setupRequired(view)
            AppUpdateState.UPDATE_RESTRICTED_BY_LIMITATIONS -> setupRestricted(view)
            else -> {
                // Any other state is logged as an error, but the view is still filled with the
                // required-update screen, so no state leaves it empty.
                Sawyer.safe.e("UpdateRequiredPresenter", "UpdateRequiredActivity presented in invalid state")
                setupRequired(view)
            }
        }
    }

    private fun setupRequired(view: UpdateRequiredView) {
        // Both listeners capture this value, so clicks on either button are logged against the
        // required-update page.
        val currentScreen = AppUpdatePromptAnalytics.PageNames.REQUIRED_UPDATE_SCREEN
        view.setup(
            title = context.getString(R.string.aup_title_required),
            body = context.getString(R.string.aup_required_body, resolveAppName()),
            mainButtonText = context.getString(R.string.aup_button_required),
            mainButtonAction = View.OnClickListener {
                tracker.logClick(currentScreen, AppUpdatePromptAnalytics.ActionSubjectId.UPDATE_BUTTON)
                launchPlayStoreUseCase.start()
            },
            secondaryButtonAction = View.OnClickListener {
                tracker.logClick(currentScreen, AppUpdatePromptAnalytics.ActionSubjectId.LEARN_MORE_BUTTON)
                launchLearnMoreUseCase.start()
            }
        )
    }

    private fun setupRestricted(view: UpdateRequiredView) {
        val currentScreen = AppUpdatePromptAnalytics.PageNames.APP_OUTDATED_SCREEN
        view.setup(
            title = context.getString(R.string.aup_title_restricted),
            body = context.getString(R.string.aup_restricted_body, resolveAppName()),
            mainButtonText = context.getString(R.string.aup_button_restricted),
            mainButtonAction = View.OnClickListener {
                // On the restricted screen the main button runs the acknowledge use case instead
                // of launchPlayStoreUseCase. The learn-more button works the same as on the
                // required screen.
                tracker.logClick(currentScreen, AppUpdatePromptAnalytics.ActionSubjectId.ACKNOWLEDGE_BUTTON)
                acknowledgeRestrictionUseCase.start()
            },
            secondaryButtonAction = View.OnClickListener {
                tracker.logClick(currentScreen, AppUpdatePromptAnalytics.ActionSubjectId.LEARN_MORE_BUTTON)
                launchLearnMoreUseCase.start()
            }
        )
    }

    @Suppress("SwallowedException")
    private fun resolveAppName() = try {
        // A configured productDisplayName is used first. Only when it is null is the application
        // label resource read, and getString throws Resources.NotFoundException if that id does
        // not resolve.
        configuration.productDisplayName ?: context.getString(context.applicationInfo.labelRes)
    } catch (e: Resources.NotFoundException) {
        // When the lookup fails, the literal text {productDisplayName} is returned and appears in
        // the body string.
        Sawyer.safe.e("UpdateRequiredPresenter", "Could not load application label resource", e)
        "{productDisplayName}"
    }
}
