/*
 * Stateless LocalAuthStep case represented by one singleton object.
 */
package com.atlassian.mobilekit.module.authentication.localauth.viewmodel

object LocalAuthSuccess : LocalAuthStep()
