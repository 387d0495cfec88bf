/*
 * Identifies one scope in a key path by its token and identifier string. It can be written to an
 * Android Parcel and read back through CREATOR. Equality and hashing use both fields.
 */
package com.atlassian.mobilekit.appchrome

import android.os.Parcel
import android.os.Parcelable

class ScopeKeyNode<ScopeT : ScopeToken<*, *>>(private val type: ScopeT, val identifier: String) : Parcelable {

    /**
     * The printed form uses the token's environmentType simple name and the identifier, without
     * the token's own fields.
     */
    override fun toString() = "${type.environmentType.simpleName}($identifier)"

    /**
     * The token is written before the identifier, and createFromParcel must read them back in the
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(type, flags)
        dest.writeString(identifier)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScopeKeyNode<*>) return false
        return type == other.type && identifier == other.identifier
    }

    override fun hashCode(): Int {
        return 31 * type.hashCode() + identifier.hashCode()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScopeKeyNode<ScopeToken<*, *>>> =
            object : Parcelable.Creator<ScopeKeyNode<ScopeToken<*, *>>> {
                override fun createFromParcel(source: Parcel): ScopeKeyNode<ScopeToken<*, *>> {
                    // Both reads use !!, so a null token or identifier in the parcel throws.
                    val type = source.readParcelable<ScopeToken<*, *>>(ScopeKeyNode::class.java.classLoader)!!
                    val identifier = source.readString()!!
                    return ScopeKeyNode(type, identifier)
                }

                override fun newArray(size: Int): Array<ScopeKeyNode<ScopeToken<*, *>>?> = arrayOfNulls(size)
            }
    }
}
