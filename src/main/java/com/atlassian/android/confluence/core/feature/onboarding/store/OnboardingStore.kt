/*
 * Declares two readable and writable Boolean flags that record onboarding progress.
 */
package com.atlassian.android.confluence.core.feature.onboarding.store

interface OnboardingStore {

    var deviceOnBoarded: Boolean
    var accountSiteOnBoarded: Boolean
}
