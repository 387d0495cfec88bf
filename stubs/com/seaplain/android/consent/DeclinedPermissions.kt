// Stand-in for com.seaplain.android.consent (runtime permission helper), which no registry serves
// (JitPack/JCenter only): the permissions a request did not get.
package com.seaplain.android.consent

class DeclinedPermissions(val permissions: List<String>) {

    fun contains(permission: String): Boolean = permission in permissions

    override fun toString(): String = "DeclinedPermissions(permissions=$permissions)"
}
