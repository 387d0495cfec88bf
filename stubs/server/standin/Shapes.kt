// Stand-in code (stubs/server): the data's rows in the shapes of the gateway's shared types (Content, Space,
// Person), and the CQL that the app's search operations send. Test class path only.
package standin

/** A user as a Person (KnownUser); null for no user. */
fun Ctx.person(accountId: Any?): Map<String, Any?>? {
    val user = data.user(accountId?.toString()) ?: return null
    return mapOf("__typename" to "KnownUser", "accountId" to user["accountId"], "displayName" to user["name"],
        "profilePicture" to mapOf("path" to "/wiki/aa-avatar/${user["accountId"]}"))
}

fun Ctx.space(key: Any?): Map<String, Any?>? {
    val space = row("spaces", "key" to key) ?: return null
    return space.toMutableMap().apply { put("__typename", "Space") }
}

/** The user's last view of a content, newest first. */
fun Ctx.lastSeen(contentId: Any?): String? =
    rows("views", "user" to accountId, "content" to contentId).maxOfOrNull { it["when"].toString() }

/** A page (or blog post) row as Content. */
fun Ctx.content(page: Row): Map<String, Any?> = page.toMutableMap().apply {
    put("__typename", "Content")
    put("type", page["type"] ?: "page")
    put("status", page["status"] ?: "current")
    put("history", mapOf("createdBy" to person(page["author"]), "createdDate" to page["created"]))
    put("version", mapOf("by" to person(page["editor"] ?: page["author"]), "number" to (page["version"] ?: 1),
        "when" to (page["modified"] ?: page["created"])))
    put("metadata", mapOf(
        "currentuser" to mapOf(
            "viewed" to lastSeen(page["id"])?.let { mapOf("lastSeen" to it) },
            "lastcontributed" to mapOf("status" to if (page["author"] == accountId || page["editor"] == accountId) "current" else null)
        ),
        "frontend" to mapOf("collabService" to (page["collabService"] ?: "synchrony"))
    ))
    put("space", space(page["space"]))
}

/** A content by id (page, blog post or comment). */
fun Ctx.page(id: Any?): Row? = row("pages", "id" to id)

/**
 * The content that a CQL query of the app's finds, in its order: clauses joined by `and`, each `type in (...)`,
 * `type = x`, `space = KEY`, `id in recentlyViewedContent(limit, offset)`, `favourite = currentUser()`,
 * `text ~ "..."` / `title ~ "..."` / `siteSearch ~ "..."`; `order by` is read for recently viewed and favourite order.
 */
fun Ctx.cql(query: String): List<Row> {
    val where = query.substringBefore(" order by ")
    var found: List<Row> = rows("pages")
    var order: ((List<Row>) -> List<Row>)? = null
    for (clause in where.split(Regex("\\s+and\\s+", RegexOption.IGNORE_CASE)).map { it.trim() }) {
        val typeIn = Regex("type\\s*(?:in\\s*\\(([^)]*)\\)|=\\s*(\\w+))").matchEntire(clause)
        val recent = Regex("id\\s+in\\s+recentlyViewedContent\\((\\d+)\\s*,\\s*(\\d+)\\)").matchEntire(clause)
        val text = Regex("(text|title|siteSearch)\\s*~\\s*\"(.*)\"").matchEntire(clause)
        val spaceIs = Regex("space\\s*=\\s*\"?(\\w+)\"?").matchEntire(clause)
        when {
            typeIn != null -> {
                val types = (typeIn.groupValues[1].ifEmpty { typeIn.groupValues[2] }).split(',').map { it.trim() }
                found = found.filter { (it["type"] ?: "page") in types }
            }
            recent != null -> {
                val (limit, offset) = recent.destructured
                val viewed = rows("views", "user" to accountId).sortedByDescending { it["when"].toString() }
                    .map { it["content"].toString() }.distinct()
                found = viewed.mapNotNull { id -> found.firstOrNull { it["id"] == id } }
                    .drop(offset.toInt()).take(limit.toInt())
                order = { it }
            }
            clause.replace(" ", "") == "favourite=currentUser()" -> {
                val favourites = rows("favourites", "user" to accountId).sortedByDescending { it["when"].toString() }
                    .map { it["content"].toString() }
                found = favourites.mapNotNull { id -> found.firstOrNull { it["id"] == id } }
                order = { it }
            }
            text != null -> {
                val needle = text.groupValues[2].lowercase()
                found = found.filter { page ->
                    page["title"].toString().lowercase().contains(needle) ||
                        (text.groupValues[1] != "title" && page["html"]?.toString()?.lowercase()?.contains(needle) == true)
                }
            }
            spaceIs != null -> found = found.filter { it["space"] == spaceIs.groupValues[1] }
            clause.isBlank() -> {}
            else -> error("the stand-in reads no CQL clause '$clause'")
        }
    }
    return order?.invoke(found) ?: found
}

/** The texts of an ADF document's text and mention nodes, in order. */
fun adfTexts(node: Any?): List<String> = when (node) {
    is Map<*, *> -> listOfNotNull((node["text"] ?: (node["attrs"] as? Map<*, *>)?.get("text").takeIf { node["type"] == "mention" })?.toString()) +
        adfTexts(node["content"])
    is List<*> -> node.flatMap { adfTexts(it) }
    else -> emptyList()
}
