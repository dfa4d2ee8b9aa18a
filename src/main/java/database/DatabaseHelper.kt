/*
 * Opens the app's SQLite database from the schema asset and keeps the open connection in
 * MyApp.database for the static accessors.
 */
package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.location.Address
import android.location.Geocoder
import com.velrilio.voicegps.drivingdirections.utils.MyApp
import java.util.Locale

/**
 * The app database. Its tables come from assets/schema.sql; the parking table lives here.
 */
class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
    /**
     * The application context outlives any screen that builds the helper.
     */
    private val appContext = context.applicationContext

    override fun onCreate(db: SQLiteDatabase) {
        val schema = appContext.assets.open("schema.sql").bufferedReader().use { it.readText() }
        // Runs the schema one statement at a time and drops blank pieces, such as the one after
        // the final semicolon.
        schema.split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach { db.execSQL(it) }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        const val DATABASE_NAME = "voicegps.db"

        @JvmStatic
        fun isDatabaseReady(context: Context): Boolean = MyApp.database?.isOpen == true

        @JvmStatic
        fun prepareDatabase(context: Context) {
            // Opening for writing runs onCreate on first use, then stores the connection.
            MyApp.database = DatabaseHelper(context).writableDatabase
        }

        @JvmStatic
        fun getDatabase(): SQLiteDatabase = MyApp.database!!

        /** The position of a named place, from the geocoder. */
        @JvmStatic
        fun getLatLng(context: Context, placeName: String): Address =
            Geocoder(context, Locale.getDefault()).getFromLocationName(placeName, 1)!![0]

        @JvmStatic
        fun tagFor(name: String): String = "TRuntime.$name"
    }
}
