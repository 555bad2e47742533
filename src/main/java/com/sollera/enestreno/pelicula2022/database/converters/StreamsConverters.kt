/*
 * Room type converters turning a list of Video objects into a JSON array string and that string
 * back into a mutable list.
 */
package com.sollera.enestreno.pelicula2022.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.sollera.enestreno.pelicula2022.models.Video

class StreamsConverters {

    @TypeConverter
    fun listToJson(value: List<Video>?): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun jsonToList(value: String): List<Video> {
        return Gson().fromJson(value, Array<Video>::class.java).toMutableList()
    }

}
