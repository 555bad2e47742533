/*
 * Room type converters that store a Date as its epoch-millisecond Long and a list of strings as
 * one JSON array string, each pair reversing the other so a column reads back as written.
 */
package com.sollera.enestreno.pelicula2022.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import java.util.Date

class Converters {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun listToJson(value: List<String>): String {
        // An empty list is written as "[]", so reading it back yields an empty list.
        val secureList = if (value.isEmpty()) mutableListOf() else value
        return Gson().toJson(secureList)
    }

    @TypeConverter
    fun jsonToList(value: String): List<String> {
        // An empty column maps to an empty list
        if (value.isEmpty()) return emptyList<String>()
        // Parses through an array type, so ["a","b"] returns a two-element list.
        return Gson().fromJson(value, Array<String>::class.java).toList()
    }

}
