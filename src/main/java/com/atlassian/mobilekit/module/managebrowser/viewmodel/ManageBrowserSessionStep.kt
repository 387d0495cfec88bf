/*
 * Sealed root of the session steps, so a when over its subclasses can be exhaustive.
 */
package com.atlassian.mobilekit.module.managebrowser.viewmodel

sealed class ManageBrowserSessionStep
