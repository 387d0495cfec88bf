/*
 * Appends unquoted start and count paging arguments after the given arguments of a request.
 */
package com.atlassian.mobilekit.module.directory.gql

abstract class GraphQlPagedRequest(name: String, arguments: List<NameValue>, offset: Int, limit: Int) :
    Entity(Function(name, arguments + NameValue("start", PlainValue(offset)) + NameValue("count", PlainValue(limit))))
