/*
 * Injects the presenter wrapper and creates an activity-level component from an ActivityModule.
 */
package com.atlassian.mobilekit.appupdateprompt

interface AppUpdatePromptComponent {

    fun inject(wrapper: AppUpdatePromptPresenterWrapper)

    fun activityComponent(module: ActivityModule): AppUpdatePromptActivityComponent
}
