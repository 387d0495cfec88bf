package com.atlassian.mobilekit.module.mentions

class MentionTypeaheadEntry(val mention: Mention, val typeaheadQuery: String?) {

    override fun equals(other: Any?): Boolean {
        return if (super.equals(other)) {
            when {
                this === other -> true
                other !is MentionTypeaheadEntry -> false
                else -> typeaheadQuery == other.typeaheadQuery
            }
        } else {
            false
        }
    }

    /**
     * The elvis binds looser than +, so a null query yields super.hashCode() alone.
     */
    override fun hashCode(): Int {
        return typeaheadQuery?.hashCode() ?: 0 + super.hashCode()
    }
}
