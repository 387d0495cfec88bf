/*
 * Stateless LocalAuthStep case; compare it by identity or type.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel

object LocalAuthFailed : LocalAuthStep()
