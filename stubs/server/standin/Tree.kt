// Stand-in code (stubs/server): the gateway's answers for the Spaces tab and the page tree (graphql/tree.graphqls):
// the space lists with the user's favourites, watches and visits, a space's favourite (relations), the tree's pages
// by parent and position, and moving a page before, after or into another, which changes the data's tree; REST:
// watching a space and favouriting it. Test class path only.
package standin

import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring

/**
 * Serves the Spaces tab and the page tree from the shared Data rows, which it reads through the
 * request's ctx and writes through data.add, data.remove or by setting a row's fields in place.
 * Tree order comes from treePages, which sorts a parent's pages by their numeric position, with a
 * missing position counting as 0.0. The paged fields go through list, whose cursors are plain
 * offsets. A move renumbers every child of the new parent 0, 1, 2 and so on while holding a lock
 * on data.root. Both the GraphQL relation mutations and the REST favourite route go through
 * favourite, which adds a row only when ctx.row finds none for that user and target. routes reads
 * StandIn.gateway, so it must run after start has built the gateway.
 */
class Tree(private val data: Data) : Area {
    override fun wire(wiring: RuntimeWiring.Builder) {
        wiring.type("Query") { type ->
            type.dataFetcher("recentlyViewedSpaces") { env -> recentSpaces(env.ctx).take(env.getArgument<Int?>("limit") ?: 25) }
            type.dataFetcher("recentSpaces") { env -> recentSpaces(env.ctx) }
            type.dataFetcher("space") { env ->
                val ctx = env.ctx
                val key = env.getArgument<String?>("key") ?: ctx.page(env.getArgument<String?>("pageId"))?.get("space")
                ctx.space(key)
            }
            type.dataFetcher("page") { env -> env.ctx.page(env.getArgument<String>("id"))?.let { node(it) } }
            type.dataFetcher("pages") { env ->
                list(treePages(env.ctx, env.getArgument<String?>("spaceKey"), null), env.getArgument("first"), env.getArgument("after"))
            }
        }
        wiring.type("Mutation") { type ->
            type.dataFetcher("updateRelation") { env -> relation(env, add = true) }
            type.dataFetcher("deleteRelation") { env -> relation(env, add = false) }
            type.dataFetcher("movePageBefore") { env -> move(env, "siblingId", 0) }
            type.dataFetcher("movePageAfter") { env -> move(env, "siblingId", 1) }
            type.dataFetcher("movePageAppend") { env -> move(env, "parentId", null) }
        }
        wiring.type("Space") { type ->
            type.dataFetcher("icon") { env ->
                mapOf("path" to (env.source()["icon"] ?: "/wiki/download/attachments/${env.source()["id"]}/space-icon.png"))
            }
            type.dataFetcher("containsExternalCollaborators") { false }
            type.dataFetcher("currentUser") { env ->
                val ctx = env.ctx
                val key = env.source()["key"]
                val spacePages = ctx.rows("pages", "space" to key).map { it["id"].toString() }.toSet()
                val visited = ctx.rows("views", "user" to ctx.accountId).filter { it["content"].toString() in spacePages }
                    .maxOfOrNull { it["when"].toString() }
                mapOf("isWatched" to (ctx.row("watches", "user" to ctx.accountId, "space" to key) != null),
                    "isFavourited" to (ctx.row("favourites", "user" to ctx.accountId, "space" to key) != null),
                    // the gateway gives the date in epoch milliseconds
                    "lastVisitedDate" to visited?.let { mapOf("value" to java.time.Instant.parse(it).toEpochMilli().toString()) })
            }
            type.dataFetcher("metadata") { env ->
                mapOf("totalCurrentPages" to env.ctx.rows("pages", "space" to env.source()["key"]).count { (it["type"] ?: "page") == "page" })
            }
            // the data has no space permissions: every member of the site may create pages
            type.dataFetcher("operations") {
                listOf("read", "create", "update", "delete").map { mapOf("operation" to it, "targetType" to "page") }
            }
        }
        wiring.type("Content") { type ->
            type.dataFetcher("hasVisibleChildPages") { env -> children(env.ctx, env.source()["id"]).isNotEmpty() }
        }
        wiring.type("Page") { type ->
            type.dataFetcher("hasChildren") { env -> children(env.ctx, env.source()["id"]).isNotEmpty() }
            type.dataFetcher("links") { env ->
                val page = env.source()
                mapOf("webui" to "/spaces/${page["space"]}/pages/${page["id"]}/${page["title"].toString().replace(' ', '+')}")
            }
            type.dataFetcher("properties") { mapOf("nodes" to emptyList<Any>()) }
            type.dataFetcher("ancestors") { env -> ancestors(env.ctx, env.source()).reversed().map { node(it) } }
            type.dataFetcher("nearestAncestors") { env -> list(ancestors(env.ctx, env.source()), null, env.getArgument("after")) }
            type.dataFetcher("children") { env ->
                list(children(env.ctx, env.source()["id"]), env.getArgument("first"),
                    env.getArgument<String?>("after") ?: env.getArgument<Int?>("offset")?.toString())
            }
            type.dataFetcher("previousSiblings") { env -> siblings(env, before = true) }
            type.dataFetcher("followingSiblings") { env -> siblings(env, before = false) }
        }
    }

