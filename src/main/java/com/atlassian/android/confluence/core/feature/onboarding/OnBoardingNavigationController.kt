/*
 * Moves the user through onboarding screens with Jetpack Navigation actions, choosing the path
 * from the UserType, and records when onboarding is complete. Every forward step first checks that
 * the current destination defines the action id; if not, it logs a warning and does not navigate.
 * A new user joining an existing site goes to the value-prop screen, then to suggested spaces, and
 * finishes from there. Every other path finishes at once. Finishing always marks onboarding
 * complete, even when the finish navigation was skipped.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import androidx.navigation.NavController
import androidx.navigation.NavDestination

import com.atlassian.android.confluence.core.common.util.kotlin.exhaustive
import com.atlassian.android.confluence.core.feature.onboarding.provider.OnBoardingCompletionStatusUpdater
import com.atlassian.android.confluence.core.feature.onboarding.provider.UserType
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * The only state is the completion updater; the NavController is passed into each call, so the
 * caller decides which graph and back stack are used.
 */
class OnBoardingNavigationController(
    private val onBoardingCompletionStateUpdater: OnBoardingCompletionStatusUpdater
) {

    /**
     * Only NewUserToExistingSite leaves onboarding unfinished. The other two types mark completion
     * straight away and differ only in whether the welcome screen is shown.
     */
    fun startOnboardingForUserType(navController: NavController, userType: UserType) {
        when (userType) {
            is UserType.ExistingUserToExistingSite -> finishOnBoardingHelper(
                navController = navController,
                showWelcome = false
            )
            is UserType.NewUserToExistingSite -> handleNewUserToExistingSite(navController = navController)
            is UserType.NewUserToNewSite -> finishOnBoardingHelper(
                navController = navController,
                showWelcome = true
            )
        }.exhaustive()
    }

    /**
     * One of two finish actions is chosen by showWelcome, then completion is recorded.
     */
    private fun finishOnBoardingHelper(navController: NavController, showWelcome: Boolean) {

        if (showWelcome) {
            val onboardingFinishedAndShowWelcome = R.id.onboardingFinishedAndShowWelcome
            val currentDestination: NavDestination? = navController.currentDestination
            // The Navigation library throws when asked to navigate with an action the current
            // destination does not have. This check turns that case into a logged warning.
            if (currentDestination != null && currentDestination.getAction(onboardingFinishedAndShowWelcome) != null) {
                navController.navigate(onboardingFinishedAndShowWelcome, null)
            } else {
                Sawyer.safe.w(
                    "NavigationExt",
                    "Attempted to invoke an action that is not valid for the current destination"
                )
            }
        } else {
            val onboardingFinished = R.id.onboardingFinished
            val currentDestination: NavDestination? = navController.currentDestination
            if (currentDestination != null && currentDestination.getAction(onboardingFinished) != null) {
                navController.navigate(onboardingFinished, null)
            } else {
                Sawyer.safe.w(
                    "NavigationExt",
                    "Attempted to invoke an action that is not valid for the current destination"
                )
            }
        }

        // This runs after either branch, including the warning-only path.
        onBoardingCompletionStateUpdater.markOnboardingComplete()
    }

    /**
     * This does not mark completion. That happens later in onValuePropBack,
     * onSuggestedSpacesFinished or cancelOnboarding.
     */
    private fun handleNewUserToExistingSite(navController: NavController) {
        val actionOnBoardingToValueProp = R.id.action_onBoardingFragment_to_valuePropFragment
        val currentDestination: NavDestination? = navController.currentDestination
        if (currentDestination != null && currentDestination.getAction(actionOnBoardingToValueProp) != null) {
            navController.navigate(actionOnBoardingToValueProp, null)
        } else {
            Sawyer.safe.w(
                "NavigationExt",
                "Attempted to invoke an action that is not valid for the current destination"
            )
        }
    }

    fun onValuePropFinished(navController: NavController) {
        val actionValuePropToSuggestedSpaces = R.id.action_valuePropFragment_to_suggestedSpacesFragment
        val currentDestination: NavDestination? = navController.currentDestination
        if (currentDestination != null && currentDestination.getAction(actionValuePropToSuggestedSpaces) != null) {
            navController.navigate(actionValuePropToSuggestedSpaces, null)
        } else {
            Sawyer.safe.w(
                "NavigationExt",
                "Attempted to invoke an action that is not valid for the current destination"
            )
        }
    }

    /**
     * Leaving the value-prop screen with back still finishes with the welcome screen, the same as
     * completing suggested spaces.
     */
    fun onValuePropBack(navController: NavController) {
        finishOnBoardingHelper(navController = navController, showWelcome = true)
    }

    fun onSuggestedSpacesBack(navController: NavController) {
        // This does not finish onboarding. It returns to the previous back-stack entry and ignores
        // the Boolean result.
        navController.popBackStack()
    }

    fun onSuggestedSpacesFinished(navController: NavController) {
        finishOnBoardingHelper(navController = navController, showWelcome = true)
    }

    /**
     * Abort onboarding and launch into the app
     */
    fun cancelOnboarding(navController: NavController) {
        // Finishes without the welcome screen, which is the same outcome as for an existing user.
        finishOnBoardingHelper(navController = navController, showWelcome = false)
    }
}
