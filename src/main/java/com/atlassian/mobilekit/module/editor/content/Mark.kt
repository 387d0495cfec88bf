/*
 * Text formatting mark with a type and optional attributes. Code can create it only through the
 * companion factories, and Gson reads or writes it, mapping the attrs field to JSON attrs and the
 * type through MarksGsonAdapter. Equality and hashing use the type alone, so two link marks with
 * different attributes compare equal.
 */
package com.atlassian.mobilekit.module.editor.content

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

class Mark private constructor(
    @JsonAdapter(MarksGsonAdapter::class)
    val type: MarkType
) {

    internal fun putAttr(key: String, value: Any) {
        if (attrsMutable == null) {
            attrsMutable = HashMap()
        }

        attrsMutable!![key] = value
    }

    @SerializedName("attrs")
    private var attrsMutable: MutableMap<String, Any>? = null

    /**
     * An empty map reads as null, so callers never get an empty attrs map.
     */
    val attrs: Map<String, Any>?
        get() = if (attrsMutable.isNullOrEmpty()) {
            null
        } else {
            attrsMutable
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val mark =
            other as Mark?
        return type == mark?.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "Mark{type=$type, attrs=$attrsMutable}"
    }

    companion object {
        fun mark(type: MarkType, key: String, value: Any): Mark {
            val mark = Mark(type)
            mark.putAttr(key, value)
            return mark
        }

        fun mark(type: MarkType): Mark {
            return Mark(type)
        }
    }
}
