/*
 * Data class wrapping an AuthSite, so equality follows the wrapped site.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

data class SiteJoiningSubscription(val authSite: AuthSite)
