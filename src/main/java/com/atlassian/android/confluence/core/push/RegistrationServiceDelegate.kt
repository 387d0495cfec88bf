/*
 * Registers or unregisters push; register() runs once the account scope resolves after Firebase
 * issues a new token.
 */
package com.atlassian.android.confluence.core.push

interface RegistrationServiceDelegate {
    fun register()
    fun unregister()
}
