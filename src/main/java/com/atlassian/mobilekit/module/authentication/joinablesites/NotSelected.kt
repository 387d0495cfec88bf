/*
 * Singleton state meaning no entry in the list is chosen.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

object NotSelected : JoinableSiteListSelection()
