/*
 * Models shareable entity kinds as a sealed hierarchy whose single variant, Page, carries the
 * string name sent in requests.
 */
package com.atlassian.mobile.confluence.rest.model.share

/**
 * Represents the type of Confluence entity that is being shared.
 *
 * @property name The serialised value for the entity type. Defaults to "page" which refers to the Page entity.
 */
public sealed class RestShareEntityType {

    public abstract val name: String

    public data class Page(override val name: String = "page") : RestShareEntityType()
}
