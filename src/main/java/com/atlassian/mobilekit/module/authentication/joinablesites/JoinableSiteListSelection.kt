/*
 * Sealed root of a list selection state, extended by NotSelected and Selected.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

sealed class JoinableSiteListSelection
