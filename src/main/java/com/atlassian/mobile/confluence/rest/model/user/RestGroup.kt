/*
 * Single-field group model whose toString returns a fixed string instead of the group name.
 */
package com.atlassian.mobile.confluence.rest.model.user

/**
 * Represents a group of users REST entity.
 *
 * @property name The name of the group.
 */
public data class RestGroup(public val name: String) {
    override fun toString(): String = "RestGroup(██)"
}