    override fun routes(router: Router) {
        val gateway = StandIn.gateway
        gateway.rest(router, "POST", "api/user/watch/space/{key}") { ctx, call ->
            if (ctx.row("spaces", "key" to call.param("key")) == null) return@rest call.json(mapOf("message" to "no such space"), 404)
            if (ctx.row("watches", "user" to ctx.accountId, "space" to call.param("key")) == null)
                data.add("watches", mutableMapOf("site" to ctx.cloudId, "space" to call.param("key"), "user" to ctx.accountId))
            call.send(204)
        }
        gateway.rest(router, "DELETE", "api/user/watch/space/{key}") { ctx, call ->
            data.remove("watches", "site" to ctx.cloudId, "space" to call.param("key"), "user" to ctx.accountId)
            call.send(204)
        }
        gateway.rest(router, "PUT", "api/relation/favourite/from/user/current/to/space/{key}") { ctx, call ->
            if (ctx.row("spaces", "key" to call.param("key")) == null) return@rest call.json(mapOf("message" to "no such space"), 404)
            favourite(ctx, "space", call.param("key"), add = true)
            call.json(mapOf("name" to "favourite", "source" to mapOf("accountId" to ctx.accountId),
                "target" to mapOf("key" to call.param("key"))))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun DataFetchingEnvironment.source(): Map<String, Any?> = getSource<Map<String, Any?>>()!!

    /** The spaces of the content that the user viewed on the site, the latest first. */
    private fun recentSpaces(ctx: Ctx): List<Map<String, Any?>> =
        ctx.rows("views", "user" to ctx.accountId).sortedByDescending { it["when"].toString() }
            .mapNotNull { ctx.page(it["content"])?.get("space") }.distinct().mapNotNull { ctx.space(it) }

    private fun node(page: Row): Map<String, Any?> = page.toMutableMap().apply { put("__typename", "Page") }

    /** The pages (not blog posts) of a space under a parent (null: the space's top level), in their order. */
    private fun treePages(ctx: Ctx, space: Any?, parent: Any?): List<Row> =
        ctx.rows("pages", "space" to space).filter { (it["type"] ?: "page") == "page" && it["parent"]?.toString() == parent?.toString() }
            .sortedBy { (it["position"] as? Number)?.toDouble() ?: 0.0 }

    private fun children(ctx: Ctx, id: Any?): List<Row> =
        ctx.page(id)?.let { page -> treePages(ctx, page["space"], page["id"]) }.orEmpty()

    /** The page's ancestors, its parent first. */
    private fun ancestors(ctx: Ctx, page: Map<String, Any?>): List<Row> =
        generateSequence(ctx.page(page["parent"])) { ctx.page(it["parent"]) }.toList()

    private fun siblings(env: DataFetchingEnvironment, before: Boolean): Map<String, Any?> {
        val page = env.source()
        val all = treePages(env.ctx, page["space"], page["parent"])
        val at = all.indexOfFirst { it["id"] == page["id"] }
        return list(if (before) all.take(at) else all.drop(at + 1), env.getArgument("first"), env.getArgument("after"))
    }

    /** A PaginatedPageList of [pages] from the cursor [after] (an offset). */
    private fun list(pages: List<Row>, first: Int?, after: String?): Map<String, Any?> {
        val offset = after?.toIntOrNull() ?: 0
        val size = first ?: 50
        val page = pages.drop(offset).take(size)
        return mapOf("count" to pages.size, "nodes" to page.map { node(it) },
            "pageInfo" to mapOf("hasNextPage" to (offset + size < pages.size), "endCursor" to (offset + page.size).toString()))
    }

    private fun relation(env: DataFetchingEnvironment, add: Boolean): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        val input = env.getArgument<Map<String, Any?>>("input")!!
        val target = if (input["targetType"].toString() == "space") "space" else "content"
        val key = input["targetKey"].toString()
        val ctx = env.ctx
        if ((if (target == "space") ctx.row("spaces", "key" to key) else ctx.page(key)) == null) error("no such $target $key")
        favourite(ctx, target, key, add)
        return mapOf("relationName" to input["relationName"].toString())
    }

    private fun favourite(ctx: Ctx, target: String, key: String, add: Boolean) {
        val mine = ctx.row("favourites", "user" to ctx.accountId, target to key)
        if (add && mine == null) data.add("favourites", mutableMapOf("site" to ctx.cloudId, target to key, "user" to ctx.accountId, "when" to Data.now()))
        if (!add) data.remove("favourites", "site" to ctx.cloudId, "user" to ctx.accountId, target to key)
    }

    /**
     * Moves a page before or after a sibling ([offset] 0 or 1 from the sibling's place) or to the end of a parent's
     * children ([offset] null); a page can't go under itself or its own descendants.
     */
    private fun move(env: DataFetchingEnvironment, targetName: String, offset: Int?): Map<String, Any?> {
        val ctx = env.ctx
        @Suppress("UNCHECKED_CAST")
        val input = env.getArgument<Map<String, Any?>>("input")!!
        // a draft moves too (the editor's location picker moves the page's draft before it is published)
        val page = ctx.page(input["pageId"]) ?: ctx.row("drafts", "id" to input["pageId"]) ?: error("no such page ${input["pageId"]}")
        val target = ctx.page(input[targetName]) ?: error("no such page ${input[targetName]}")
        val parent = if (offset == null) target else ctx.page(target["parent"])
        if (parent != null && (parent["id"] == page["id"] || ancestors(ctx, parent).any { it["id"] == page["id"] }))
            error("a page can't move under itself")
        synchronized(data.root) {
            val order = treePages(ctx, target["space"], parent?.get("id")).filter { it["id"] != page["id"] }.toMutableList()
            val at = if (offset == null) order.size else order.indexOfFirst { it["id"] == target["id"] } + offset
            order.add(at, page)
            page["parent"] = parent?.get("id")
            page["space"] = target["space"]
            order.forEachIndexed { i, row -> row["position"] = i.toLong() }
        }
        return mapOf("page" to node(page))
    }
}
