/*
 * Base for annotations identified by an id and a type string; two instances are equal only if they
 * are the same class with the same id and type.
 */
package com.atlassian.mobilekit.module.editor.content

abstract class MarkAnnotation(
    val id: String,
    val type : String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MarkAnnotation
        if (id != other.id) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
