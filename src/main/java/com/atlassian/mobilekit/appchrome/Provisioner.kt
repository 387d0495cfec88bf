package com.atlassian.mobilekit.appchrome

/** Responsible for making sure provisions for a resolver context are present.
 *  Some implementations may display the provisions
 *  or else some implementations may ensure that the provisions are "allowed",
 *  but other require some provision set up. */
interface Provisioner {
    /** Attempts to provision what is required. If successful, returns true.
     * If not, returns false. If it's not possible to know whether provision succeeded or not,
     * should return true. If the provisioner requires some user interaction, but this cannot be se, return false. */
    fun provision(): Boolean
}
