/*
 * Holds an ordered chain of scope key nodes and acts as a read-only List by delegation. The last
 * node is the head, and its token fixes the type parameters. A path is built from one node or by
 * joining two paths, and it is parceled as the bare node list, which CREATOR reads back typed as
 * Identifiable and Any?.
 */
package com.atlassian.mobilekit.appchrome

import android.os.Parcel
import android.os.Parcelable

data class ScopeKeyPath<T : Identifiable, R>(private val path: List<ScopeKeyNode<*>>) :
    Parcelable,
    List<ScopeKeyNode<*>> by path {
    /**
     * The path must not be empty, because last() throws on an empty list; the cast is unchecked.
     */
    val head: ScopeKeyNode<ScopeToken<T, R>> = path.last() as ScopeKeyNode<ScopeToken<T, R>>

    init {
        // Builds the parent path; the result is not kept.
        if (path.size > 1) {
            ScopeKeyPath<T, R>(path.subList(0, path.size - 1))
        }
    }

    /**
     * The nodes of rest come first: rest [a, b] joined with head [c] gives [a, b, c].
     */
    constructor(head: ScopeKeyPath<T, R>, rest: ScopeKeyPath<*, *>) : this(rest + head)

    constructor(head: ScopeKeyNode<out ScopeToken<T, R>>) : this(listOf(head))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(path)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "[…${path.size - 1}…, ${path.last()}]"

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ScopeKeyPath<Identifiable, Any?>> = object :
            Parcelable.Creator<ScopeKeyPath<Identifiable, Any?>> {
            override fun createFromParcel(source: Parcel): ScopeKeyPath<Identifiable, Any?> {
                val children = mutableListOf<ScopeKeyNode<*>>()
                source.readList(children, ScopeKeyNode::class.java.classLoader)

                return ScopeKeyPath(children)
            }

            override fun newArray(size: Int): Array<ScopeKeyPath<Identifiable, Any?>?> = arrayOfNulls(size)
        }
    }
}
