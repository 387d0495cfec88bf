// Stand-in code (stubs/server): creating, editing, publishing and deleting pages (graphql/editing.graphqls): where
// new content may go (`nativemobile/1.0/content/creation/metadata`), drafts (CreateDraftMutation; kept in the
// data's `drafts` until published), the editor's query (EditPageQuery: singleContent and the Content fields of
// base.graphqls), publishing (PublishEditMutation, `PUT api/content/{id}?status=current|draft`), drafts deleted
// (`DELETE api/content/{id}?status=draft`), restrictions (UpdatePageRestrictions; the data's `restrictions`) and
// pages deleted (`DELETE api/content/{id}`). Every answer is computed from the data. Test class path only.
package standin

import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring

class Editing(private val data: Data) : Area {

    override fun routes(router: Router) {
        // the editor's web bundle is not rebuilt: a plain page in its place (its script's part is played by the host)
        router.on("mobile-editor.example", "GET", "/editor.html") { call ->
            call.text("<!DOCTYPE html><html><head><title>Editor</title></head><body><div id=\"editor\"></div></body></html>")
        }
        val gateway = StandIn.gateway
        gateway.rest(router, "GET", "nativemobile/1.0/content/creation/metadata") { ctx, call ->
            val (space, parent) = when (call.query["context"]) {
                "page" -> ctx.page(call.query["contentId"])?.let { ctx.row("spaces", "key" to it["space"]) to it }
                    ?: return@rest call.json(mapOf("message" to "no such page"), 404)
                "space" -> (ctx.row("spaces", "key" to call.query["spaceKey"])
                    ?: return@rest call.json(mapOf("message" to "no such space"), 404)).let { it to ctx.page(it["homepage"]) }
                // anywhere: the user's personal space, else the site's first space
                else -> (ctx.row("spaces", "type" to "personal", "owner" to ctx.accountId) ?: ctx.rows("spaces").firstOrNull()
                    ?: return@rest call.json(mapOf("message" to "no space to create in"), 403)).let { it to ctx.page(it["homepage"]) }
            }
            call.json(mapOf(
                "location" to mapOf("space" to restSpace(ctx, space!!),
                    "ancestors" to parent?.let { ancestors(ctx, it) + it }.orEmpty().map { ancestor(it) }),
                "currentUser" to mapOf("permission" to mapOf("update" to true, "delete" to true, "setPermissions" to true),
                    "watched" to false)))
        }
        // publishing: `status=draft` publishes a draft, `status=current` a new version of a page
        gateway.rest(router, "PUT", "api/content/{id}") { ctx, call ->
            val draft = call.query["status"] == "draft"
            val row = (if (draft) ctx.row("drafts", "id" to call.param("id")) else ctx.page(call.param("id")))
                ?: return@rest call.json(mapOf("message" to "no such content"), 404)
            @Suppress("UNCHECKED_CAST")
            val version = ((call.json["version"] as? Map<String, Any?>)?.get("number") as? Number)?.toInt()
            val current = (row["version"] as? Number)?.toInt() ?: 1
            if (!draft && version != current + 1) {
                return@rest call.json(mapOf("statusCode" to 409, "message" to "Version must be incremented on update. Current version is: $current"), 409)
            }
            (call.json["title"] as? String)?.let { row["title"] = it }
            @Suppress("UNCHECKED_CAST")
            val storage = (call.json["body"] as? Map<String, Any?>)?.values?.filterIsInstance<Map<String, Any?>>()?.firstOrNull()
            storage?.let { setBody(row, it["representation"]?.toString(), it["value"]?.toString().orEmpty()) }
            publish(ctx, row, if (draft) 1 else version!!)
            call.json(mapOf("id" to row["id"].toString().toLong(), "title" to row["title"],
                "history" to mapOf("createdBy" to restUser(ctx, row["author"]), "createdDate" to row["created"]),
                "space" to ctx.row("spaces", "key" to row["space"])?.let {
                    mapOf("id" to it["id"].toString().toLong(), "key" to it["key"], "name" to it["name"])
                }))
        }
        gateway.rest(router, "DELETE", "api/content/{id}") { ctx, call ->
            val id = call.param("id")
            if (call.query["status"] == "draft") {
                if (data.remove("drafts", "site" to ctx.cloudId, "id" to id) == 0) return@rest call.json(mapOf("message" to "no such draft"), 404)
                return@rest call.send(204)
            }
            val page = ctx.page(id) ?: return@rest call.json(mapOf("message" to "no such content"), 404)
            // the page goes to the trash: its children move up to its parent
            ctx.rows("pages", "parent" to id).forEach { it["parent"] = page["parent"] }
            // The page row is dropped from the data for good, unlike Confluence, where deleting a
            // current page moves it to the trash, from which it can be restored or purged by a
            // second delete with status=trashed.
            data.remove("pages", "site" to ctx.cloudId, "id" to id)
            call.send(204)
        }
    }

