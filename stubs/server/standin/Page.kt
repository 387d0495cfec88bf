// Stand-in code (stubs/server): viewing a page (graphql/page.graphqls and the content queries of base.graphqls):
// ContentMetadata, the body queries (a query with trigger "viewed" records a view in the data's `views`), watch and
// favourite, page analytics from the data's `views`, the macro renderer. Test class path only.
package standin

import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring

class Page(private val data: Data) : Area {
    override fun wire(wiring: RuntimeWiring.Builder) {
        wiring.type("Query") { type ->
            type.dataFetcher("singleContent") { env -> env.ctx.page(env.getArgument<Any?>("id"))?.let { env.ctx.content(it) } }
            type.dataFetcher("content") { env ->
                val ctx = env.ctx
                val ids = env.getArgument<List<Any?>?>("ids") ?: listOfNotNull(env.getArgument<Any?>("id"))
                // a draft (the data's `drafts`) where the query names the statuses it takes
                var found = ids.mapNotNull { ctx.page(it) ?: ctx.row("drafts", "id" to it).takeIf { env.containsArgument("status") } }
                env.getArgument<String?>("type")?.let { type -> found = found.filter { (it["type"] ?: "page") == type } }
                env.getArgument<List<String>?>("status")?.let { status -> found = found.filter { (it["status"] ?: "current") in status } }
                // the view that the page's body query (and TriggerPageView) records
                if (env.getArgument<String?>("trigger") == "viewed") found.forEach { page ->
                    data.add("views", mutableMapOf("site" to ctx.cloudId, "content" to page["id"], "user" to ctx.accountId, "when" to Data.now()))
                }
                val nodes = found.map { ctx.content(it) }
                mapOf("count" to nodes.size, "nodes" to nodes, "edges" to nodes.map { mapOf("node" to it) })
            }
            type.dataFetcher("contentRenderer") { env ->
                val adf = env.getArgument<String?>("adf").orEmpty()
                mapOf("html" to "<div class=\"macro\">${render(adf)}</div>",
                    "webResourceDependencies" to mapOf("contexts" to emptyList<String>(), "keys" to emptyList<String>()))
            }
        }
        wiring.type("Content") { type ->
            type.dataFetcher("ancestors") { env ->
                val ctx = env.ctx
                generateSequence(ctx.page(env.source()["parent"])) { ctx.page(it["parent"]) }.toList().reversed().map { ctx.content(it) }
            }
            type.dataFetcher("hasVisibleChildPages") { env -> env.ctx.rows("pages", "parent" to env.source()["id"]).isNotEmpty() }
            type.dataFetcher("currentUserIsWatching") { env -> env.ctx.row("watches", "content" to env.source()["id"], "user" to env.ctx.accountId) != null }
            type.dataFetcher("likes") { env ->
                val likes = env.ctx.rows("likes", "content" to env.source()["id"])
                mapOf("count" to likes.size, "currentUserLikes" to likes.any { it["user"] == env.ctx.accountId },
                    "nodes" to likes.map { mapOf("user" to env.ctx.person(it["user"])) })
            }
            // Every content gets read, update and delete whoever asks, whereas Confluence lists
            // only the operations the current user is permitted.
            type.dataFetcher("operations") { env ->
                listOf("read", "update", "delete").map { mapOf("operation" to it, "targetType" to (env.source()["type"] ?: "page")) }
            }
            type.dataFetcher("restrictions") { env ->
                val ctx = env.ctx
                fun of(operation: String): Map<String, Any?> {
                    val rows = ctx.rows("restrictions", "content" to env.source()["id"], "operation" to operation)
                    return mapOf("restrictions" to mapOf(
                        "user" to mapOf("nodes" to rows.mapNotNull { it["user"] }.map { mapOf("accountId" to it, "type" to "known") }),
                        "group" to mapOf("nodes" to rows.mapNotNull { it["group"] }.map { mapOf("name" to it) })))
                }
                mapOf("read" to of("read"), "update" to of("update"))
            }
            type.dataFetcher("properties") { env ->
                val src = env.source()
                // Only the key "editor" gives a property here, derived from whether the row has
                // `adf`; any other key gives no nodes, unlike Confluence, which returns the
                // content's stored properties.
                val nodes = when (env.getArgument<String?>("key")) {
                    "editor" -> listOf(mapOf("id" to "${src["id"]}-editor", "key" to "editor", "value" to if (src["adf"] != null) "\"v2\"" else "\"v1\""))
                    else -> emptyList()
                }
                mapOf("nodes" to nodes)
            }
            type.dataFetcher("metadata") { env ->
                val src = env.source()
                @Suppress("UNCHECKED_CAST")
                val metadata = (src["metadata"] as? Map<String, Any?>).orEmpty()
                @Suppress("UNCHECKED_CAST")
                val currentuser = (metadata["currentuser"] as? Map<String, Any?>).orEmpty()
                val favourite = env.ctx.row("favourites", "content" to src["id"], "user" to env.ctx.accountId) != null
                metadata + ("currentuser" to currentuser + ("favourited" to mapOf("isFavourite" to favourite)))
            }
            type.dataFetcher("history") { env ->
                val src = env.source()
                @Suppress("UNCHECKED_CAST")
                val history = (src["history"] as? Map<String, Any?>).orEmpty()
                val editor = src["editor"] ?: src["author"]
                history + mapOf(
                    "lastUpdated" to mapOf("by" to env.ctx.person(editor), "when" to (src["modified"] ?: src["created"])),
                    "contributors" to mapOf("publishers" to mapOf("users" to listOf(src["author"], editor).distinct().mapNotNull { env.ctx.person(it) })))
            }
            type.dataFetcher("mobileContentBody") { env -> env.source()["html"] }
            type.dataFetcher("dynamicMobileBody") { env ->
                val src = env.source()
                // a page written in the new editor has its body in ADF, an older one in HTML
                if (src["adf"] != null) mapOf("value" to gson.toJson(src["adf"]), "representation" to "atlas_doc_format")
                else mapOf("value" to src["html"], "representation" to "view")
            }
            type.dataFetcher("contentAnalyticsViews") { env -> mapOf("count" to views(env).size) }
            type.dataFetcher("contentAnalyticsViewers") { env -> mapOf("count" to views(env).map { it["user"] }.distinct().size) }
            type.dataFetcher("contentAnalyticsViewsByUser") { env ->
                mapOf("pageViews" to views(env).groupBy { it["user"].toString() }.map { (accountId, views) ->
                    val user = data.user(accountId)
                    mapOf("user" to mapOf("id" to accountId, "displayName" to user?.get("name"),
                        "photos" to listOf(mapOf("value" to user?.get("picture")))),
                        "lastViewedAt" to views.maxOf { it["when"].toString() }, "views" to views.size)
                }.sortedByDescending { it["lastViewedAt"].toString() })
            }
        }
        wiring.type("Space") { type ->
            type.dataFetcher("icon") { env -> env.source()["icon"]?.let { mapOf("path" to it) } }
            // Always false here, whatever the space's members are, whereas Confluence works this
            // out from the space's actual collaborators.
            type.dataFetcher("containsExternalCollaborators") { false }
            type.dataFetcher("currentUser") { env ->
                val ctx = env.ctx
                val key = env.source()["key"]
                val last = ctx.rows("views", "user" to ctx.accountId).filter { ctx.page(it["content"])?.get("space") == key }
                    .maxOfOrNull { it["when"].toString() }
                mapOf("isWatched" to (ctx.row("watches", "space" to key, "user" to ctx.accountId) != null),
                    "lastVisitedDate" to last?.let { mapOf("value" to it) })
            }
        }
        wiring.type("Mutation") { type ->
            type.dataFetcher("watchContent") { env -> watch(env, true) }
            type.dataFetcher("unwatchContent") { env -> watch(env, false) }
            type.dataFetcher("favouritePage") { env -> favourite(env, true) }
            type.dataFetcher("unfavouritePage") { env -> favourite(env, false) }
        }
    }

