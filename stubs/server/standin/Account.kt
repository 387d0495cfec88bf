// Stand-in code (stubs/server): the account's calls: notification settings (`nativemobile/1.0/notification/setting`),
// space creation (`api/space`) and the feedback desk (jsd-widget.atlassian.com). Answers come from the data's
// `notificationSettings`, `spaces` and `feedback` and what the app changes (push registrations: Push.kt). Test class path only.
package standin

class Account(private val data: Data) : Area {
    companion object {
        const val FEEDBACK = "jsd-widget.atlassian.com"
    }

    override fun routes(router: Router) {
        val gateway = StandIn.gateway
        // the user's notification settings on the site: the data's row, else every notification
        gateway.rest(router, "GET", "nativemobile/1.0/notification/setting") { ctx, call ->
            val row = ctx.row("notificationSettings", "user" to ctx.accountId)
            call.json(mapOf("group" to (row?.get("group") ?: "standard"), "customSettings" to (row?.get("customSettings") ?: emptyMap<String, Any>())))
        }
        gateway.rest(router, "POST", "nativemobile/1.0/notification/setting") { ctx, call ->
            val row = ctx.row("notificationSettings", "user" to ctx.accountId)
                ?: data.add("notificationSettings", mutableMapOf("site" to ctx.cloudId, "user" to ctx.accountId))
            row["group"] = call.json["group"]
            row["customSettings"] = call.json["customSettings"]
            call.send(204)
        }
        // a space made with a name and a key: a key that the site holds already is refused (400), as the product does
        gateway.rest(router, "POST", "api/space") { ctx, call ->
            val key = call.json["key"]?.toString().orEmpty()
            val name = call.json["name"]?.toString().orEmpty()
            if (key.isBlank() || name.isBlank() || ctx.row("spaces", "key" to key) != null) {
                return@rest call.json(mapOf("statusCode" to 400, "message" to "A space with key $key already exists or the request is incomplete"), 400)
            }
            val homepage = data.add("pages", mutableMapOf("site" to ctx.cloudId, "id" to data.nextId(), "type" to "page",
                "space" to key, "parent" to null, "position" to 0, "title" to "$name Home", "author" to ctx.accountId,
                "created" to Data.now(), "modified" to Data.now(), "version" to 1, "html" to ""))
            val space = data.add("spaces", mutableMapOf("site" to ctx.cloudId, "id" to data.nextId(), "key" to key,
                "name" to name, "type" to "global", "homepage" to homepage["id"], "creator" to ctx.accountId))
            call.json(mapOf("id" to space["id"]?.toString()?.toLong(), "key" to key, "name" to name, "type" to "global",
                "homepage" to mapOf("id" to homepage["id"], "type" to "page", "title" to homepage["title"])))
        }
        // the feedback desk: an upload gives temporary attachment ids, a request holds its fields and attachments
        router.on(FEEDBACK, "POST", "/api/embeddable/{key}/upload") { call ->
            val id = "temp-" + data.nextId()
            data.add("feedbackAttachments", mutableMapOf("id" to id, "desk" to call.param("key"),
                "file" to Regex("filename=\"([^\"]*)\"").find(call.body)?.groupValues?.get(1), "size" to call.body.length))
            call.json(listOf(mapOf("temporaryAttachmentId" to id)))
        }
        router.on(FEEDBACK, "POST", "/api/embeddable/{key}/request") { call ->
            data.add("feedback", mutableMapOf("id" to data.nextId(), "desk" to call.param("key"),
                "requestTypeId" to call.query["requestTypeId"], "fields" to call.json["fields"], "when" to Data.now()))
            call.json(mapOf("issueKey" to "FB-" + data.table("feedback").size), 201)
        }
    }
}
