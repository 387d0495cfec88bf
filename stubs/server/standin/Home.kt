// Stand-in code (stubs/server): the gateway's answers for signing in and the home screen's first tab
// (graphql/home.graphqls): search by CQL, spaces, tapAttributes, user profile, web panels, the tenant's edition.
// Test class path only.
package standin

import graphql.schema.idl.RuntimeWiring

class Home(private val data: Data) : Area {
    override fun wire(wiring: RuntimeWiring.Builder) {
        wiring.type("Query") { type ->
            type.dataFetcher("search") { env ->
                val found = env.ctx.cql(env.getArgument<String>("cql")!!)
                val offset = env.getArgument<String?>("after")?.toIntOrNull() ?: 0
                val first = env.getArgument<Int?>("first") ?: 25
                val page = found.drop(offset).take(first)
                mapOf("count" to found.size, "pageInfo" to mapOf("hasNextPage" to (offset + first < found.size),
                    "endCursor" to (offset + page.size).toString()),
                    "nodes" to page.map { mapOf("content" to env.ctx.content(it)) })
            }
            type.dataFetcher("activities") { mapOf("myActivities" to emptyMap<String, Any>()) }
            type.dataFetcher("tenant") { env -> mapOf("editions" to mapOf("edition" to (env.ctx.site["edition"] ?: "FREE"))) }
            type.dataFetcher("tapAttributes") { env ->
                val site = env.ctx.site
                mapOf("strings" to listOf(mapOf("key" to "cloudId", "value" to site["cloudId"]),
                    mapOf("key" to "edition", "value" to (site["edition"] ?: "FREE"))),
                    "numbers" to emptyList<Any>(), "booleans" to emptyList<Any>(),
                    "stringsList" to emptyList<Any>(), "numbersList" to emptyList<Any>())
            }
            type.dataFetcher("user") { env ->
                val ctx = env.ctx
                val user = data.user(env.getArgument<String?>("id") ?: ctx.accountId) ?: return@dataFetcher null
                val personal = ctx.row("spaces", "type" to "personal", "owner" to user["accountId"])
                // The profile always reads as active here, whatever the user row holds, unlike
                // Confluence, which reports whether the account is active.
                mapOf("id" to user["accountId"], "displayName" to user["name"], "title" to user["title"],
                    "location" to user["location"], "locale" to (user["locale"] ?: "en-US"), "isActive" to true,
                    "companyName" to user["companyName"],
                    "emails" to listOf(mapOf("isPrimary" to true, "value" to user["email"])),
                    "photos" to listOf(mapOf("isPrimary" to true, "value" to user["picture"])),
                    "confluence" to mapOf("hasPersonalSpace" to (personal != null),
                        "space" to personal?.let { ctx.space(it["key"]) }))
            }
            type.dataFetcher("spaces") { env ->
                val ctx = env.ctx
                var spaces = ctx.rows("spaces")
                env.getArgument<String?>("type")?.let { type -> spaces = spaces.filter { (it["type"] ?: "global") == type } }
                env.getArgument<String?>("spaceKey")?.let { key -> spaces = spaces.filter { it["key"] == key } }
                env.getArgument<Boolean?>("favourite")?.let { favourite ->
                    val keys = ctx.rows("favourites", "user" to ctx.accountId).mapNotNull { it["space"] }
                    spaces = spaces.filter { (it["key"] in keys) == favourite }
                }
                if (env.getArgument<Boolean?>("watchedSpacesOnly") == true) {
                    val keys = ctx.rows("watches", "user" to ctx.accountId).mapNotNull { it["space"] }
                    spaces = spaces.filter { it["key"] in keys }
                }
                val offset = env.getArgument<Int?>("offset") ?: env.getArgument<String?>("after")?.toIntOrNull() ?: 0
                val first = env.getArgument<Int?>("first") ?: 25
                val page = spaces.drop(offset).take(first)
                mapOf("count" to page.size, "nodes" to page.map { ctx.space(it["key"]) },
                    "pageInfo" to mapOf("hasNextPage" to (offset + first < spaces.size), "endCursor" to (offset + page.size).toString()))
            }
            type.dataFetcher("webPanels") { env ->
                env.ctx.rows("webPanels", "location" to env.getArgument<String?>("location"))
            }
        }
        wiring.type("MyActivities") { type ->
            type.dataFetcher("all") { env -> activities(env.ctx, env.getArgument("filters"), env.getArgument("first"), env.getArgument("after")) }
        }
        wiring.type("Space") { type ->
            type.dataFetcher("homepage") { env ->
                val space = env.getSource<Map<String, Any?>>()!!
                env.ctx.page(space["homepage"])?.let { env.ctx.content(it) }
            }
        }
    }

    /**
     * The user's activity on the site, newest first, one edge a content (its latest event): views from the data's
     * `views`, edits from the pages that the user wrote or last changed.
     */
    private fun activities(ctx: Ctx, filters: List<Map<String, Any?>>?, first: Int?, after: String?): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        val arguments = filters.orEmpty().mapNotNull { it["arguments"] as? Map<String, Any?> }
        val eventTypes = arguments.flatMap { (it["eventTypes"] as? List<*>).orEmpty() }.map { it.toString() }.toSet()
        val objectTypes = arguments.flatMap { (it["objectTypes"] as? List<*>).orEmpty() }.map { it.toString().lowercase() }.toSet()
        val events = mutableListOf<Pair<String, Row>>()
        if ("VIEWED" in eventTypes) ctx.rows("views", "user" to ctx.accountId).forEach { view ->
            ctx.page(view["content"])?.let { events += view["when"].toString() to it }
        }
        if ("EDITED" in eventTypes) ctx.rows("pages").filter { (it["editor"] ?: it["author"]) == ctx.accountId }.forEach { page ->
            events += (page["modified"] ?: page["created"]).toString() to page
        }
        val latest = events.filter { objectTypes.isEmpty() || (it.second["type"] ?: "page") in objectTypes }
            .sortedByDescending { it.first }.distinctBy { it.second["id"] }
        val offset = after?.toIntOrNull() ?: 0
        val limit = first ?: 50
        val page = latest.drop(offset).take(limit)
        return mapOf(
            "pageInfo" to mapOf("hasNextPage" to (offset + limit < latest.size)),
            "edges" to page.mapIndexed { i, (time, content) ->
                mapOf("cursor" to (offset + i + 1).toString(),
                    "node" to mapOf("timestamp" to time, "object" to mapOf("content" to ctx.content(content))))
            })
    }
}
