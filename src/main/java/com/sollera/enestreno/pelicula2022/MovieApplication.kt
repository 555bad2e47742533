/*
 * Builds the Room database named MovieDatabase once in onCreate and stores it in a lateinit
 * companion property; reading it before that throws.
 */
package com.sollera.enestreno.pelicula2022

import android.app.Application
import androidx.room.Room
import com.sollera.enestreno.pelicula2022.database.MovieDatabase

class MovieApplication : Application() {

    companion object {
        lateinit var database: MovieDatabase
    }

    override fun onCreate() {
        super.onCreate()
        database = Room.databaseBuilder(this, MovieDatabase::class.java, "MovieDatabase").build()
    }
}
