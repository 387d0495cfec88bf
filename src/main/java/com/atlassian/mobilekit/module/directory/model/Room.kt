package com.atlassian.mobilekit.module.directory.model

/**
 * A conversation room found by the directory's room search.
 */
class Room {

    /**
     * The room kinds a search can be limited to; value is the name the directory uses.
     */
    enum class RoomType(val value: String) {
        PUBLIC("public"),
        PRIVATE("private"),
        DIRECT("directMessage")
    }
}
