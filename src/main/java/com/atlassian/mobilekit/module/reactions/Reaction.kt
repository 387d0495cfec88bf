/*
 * Immutable reaction value; react and unreact return adjusted copies, and equality and hashing
 * cover all four fields.
 */
package com.atlassian.mobilekit.module.reactions

/**
 * Domain model
 */
class Reaction(val id: String, val count: Int, val emojiId: String, val isReacted: Boolean) {

    /**
     * Adds one and marks the reaction as reacted; e.g. count 3 becomes 4 with isReacted true.
     */
    fun react() = Reaction(id, count + 1, emojiId, true)

    /**
     * Subtracts one and clears isReacted; e.g. count 4 becomes 3.
     */
    fun unreact() = Reaction(id, count - 1, emojiId, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Reaction) return false

        if (id != other.id) return false
        if (count != other.count) return false
        if (emojiId != other.emojiId) return false
        if (isReacted != other.isReacted) return false

        return true
    }

    /**
     * Combines the field hashes with multiplier 31, so equal reactions produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + count
        result = 31 * result + emojiId.hashCode()
        result = 31 * result + (if (isReacted) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Reaction(id=$id, count=$count, emojiId=$emojiId, isReacted=$isReacted)"
    }
}
