/*
 * Checks that FileStoreDatabase keeps its rows when it opens a file that already carries the
 * schema version. The test writes an entry through the DAO and closes the database. It then stamps
 * the file with version 4 through plain SQLite, opens the database again and reads the entry back
 * by id.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileStoreDatabaseTest {

    @Test
    fun aStoreFileAtTheDeclaredSchemaVersionKeepsItsEntries() {
        val context = RuntimeEnvironment.getApplication()
        // getDatabasePath only returns a path, so the parent directories are created before SQLite
        // writes the file.
        val file = context.getDatabasePath("file-store-test.db").apply { parentFile?.mkdirs() }
        val entry = FileStoreEntry("avatar", "avatar.png", Date(1000), EntryType.RegularFile, null)
        // Set on the worker thread and read after join, which makes the write visible to the test
        // thread.
        var kept: String? = null
        // Room refuses queries on the main thread, as the store's callers do them off it
        thread {
            FileStoreDatabase.newInstance(context, file).apply {
                fileStoreDao().insert(entry)
                close()
            }
            // @Database declares version 4: a file that the store wrote at that version
            SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).apply {
                version = 4
                close()
            }

            val reopened = FileStoreDatabase.newInstance(context, file)
            // A missing entry or file name leaves kept null and fails the check.
            kept = reopened.fileStoreDao().getById("avatar")?.fileName
            reopened.close()
        }.join()
        assertEquals("avatar.png", kept)
    }
}
