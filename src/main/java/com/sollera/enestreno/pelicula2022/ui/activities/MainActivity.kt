/*
 * Runs the app's navigation from one activity. A bottom bar tap builds a new section fragment and
 * replaces hostFragment with no back stack entry. Search submits, the terms and DMCA menu items
 * and child screens go through launchMovieFragment instead, which adds a back stack entry and
 * hides the bottom bar. EpisodeFragment brings the bar back by calling hideMenuBottom(true) in
 * onDestroy. The activity also opens outside links: the store page of Constants.PLAYER_PACKAGE and
 * the more-apps address.
 */
package com.sollera.enestreno.pelicula2022.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sollera.enestreno.pelicula2022.R
import com.sollera.enestreno.pelicula2022.ui.fragments.FavoriteFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.GenresFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.HomeFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.MoviesFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.SearchGeneralFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.SeriesFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.TermsDmcaFragment
import com.sollera.enestreno.pelicula2022.utils.Constants
import com.sollera.enestreno.pelicula2022.utils.Helpers

/**
 * Hosts every screen in hostFragment: the bottom bar swaps the sections, and launchMovieFragment
 * stacks a screen on top of them.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, so calling hideMenuBottom before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomNav: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        bottomNav = findViewById(R.id.bottomNav)
        // Returns true for every id, so even an item not listed in the when is marked selected.
        // Each tap builds a new fragment, so tapping a section again reloads it.
        bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.action_home -> showSection(HomeFragment())
                R.id.action_movie -> showSection(MoviesFragment())
                R.id.action_tv_series -> showSection(SeriesFragment())
                R.id.action_genres -> showSection(GenresFragment())
                R.id.action_favorites -> showSection(FavoriteFragment())
            }
            true
        }
        // Runs only on a fresh start. After recreation the fragment manager restores
        // hostFragment's content itself, and adding Home here would replace the restored screen.
        if (savedInstanceState == null) showSection(HomeFragment())
    }

    private fun showSection(fragment: Fragment) {
        // With no addToBackStack, Back from a section leaves the activity instead of returning to
        // the previous section.
        supportFragmentManager.beginTransaction().replace(R.id.hostFragment, fragment).commit()
    }

    fun launchMovieFragment(bundle: Bundle, fragment: Fragment) {
        // Arguments must be set before the transaction because the fragments read them in
        // onViewCreated; for example, EpisodeFragment reads "arg_episode".
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.hostFragment, fragment)
            .addToBackStack(null).commit()
        // Passing false hides the bottom bar while the stacked screen is shown.
        hideMenuBottom(false)
    }

    /**
     * Shows the bottom bar when visible is true, hides it otherwise.
     */
    fun hideMenuBottom(visible: Boolean) {
        bottomNav.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun installPlayer() {
        // The negative button has a null listener, so it only dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle(R.string.install_repro)
            .setMessage(R.string.install_descripcion)
            .setPositiveButton(R.string.repro_install) { _, _ ->
                openLink("https://play.google.com/store/apps/details?id=${Constants.PLAYER_PACKAGE}")
            }
            .setNegativeButton(R.string.repro_install_close, null)
            .show()
    }

    fun showMoreApps() {
        openLink(getString(R.string.more_apps))
    }

    private fun openLink(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_top, menu)
        // The cast assumes the action view of action_search in menu_top is an appcompat
        // SearchView.
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // The query is passed under "arg_movie". Each submit stacks one more search screen,
            // and returning true tells SearchView the submit has been handled.
            override fun onQueryTextSubmit(query: String): Boolean {
                val bundle = Bundle()
                bundle.putString("arg_movie", query)
                launchMovieFragment(bundle, SearchGeneralFragment())
                return true
            }

            // Returning false leaves typing to SearchView's default handling, so results load only
            // on submit.
            override fun onQueryTextChange(newText: String): Boolean = false
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> Helpers.shareApp(this, getString(R.string.app_name))
            // Both menu items open the same fragment class, and only the "arg_type" value differs
            // between the two calls.
            R.id.action_terms -> launchMovieFragment(bundleOf("arg_type" to "terms"), TermsDmcaFragment())
            R.id.action_dmca -> launchMovieFragment(bundleOf("arg_type" to "dmca"), TermsDmcaFragment())
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
