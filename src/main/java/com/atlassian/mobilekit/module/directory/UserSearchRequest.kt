/*
 * Describes a paged user search on one cloud. With no filters it renders as UserSearch(cloudId:
 * "c", query: "ann", start: 0, count: 20) {}, and the paging arguments always come last.
 */
package com.atlassian.mobilekit.module.directory

import com.atlassian.mobilekit.module.directory.gql.Empty
import com.atlassian.mobilekit.module.directory.gql.Entity
import com.atlassian.mobilekit.module.directory.gql.GraphQlPagedRequest
import com.atlassian.mobilekit.module.directory.gql.NameValue
import com.atlassian.mobilekit.module.directory.gql.PlainValue

class UserSearchRequest(
    cloudId: String,
    query: String,
    offset: Int,
    limit: Int,
    filters: Map<String, PlainValue> = emptyMap()
) : GraphQlPagedRequest(
    "UserSearch",
    listOfNotNull(
        NameValue("cloudId", cloudId),
        NameValue("query", query),
        filters.takeIf { it.isNotEmpty() }?.let {
            // Only a non-empty filters map reaches this line, with one name: value field per
            // entry; otherwise takeIf gives null and listOfNotNull drops the argument.
            NameValue("filter", Entity(Empty.EMPTY).apply {
                it.forEach { (name, value) -> addField(NameValue(name, value)) }
            })
        }
    ),
    offset,
    limit
)
