/*
 * Site switcher result with no fields, told apart only by its type.
 */
package com.atlassian.mobilekit.module.authentication.siteselection

class AddSites : SiteSwitcherResult()
