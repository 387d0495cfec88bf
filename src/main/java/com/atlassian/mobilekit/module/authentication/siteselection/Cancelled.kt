/*
 * Site switcher result with no fields; being a non-data class, each instance is equal only to
 * itself.
 */
package com.atlassian.mobilekit.module.authentication.siteselection

class Cancelled : SiteSwitcherResult()
