/*
 * Stateless LocalAuthStep case with no data, one shared instance.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel

object LocalAuthInProgress : LocalAuthStep()
