// Stand-in code (stubs/server): sharing a page with people of the site. GraphQL `searchUser` (the share modal's
// suggestions, UsersQuery: `user.fullname~"..."` over the data's `users` of the site), and the share service on
// the API host: `GET share/config` (S2; the site row's optional `shareMode`, `shareComments`) and `POST share/`
// (S1), which records the share in the data's `shares` (site, by, content, link, title, recipients, comment).
// Test class path only.
package standin

import graphql.schema.idl.RuntimeWiring

class Share(private val data: Data) : Area {

    override fun wire(wiring: RuntimeWiring.Builder) {
        wiring.type("Query") { type ->
            type.dataFetcher("searchUser") { env ->
                val ctx = env.ctx
                val cql = env.getArgument<String>("cql").orEmpty()
                // This stub reads only a `user.fullname ~ "..."` clause and throws on any other
                // CQL, unlike Confluence's user search, which also accepts other user fields in
                // its CQL.
                val name = Regex("user\\.fullname\\s*~\\s*\"\\s*(.*?)\\s*\"").matchEntire(cql.trim())?.groupValues?.get(1)
                    ?: error("the stand-in reads no user CQL '$cql'")
                val users = data.rows("users").filter { ctx.cloudId in (it["sites"] as? List<*>).orEmpty() }
                    .filter { it["name"].toString().contains(name, ignoreCase = true) }
                // Every match gets the same default 48 by 48 profile picture here, whatever
                // picture the user really has.
                mapOf("count" to users.size, "nodes" to users.map { user ->
                    mapOf("user" to mapOf("__typename" to "User", "accountId" to user["accountId"],
                        "displayName" to user["name"], "permissionType" to (user["permissionType"] ?: "INTERNAL"),
                        "profilePicture" to mapOf("path" to "/wiki/aa-avatar/${user["accountId"]}", "isDefault" to true,
                            "width" to 48, "height" to 48)))
                })
            }
        }
    }

    override fun routes(router: Router) {
        router.on(SignIn.API_PRIVATE, "GET", "/share/config") { call ->
            val user = StandIn.signIn.userOf(call) ?: return@on
            val site = StandIn.signIn.sitesOf(user).firstOrNull { it["cloudId"] == call.query["cloudId"] }
                ?: return@on call.json(mapOf("message" to "no such site"), 404)
            call.json(mapOf("allowComment" to (site["shareComments"] ?: true),
                "mode" to (site["shareMode"] ?: "EXISTING_USERS_ONLY"), "allowedDomains" to emptyList<String>()))
        }
        router.on(SignIn.API_PRIVATE, "POST", "/share/") { call ->
            val user = StandIn.signIn.userOf(call) ?: return@on
            @Suppress("UNCHECKED_CAST")
            val content = call.json["content"] as? Map<String, Any?> ?: return@on call.json(mapOf("message" to "no content"), 400)
            // the content's ARI names the site: ari:cloud:confluence:{cloudId}:{type}/{id}
            val ari = content["ari"].toString()
            val site = StandIn.signIn.sitesOf(user).firstOrNull { ari.contains(":${it["cloudId"]}:") }
                ?: return@on call.json(mapOf("message" to "no such site"), 404)
            val members = data.rows("users").filter { site["cloudId"] in (it["sites"] as? List<*>).orEmpty() }
            @Suppress("UNCHECKED_CAST")
            val recipients = (call.json["recipients"] as? List<Map<String, Any?>>).orEmpty().map { r ->
                members.firstOrNull { it["accountId"] == r["id"] || (r["email"] != null && it["email"] == r["email"]) }
                    ?: return@on call.json(mapOf("message" to "no such user ${r["id"] ?: r["email"]}"), 400)
            }
            if (recipients.isEmpty()) return@on call.json(mapOf("message" to "no recipients"), 400)
            @Suppress("UNCHECKED_CAST")
            val comment = (call.json["comment"] as? Map<String, Any?>)?.get("value")
            val id = "share-${data.rows("shares").size + 1}"
            data.add("shares", mutableMapOf("id" to id, "site" to site["cloudId"], "by" to user["accountId"],
                "content" to ari.substringAfterLast('/'), "link" to content["link"], "title" to content["title"],
                "recipients" to recipients.map { it["accountId"] }, "comment" to comment,
                "when" to java.time.Instant.now().toString()))
            call.json(mapOf("shareRequestId" to id))
        }
    }
}
