/*
 * Room database at schema version 1 with the movies table as its only table.
 */
package com.sollera.enestreno.pelicula2022.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    version = 1,
    entities = [MovieEntity::class]
)
abstract class MovieDatabase : RoomDatabase() {
    abstract fun movieDao(): MovieDao
}
