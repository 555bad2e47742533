/*
 * Room type converters storing a list of Genre objects as one JSON array string and reading it
 * back as a mutable list.
 */
package com.sollera.enestreno.pelicula2022.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.sollera.enestreno.pelicula2022.models.Genre

class GenresConverters {

    @TypeConverter
    fun listToJson(value: List<Genre>?): String {
        // A null list is written as "[]", the same as an empty one, so the stored string is never
        // null.
        val secureList = if (value.isNullOrEmpty()) mutableListOf() else value
        return Gson().toJson(secureList)
    }

    @TypeConverter
    fun jsonToList(value: String): List<Genre> {
        // An empty column maps to an empty list
        if (value.isEmpty()) return mutableListOf()
        return Gson().fromJson(value, Array<Genre>::class.java).toMutableList()
    }

}
