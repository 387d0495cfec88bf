/*
 * Holds the one component shared process-wide; it must be assigned before anything injects.
 */
package com.atlassian.mobilekit.module.appswitcher

object AppSwitcherContainer {
    lateinit var component: AppSwitcherComponent
}
