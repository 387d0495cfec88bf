/*
 * Process-wide component holder that the wrapper's init must assign before any read.
 */
package com.atlassian.mobilekit.appupdateprompt

internal object AppUpdatePromptContainer {
    lateinit var component: AppUpdatePromptComponent
}
