package com.atlassian.mobilekit.origintracing

/**
 * Represents a product of the Atlassian organization.
 *
 * @property name The name of the product . Follows capitalized case. ex: "Jira Software" or "Jira Core" or "Confluence".
 * @property shorthand The shorthand version of the product name. Follows CamelCase. ex: "JiraSoftware" or "JiraCore" or "Confluence"
 */
data class Product(val name: String, val shorthand: String)
