/*
 * Holds the fields of an operational analytics event and gives it value equality.
 */
package com.atlassian.android.confluence.core.common.analytics

open class OperationalEvent(
    val actionName: String,
    val actionSubject: String,
    val subjectId: String? = null,
    val attributes: Map<String, Any> = emptyMap(),
    val tags: List<String> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is-check means a subclass instance never equals
        // a plain OperationalEvent, even when every field matches.
        if (javaClass != other?.javaClass) return false

        other as OperationalEvent

        if (actionName != other.actionName) return false
        if (actionSubject != other.actionSubject) return false
        if (subjectId != other.subjectId) return false
        if (attributes != other.attributes) return false
        if (tags != other.tags) return false

        return true
    }

    override fun hashCode(): Int {
        var result = actionName.hashCode()
        result = 31 * result + actionSubject.hashCode()
        result = 31 * result + attributes.hashCode()
        result = 31 * result + tags.hashCode()
        // subjectId is folded in last, and only when it is non-null. A null subjectId leaves the
        // hash from the other four fields unchanged, which stays consistent with equals.
        result = subjectId?.let {
            31 * result + it.hashCode()
        } ?: result

        return result
    }
}
