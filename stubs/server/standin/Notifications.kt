// Stand-in code (stubs/server): the notification log (`notification-log/api/2/` on the API host): the user's
// notifications of a site from the data's `notifications` (newest first, `direct` ones only when asked), each in the
// shape that the app reads (object ARI, event type, grouping, metadata of the page, its space and the actor), and
// marking them read or unread, which changes the data. Test class path only.
package standin

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class Notifications(private val data: Data) : Area {
    private val base = "/notification-log/api/2/notifications"

    override fun routes(router: Router) {
        router.on(SignIn.API_PRIVATE, "GET", base) { call ->
            val user = StandIn.signIn.userOf(call) ?: return@on
            val all = mine(user, call.query["cloudId"])
                .filter { row -> call.query["direct"]?.let { (row["direct"] == true).toString() == it } ?: true }
            val from = call.query["after"]?.let { after -> all.indexOfFirst { it["id"] == after } + 1 } ?: 0
            val page = all.drop(from).take(call.query["limit"]?.toIntOrNull() ?: 100)
            call.json(mapOf("pageInfo" to mapOf("firstId" to page.firstOrNull()?.get("id"), "lastId" to page.lastOrNull()?.get("id")),
                "data" to page.map { shape(it) }, "hasUnread" to all.any { it["readState"] != "read" }))
        }
        router.on(SignIn.API_PRIVATE, "GET", "$base/count/unseen") { call ->
            val user = StandIn.signIn.userOf(call) ?: return@on
            call.json(mapOf("count" to mine(user, call.query["cloudId"]).count { it["readState"] != "read" }))
        }
        // marks the notification given and every older one (of those in `fromState`, when given)
        router.on(SignIn.API_PRIVATE, "POST", "$base/mark") { call ->
            val user = StandIn.signIn.userOf(call) ?: return@on
            val all = mine(user, call.query["cloudId"])
            val at = all.indexOfFirst { it["id"] == call.query["afterInclusive"] }
            if (at < 0) return@on call.json(mapOf("message" to "no such notification"), 404)
            all.drop(at).filter { row -> call.query["fromState"]?.let { row["readState"] == it.lowercase() } ?: true }
                .forEach { it["readState"] = call.json["toState"].toString().lowercase() }
            call.send(204)
        }
        router.on(SignIn.API_PRIVATE, "POST", "$base/mark/bulk") { call ->
            val user = StandIn.signIn.userOf(call) ?: return@on
            val ids = (call.json["ids"] as? List<*>).orEmpty().map { it.toString() }
            data.rows("notifications", "user" to user["accountId"]).filter { it["id"] in ids }
                .forEach { it["readState"] = call.json["toState"].toString().lowercase() }
            call.send(204)
        }
    }

    /** The user's notifications (of one site, where given), newest first. */
    private fun mine(user: Row, cloudId: String?): List<Row> =
        data.rows("notifications", "user" to user["accountId"]).filter { cloudId == null || it["site"] == cloudId }
            .sortedByDescending { it["timestamp"].toString() }

    /**
     * A row as the notification log gives it. `eventType` of the row: `comment` (on `content`, the comment in
     * `comment`), `like`, `create`, `update` or `mention` of the page or blog post `content`.
     */
    private fun shape(row: Row): Map<String, Any?> {
        val site = data.site(row["site"].toString())!!
        val page = data.row("pages", "site" to row["site"], "id" to row["content"])!!
        val space = data.row("spaces", "site" to row["site"], "key" to page["space"])
        val actor = data.user(row["actor"]?.toString())
        val type = page["type"]?.toString() ?: "page"
        val url = "${site["url"]}/wiki/spaces/${page["space"]}/pages/${page["id"]}"
        val kind = row["eventType"].toString()
        val (resource, event) = when (kind) {
            "comment" -> "comment/${row["comment"]}" to "Create"
            "mention" -> "$type/${page["id"]}" to "Mention"
            else -> "$type/${page["id"]}" to kind.replaceFirstChar { it.uppercase() }
        }
        val metadata = mutableMapOf<String, Any?>(
            "content" to mapOf("id" to page["id"], "title" to page["title"], "url" to url),
            "contentContainer" to mapOf("id" to page["id"], "contentType" to type),
            "contentType" to mapOf("contentType" to if (kind == "comment") "comment" else type),
            "space" to mapOf("url" to "${site["url"]}/wiki/spaces/${page["space"]}", "name" to space?.get("name"), "key" to page["space"]))
        actor?.let { metadata["user"] = mapOf("atlassianId" to it["accountId"], "name" to it["name"]) }
        // the log's title is the page's; its template holds the actor's place, which the app fills from `user`
        val template = when (kind) {
            "comment" -> "{user} commented on"
            "mention" -> "{user} mentioned you on"
            "update" -> "{user} edited"
            "create" -> "{user} created"
            else -> "{user} ${kind}d"
        }
        return mapOf("id" to row["id"], "title" to page["title"], "template" to template,
            "objectId" to "ari:cloud:confluence:${row["site"]}:$resource", "eventType" to event,
            "readState" to (row["readState"] ?: "unread"),
            "timestamp" to TIME.format(Instant.parse(row["timestamp"].toString())), "direct" to (row["direct"] == true),
            "grouping" to mapOf("container" to mapOf("id" to space?.get("id"), "title" to space?.get("name"), "url" to "${site["url"]}/wiki/spaces/${page["space"]}"),
                "object" to mapOf("id" to page["id"], "title" to page["title"], "url" to url)),
            "metadata" to metadata,
            "images" to listOfNotNull(actor?.let { mapOf("type" to "user", "value" to it["accountId"],
                "url" to "https://${SignIn.API_PRIVATE}/ex/confluence/${row["site"]}/wiki/aa-avatar/${it["accountId"]}", "altText" to it["name"]) }))
    }

    private companion object {
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
    }
}
