/*
 * The class adds no lifecycle code. database is one static handle shared by the whole process and
 * is null until it is opened.
 */
package com.velrilio.voicegps.drivingdirections.utils

import android.app.Application
import android.database.sqlite.SQLiteDatabase

/**
 * The application. database is the app database, opened by DatabaseHelper.prepareDatabase.
 */
class MyApp : Application() {
    companion object {
        @JvmStatic
        var database: SQLiteDatabase? = null
    }
}
