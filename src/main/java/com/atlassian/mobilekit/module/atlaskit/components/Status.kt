package com.atlassian.mobilekit.module.atlaskit.components

/**
 * The status shown at the corner of an avatar; [xmlValue] is the value of the status XML attribute.
 */
enum class Status(val xmlValue: Int) {
    NONE(0),
    APPROVED(1),
    DECLINED(2),
    LOCKED(3)
}
