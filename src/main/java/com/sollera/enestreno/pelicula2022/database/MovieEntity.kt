/*
 * Row of the movies table, one per stored movie, and Serializable so it can travel in a Bundle.
 */
package com.sollera.enestreno.pelicula2022.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * An id of 0 lets Room assign the key on insert, while the unique index keeps at most one row per
 * idMovie.
 */
@Entity(tableName = "movies",indices = [Index(value = ["idMovie"], unique = true)])
data class MovieEntity (
    @PrimaryKey(autoGenerate = true)
    var id : Long = 0,
    var idMovie : Long,
    var type : String,
    var title : String,
    var details : String,
    var director : String,
    var release : String,
    var runtime : String ,
    var quality : String,
    var genre : String,
    var rating : Double,
    var cover : String,
    var poster : String,
    var isFavorite : Boolean = false
    ) : Serializable {

    // Two entries are the same movie when they share idMovie
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MovieEntity
        // All other fields are ignored, so entities with id 3 and id 0 but the same idMovie 42 are
        // equal.
        return idMovie == other.idMovie
    }

    /**
     * Hashes the same field that equals compares, so equal entities always get the same hash.
     */
    override fun hashCode(): Int {
        return idMovie.hashCode()
    }
}
