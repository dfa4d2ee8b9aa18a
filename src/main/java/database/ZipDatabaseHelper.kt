/*
 * Creates the zipcode table when it is missing, and counts its rows, closing the connection
 * afterwards.
 */
package database

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The zip code database. ZipCodeActivity replaces its file at path with the bundled copy
 * (R.raw.ziptimezone) while it holds fewer rows than the full set.
 */
class ZipDatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
    /**
     * Computed from the context without opening the database, so the file can be located before
     * any connection exists.
     */
    val path: String = context.getDatabasePath(DATABASE_NAME).path

    override fun onCreate(db: SQLiteDatabase) {
        // Every column but ID is TEXT, latitude and longitude included, so numeric comparisons on
        // them need a cast.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS zipcode (ID INTEGER PRIMARY KEY, zip TEXT, type TEXT, primary_city TEXT, " +
                "acceptable_cities TEXT, unacceptable_cities TEXT, state TEXT, county TEXT, timezone TEXT, " +
                "area_codes TEXT, latitude TEXT, longitude TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Rows in the zipcode table; the connection is closed again so the file can be replaced. */
    fun rowCount(): Long {
        // readableDatabase opens the file when needed, and any access after close opens it again.
        val count = DatabaseUtils.queryNumEntries(readableDatabase, "zipcode")
        close()
        return count
    }

    companion object {
        const val DATABASE_NAME = "ziptimezone.db"
    }
}