    private fun DataFetchingEnvironment.source(): Map<String, Any?> = getSource<Map<String, Any?>>()!!

    private fun views(env: DataFetchingEnvironment) = env.ctx.rows("views", "content" to env.source()["id"])

    private fun input(env: DataFetchingEnvironment, name: String, key: String): Any? =
        (env.getArgument<Map<String, Any?>>(name))?.get(key)

    private fun watch(env: DataFetchingEnvironment, on: Boolean): Map<String, Any?>? {
        val ctx = env.ctx
        val page = ctx.page(input(env, "watchContentInput", "contentId")) ?: return null
        data.remove("watches", "site" to ctx.cloudId, "content" to page["id"], "user" to ctx.accountId)
        if (on) data.add("watches", mutableMapOf("site" to ctx.cloudId, "content" to page["id"], "user" to ctx.accountId))
        return mapOf("content" to ctx.content(page))
    }

    private fun favourite(env: DataFetchingEnvironment, on: Boolean): Map<String, Any?>? {
        val ctx = env.ctx
        val page = ctx.page(input(env, "favouritePageInput", "pageId")) ?: return null
        data.remove("favourites", "site" to ctx.cloudId, "content" to page["id"], "user" to ctx.accountId)
        if (on) data.add("favourites", mutableMapOf("site" to ctx.cloudId, "content" to page["id"], "user" to ctx.accountId, "when" to Data.now()))
        return mapOf("content" to ctx.content(page))
    }

    /** The text of an ADF fragment (a macro's body), as the site's renderer would give it in HTML. */
    private fun render(adf: String): String {
        // Only the strings under "text" keys are kept, each in its own paragraph, with JSON
        // escapes left as written; Confluence's renderer renders the macro itself rather than just
        // its text.
        val texts = Regex("\"text\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").findAll(adf).map { it.groupValues[1] }.toList()
        return texts.joinToString("") { "<p>$it</p>" }
    }
}
