/*
 * Runs StartActivity until it finishes and hands the intent it started to a new MainActivity. It
 * then waits for the home content and prints the action bar title, each content row and each genre
 * row on standard output.
 */
package com.sollera.enestreno.pelicula2022

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sollera.enestreno.pelicula2022.ui.activities.MainActivity
import com.sollera.enestreno.pelicula2022.ui.activities.StartActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command, kept out of the test run: starts the app as a phone would, here in
 * Robolectric, against the media API stand-in, and prints what the home screen shows.
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        waitUntil { start.isFinishing }
        // Building MainActivity from StartActivity's next started intent gives it whatever that
        // intent carries, as a launch from StartActivity would.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        val home = main.current()!!
        waitUntil { home.view<View>(R.id.LayoutMaster).visibility == View.VISIBLE }
        println("== ${main.supportActionBar!!.title} (media API at ${server.baseUrl()})")
        for ((row, label) in listOf(R.id.recyclerViewMoviePremiere to R.string.home_premiere_movies,
                R.id.recyclerViewSeriesPremiere to R.string.home_premiere_series,
                R.id.recyclerViewLastMovies to R.string.home_latest_movies,
                R.id.recyclerViewLastSeries to R.string.home_latest_series)) {
            println("${main.getString(label)}: ${home.view<RecyclerView>(row).titles().joinToString(" | ")}")
        }
        val genres = home.view<RecyclerView>(R.id.recyclerViewByGenre)
        genres.titles(R.id.tvGenresTitle)
        // childCount counts only the genre rows the RecyclerView has laid out, so genres past the
        // laid-out area are not printed.
        for (i in 0 until genres.childCount) {
            val genre = genres.getChildAt(i)
            println("${genre.findViewById<android.widget.TextView>(R.id.tvGenresTitle).text}: " +
                genre.findViewById<RecyclerView>(R.id.recyclerViewGenres).titles().joinToString(" | "))
        }
    }
}
