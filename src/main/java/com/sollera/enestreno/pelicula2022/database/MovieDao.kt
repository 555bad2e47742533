/*
 * Declares the Room queries over the movies table; Room generates the implementation.
 */
package com.sollera.enestreno.pelicula2022.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface MovieDao {

    @Query("select * from movies")
    fun getAllFavoriteMovies(): MutableList<MovieEntity>

    @Query("select exists (select * from movies where idMovie = :idMovie)")
    fun getFavoriteMovieById(idMovie: Long): Boolean

    /**
     * Because idMovie has a unique index, adding a movie that is already stored replaces its row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addFavoriteMovie(movieEntity: MovieEntity): Long

    /**
     * Room matches the row by the primary key id, so an entity whose id is 0 deletes nothing;
     * deleteFavoriteMovieById matches on idMovie instead.
     */
    @Delete
    fun deleteFavoriteMovie(movieEntity: MovieEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateFavoriteMovie(movieEntity: MovieEntity)

    @Query("delete from movies where idMovie = :idMovie")
    fun deleteFavoriteMovieById(idMovie: Long)
}
