// Stand-in code (stubs/server): the stand-in's data, read from one JSON file and changed by what the app does
// during the run. Test class path only. The README describes the file's fields.
package standin

import java.io.File
import java.time.Instant
import java.util.concurrent.atomic.AtomicLong

typealias Row = MutableMap<String, Any?>

class Data(file: File) {
    @Suppress("UNCHECKED_CAST")
    val root: MutableMap<String, Any?> = gson.fromJson(file.readText(), MutableMap::class.java) as MutableMap<String, Any?>

    private val ids = AtomicLong(
        root.values.filterIsInstance<List<*>>().flatten().filterIsInstance<Map<*, *>>()
            .mapNotNull { (it["id"] as? String)?.toLongOrNull() }.maxOrNull() ?: 1000
    )

    /** A new numeric id, above every id of the data. */
    fun nextId(): String = ids.incrementAndGet().toString()

    /** The rows of one table (sites, users, spaces, pages, ...); an absent table is created empty. */
    @Suppress("UNCHECKED_CAST")
    fun table(name: String): MutableList<Row> = synchronized(root) {
        root.getOrPut(name) { mutableListOf<Row>() } as MutableList<Row>
    }

    fun rows(name: String, vararg match: Pair<String, Any?>): List<Row> = synchronized(root) {
        table(name).filter { row -> match.all { (k, v) -> row[k]?.toString() == v?.toString() } }
    }

    fun row(name: String, vararg match: Pair<String, Any?>): Row? = rows(name, *match).firstOrNull()

    fun add(name: String, row: Row): Row = synchronized(root) { row.also { table(name) += it } }

    fun remove(name: String, vararg match: Pair<String, Any?>): Int = synchronized(root) {
        val gone = rows(name, *match)
        table(name).removeAll { it in gone }
        gone.size
    }

    fun site(cloudId: String): Row? = row("sites", "cloudId" to cloudId)
    fun user(accountId: String?): Row? = row("users", "accountId" to accountId)

    companion object {
        fun now(): String = Instant.now().toString()

        /** The data file: `-Ddata=<file>`, else the default beside this code. */
        fun file(): File = File(System.getProperty("data")?.takeIf { it.isNotBlank() } ?: "stubs/server/data.json")
    }
}