    override fun wire(wiring: RuntimeWiring.Builder) {
        wiring.type("Query") { type ->
            type.dataFetcher("singleContent") { env ->
                val id = env.getArgument<Any?>("id")
                (env.ctx.page(id) ?: env.ctx.row("drafts", "id" to id))?.let { env.ctx.content(it) }
            }
        }
        wiring.type("Content") { type ->
            type.dataFetcher("body") { env ->
                val row = env.getSource<Map<String, Any?>>()!!
                // The editor and view bodies carry the same stored HTML here, unlike Confluence,
                // where the view representation is HTML rendered for display and the editor
                // representation is the editor's own format.
                mapOf("editor" to mapOf("value" to row["html"], "representation" to "editor"),
                    "view" to mapOf("value" to row["html"], "representation" to "view"),
                    "atlas_doc_format" to mapOf("value" to row["adf"]?.let { gson.toJson(it) }, "representation" to "atlas_doc_format"))
            }
            type.dataFetcher("ancestors") { env -> ancestors(env.ctx, env.source()).map { env.ctx.content(it) } }
            type.dataFetcher("hasVisibleChildPages") { env -> env.ctx.rows("pages", "parent" to env.source()["id"]).isNotEmpty() }
            // Every content offers all four operations to every user here, whatever the data
            // holds, unlike Confluence, which lists only the operations that the caller's
            // permissions allow.
            type.dataFetcher("operations") { env ->
                listOf("read", "update", "delete", "restrict_content").map { mapOf("operation" to it, "targetType" to env.source()["type"]) }
            }
            type.dataFetcher("restrictions") { env ->
                val ctx = env.ctx
                val id = env.source()["id"]
                listOf("read", "update").associateWith { operation ->
                    val rows = ctx.rows("restrictions", "content" to id, "operation" to operation)
                    mapOf("restrictions" to mapOf(
                        "user" to mapOf("nodes" to rows.mapNotNull { it["user"] }.mapNotNull { user ->
                            ctx.person(user)?.toMutableMap()?.apply { put("__typename", "User") }
                        }),
                        "group" to mapOf("nodes" to rows.mapNotNull { it["group"] }.map { mapOf("name" to it) })))
                }
            }
            // Content properties always come back as an empty list here, unlike Confluence, which
            // lists the properties stored on the content.
            type.dataFetcher("properties") { mapOf("nodes" to emptyList<Any>()) }
            type.dataFetcher("mediaSession") { env ->
                mapOf("collection" to "contentId-${env.source()["id"]}",
                    "token" to mapOf("value" to "media-${env.ctx.cloudId}-${env.source()["id"]}", "duration" to 3600),
                    "configuration" to mapOf("clientId" to "5f0c2a90-0000-4c3e-9a6b-00000000a0a0", "fileStoreUrl" to "https://api.media.atlassian.com"))
            }
        }
        wiring.type("Mutation") { type ->
            type.dataFetcher("newPage") { env ->
                val ctx = env.ctx
                val input = env.map("input")
                @Suppress("UNCHECKED_CAST")
                val page = input["page"] as Map<String, Any?>
                @Suppress("UNCHECKED_CAST")
                val key = (input["space"] as Map<String, Any?>)["key"]
                ctx.row("spaces", "key" to key) ?: error("no space $key")
                val now = Data.now()
                val row = data.add("drafts", mutableMapOf("site" to ctx.cloudId, "id" to data.nextId(), "type" to "page",
                    "status" to "draft", "space" to key, "parent" to page["parentId"], "title" to page["title"],
                    "author" to ctx.accountId, "created" to now, "modified" to now, "version" to 1, "html" to "",
                    "adf" to mapOf("version" to 1, "type" to "doc", "content" to emptyList<Any>())))
                mapOf("content" to ctx.content(row))
            }
            type.dataFetcher("updatePage") { env ->
                val ctx = env.ctx
                val input = env.map("input")
                val id = input["pageId"]
                val row = ctx.page(id) ?: ctx.row("drafts", "id" to id) ?: error("no content $id")
                @Suppress("UNCHECKED_CAST")
                (input["restrictions"] as? Map<String, Map<String, List<Map<String, Any?>>?>?>)?.let { restrictions ->
                    for ((operation, subjects) in restrictions) {
                        data.remove("restrictions", "site" to ctx.cloudId, "content" to id, "operation" to operation)
                        subjects?.get("user").orEmpty().forEach {
                            data.add("restrictions", mutableMapOf("site" to ctx.cloudId, "content" to id, "operation" to operation, "user" to it["id"]))
                        }
                        subjects?.get("group").orEmpty().forEach {
                            data.add("restrictions", mutableMapOf("site" to ctx.cloudId, "content" to id, "operation" to operation, "group" to it["name"]))
                        }
                    }
                }
                (input["title"] as? String)?.let { row["title"] = it }
                @Suppress("UNCHECKED_CAST")
                (input["body"] as? Map<String, Any?>)?.let { setBody(row, it["representation"]?.toString(), it["value"].toString()) }
                if (input["title"] != null || input["body"] != null || input["status"] == "CURRENT") {
                    publish(ctx, row, ((row["version"] as? Number)?.toInt() ?: 1) + if (row["status"] == "draft") 0 else 1)
                }
                mapOf("page" to mapOf("id" to row["id"], "title" to row["title"]),
                    "restrictions" to listOf("read", "update").associateWith { operation ->
                        val rows = ctx.rows("restrictions", "content" to id, "operation" to operation)
                        mapOf("user" to rows.mapNotNull { it["user"] }.map { mapOf("id" to it) },
                            "group" to rows.mapNotNull { it["group"] }.map { mapOf("name" to it) })
                    })
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun DataFetchingEnvironment.map(name: String) = getArgument<Map<String, Any?>>(name)!!

    @Suppress("UNCHECKED_CAST")
    private fun DataFetchingEnvironment.source() = getSource<Map<String, Any?>>()!!

    /** A body sent by the app: ADF (kept as the document, with its text as HTML) or the editor's HTML. */
    private fun setBody(row: Row, representation: String?, value: String) {
        if (representation.equals("atlas_doc_format", true)) {
            val adf = gson.fromJson(value, Map::class.java)
            row["adf"] = adf
            row["html"] = html(adf)
        } else {
            row["html"] = value
            // HTML becomes ADF only through its <p>…</p> runs on one line each, every run one text
            // node holding its inner markup as plain text, so headings, lists and other blocks are
            // lost, unlike Confluence, which converts the whole editor format.
            row["adf"] = mapOf("version" to 1, "type" to "doc", "content" to Regex("<p>(.*?)</p>").findAll(value).map {
                mapOf("type" to "paragraph", "content" to listOf(mapOf("type" to "text", "text" to it.groupValues[1])))
            }.toList())
        }
    }

    /**
     * A version published: a draft becomes a page of its space (the last child of its parent), the page's version
     * and editor change, and the user's visit of the editor counts as a view (as Confluence records it).
     */
    private fun publish(ctx: Ctx, row: Row, version: Int) {
        val now = Data.now()
        if (row["status"] == "draft") {
            data.remove("drafts", "site" to ctx.cloudId, "id" to row["id"])
            row.remove("status")
            row["position"] = ctx.rows("pages", "space" to row["space"], "parent" to row["parent"]).size
            data.add("pages", row)
        }
        row["version"] = version
        row["editor"] = ctx.accountId
        row["modified"] = now
        data.add("views", mutableMapOf("site" to ctx.cloudId, "content" to row["id"], "user" to ctx.accountId, "when" to now))
    }

    companion object {
        fun restSpace(ctx: Ctx, space: Row): Map<String, Any?> = mapOf("id" to space["id"].toString().toLong(),
            "key" to space["key"], "name" to space["name"], "type" to (space["type"] ?: "global"),
            "homepage" to ctx.page(space["homepage"])?.let { mapOf("id" to it["id"].toString().toLong(), "title" to it["title"]) })

        fun ancestor(page: Row) = mapOf("id" to page["id"].toString().toLong(), "title" to page["title"], "type" to (page["type"] ?: "page"))

        fun restUser(ctx: Ctx, accountId: Any?) = ctx.data.user(accountId?.toString())?.let {
            mapOf("accountId" to it["accountId"], "displayName" to it["name"],
                "profilePicture" to mapOf("path" to "/wiki/aa-avatar/${it["accountId"]}"))
        }

        /** The page's ancestors, root first. */
        fun ancestors(ctx: Ctx, page: Map<String, Any?>): List<Row> {
            val chain = mutableListOf<Row>()
            var parent = ctx.page(page["parent"])
            while (parent != null && parent !in chain) { chain.add(0, parent); parent = ctx.page(parent["parent"]) }
            return chain
        }

        /** The text of an ADF document as HTML: one paragraph (or heading) a block, a media file as its image. */
        fun html(adf: Map<*, *>): String = (adf["content"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().joinToString("") { block ->
            fun text(node: Map<*, *>): String = (node["text"] as? String)?.replace("&", "&amp;")?.replace("<", "&lt;")
                // a media file (in its mediaSingle block): an image of the file in its collection
                ?: (node["attrs"] as? Map<*, *>)?.takeIf { node["type"] == "media" }?.let { "<img data-media-id=\"${it["id"]}\" data-media-collection=\"${it["collection"]}\">" }
                ?: (node["content"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().joinToString("") { text(it) }
            val tag = if (block["type"] == "heading") "h${((block["attrs"] as? Map<*, *>)?.get("level") as? Number)?.toInt() ?: 1}" else "p"
            "<$tag>${text(block)}</$tag>"
        }
    }
}
