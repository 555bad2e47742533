/*
 * Covers favourites saved from lists, details and the favourites tab, plus the action bar's
 * search, terms, DMCA and share actions. Saves complete asynchronously, so tests wait for the
 * matching toast before checking the favourites tab. One test taps a favourite and leaves the
 * screen at once, from each list and screen, and requires the toast to appear anyway. Menu items
 * run through the toolbar's menu, as a user's pick would.
 */
package com.sollera.enestreno.pelicula2022

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sollera.enestreno.pelicula2022.models.Movie
import com.sollera.enestreno.pelicula2022.ui.activities.MainActivity
import com.sollera.enestreno.pelicula2022.ui.fragments.FavoriteFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.SearchGeneralFragment
import com.sollera.enestreno.pelicula2022.ui.fragments.TermsDmcaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Favourites, and the action bar's search everything, terms, DMCA and share. */
class FavoritesAndMenuTest : AppTest() {

    private fun MainActivity.menuAction(id: Int) {
        // performIdentifierAction runs the item without opening the overflow menu.
        window.decorView.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar).menu.performIdentifierAction(id, 0)
    }

    /**
     * The save or removal toast is the signal that the asynchronous database write has finished.
     */
    private fun waitForToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun favouriteFromListShowsInFavouritesAndIsRemovedThere() {
        val main = startMain()
        main.tab(R.id.action_movie)
        val movies = main.current()!!.view<RecyclerView>(R.id.recyclerView)
        waitUntil { movies.adapter!!.itemCount == 3 }
        movies.titles()
        // Row 1 is "Copper Lantern", the only title expected in favourites afterwards.
        movies.getChildAt(1).findViewById<View>(R.id.cbFavorite).performClick()
        waitForToast(main.getString(R.string.save_favorite))

        main.tab(R.id.action_favorites)
        val favorites = main.current()!!.view<RecyclerView>(R.id.recyclerView)
        waitUntil { favorites.adapter?.itemCount == 1 }
        assertEquals(listOf("Copper Lantern"), favorites.titles())
        // Removing the title in the favourites tab drops its row at once and shows the empty-list
        // message.
        favorites.getChildAt(0).findViewById<View>(R.id.cbFavorite).performClick()
        waitForToast(main.getString(R.string.remove_favorite))
        val fragment = main.current() as FavoriteFragment
        assertEquals(0, favorites.adapter!!.itemCount)
        assertEquals(View.VISIBLE, fragment.view<View>(R.id.lyErrorData).visibility)
        assertEquals(main.getString(R.string.no_favorites), fragment.view<TextView>(R.id.tvErrorData).text)
    }

    @Test
    fun favouriteToggleAddsThenRemoves() {
        val main = startMain()
        val content = main.details(Movie(7, "movie", "Seven", "", "", "", "", "", "", 5.0, "c", "p"))
        val box = content.view<View>(R.id.cbFavorite)
        // Tapping twice saves and then removes the favourite, so the favourites tab ends up empty.
        box.performClick()
        waitForToast(main.getString(R.string.save_favorite))
        box.performClick()
        waitForToast(main.getString(R.string.remove_favorite))
        main.tab(R.id.action_favorites)
        val fragment = main.current()!!
        waitUntil { fragment.view<View>(R.id.lyErrorData).visibility == View.VISIBLE }
    }

    @Test
    fun favouriteTappedJustBeforeLeavingIsSavedAndTold() {
        val main = startMain()
        fun tapAndLeave(box: View, leave: () -> Unit) {
            // The toast count, not its text, shows that a new toast came after the screen was
            // left.
            val shown = ShadowToast.shownToastCount()
            box.performClick()
            leave()
            waitUntil { ShadowToast.shownToastCount() > shown }
        }
        fun leaveSection(to: Int) {
            // Running the pending transactions makes the switch happen right after the tap, before
            // the save can finish.
            main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = to
            main.supportFragmentManager.executePendingTransactions()
        }
        val home = main.current()!!
        waitUntil { home.view<View>(R.id.LayoutMaster).visibility == View.VISIBLE }
        val premieres = home.view<RecyclerView>(R.id.recyclerViewMoviePremiere).apply { titles() }
        tapAndLeave(premieres.getChildAt(0).findViewById(R.id.cbFavorite)) { leaveSection(R.id.action_favorites) }
        // Each paged list is opened, filled and tapped, then left with back while its save is
        // still running.
        for ((screen, args) in listScreens()) {
            val list = main.open(screen, args).view<RecyclerView>(R.id.recyclerView)
            waitUntil { list.adapter!!.itemCount > 0 }
            tapAndLeave(list.apply { titles() }.getChildAt(0).findViewById(R.id.cbFavorite), main::onBackPressed)
        }
        val content = main.details(Movie(7, "movie", "Seven", "", "", "", "", "", "", 5.0, "c", "p"))
        tapAndLeave(content.view(R.id.cbFavorite), main::onBackPressed)
        // After the last back press, the favourites tab opened earlier is current again and holds
        // the saved titles.
        val favorites = main.current()!!.view<RecyclerView>(R.id.recyclerView)
        waitUntil { (favorites.adapter?.itemCount ?: 0) > 0 }
        // A removal started just before switching to home must also finish and show its toast.
        tapAndLeave(favorites.apply { titles() }.getChildAt(0).findViewById(R.id.cbFavorite)) {
            leaveSection(R.id.action_home)
        }
    }

    @Test
    fun searchBoxFindsMoviesAndSeries() {
        val main = startMain()
        // Submitting the search box opens the general search screen, and "harbor" matches one
        // movie and one series.
        main.search("harbor")
        waitUntil { main.current() is SearchGeneralFragment && main.current()!!.isResumed }
        val list = main.current()!!.view<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("The Glass Harbor", "Harbor Lights"), list.titles())
    }

    @Test
    fun termsAndDmcaLoadTheirPages() {
        val main = startMain()
        // Each item loads its page on the policies host; back between them returns to the screen
        // underneath.
        for ((item, page) in listOf(R.id.action_terms to "terms", R.id.action_dmca to "dmca")) {
            main.menuAction(item)
            waitUntil { main.current() is TermsDmcaFragment && main.current()!!.isResumed }
            val web = main.current()!!.view<WebView>(R.id.webView)
            assertEquals("https://app-policies.example/$page", shadowOf(web).lastLoadedUrl)
            main.onBackPressed()
            waitUntil { main.current() !is TermsDmcaFragment }
        }
    }

    @Test
    fun dmcaStaysDmcaWhenRecreated() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().menuAction(R.id.action_dmca)
        waitUntil { controller.get().current() is TermsDmcaFragment }
        // After the activity is recreated, the restored fragment must keep the DMCA title and URL
        // rather than fall back to terms.
        val main = controller.recreate().get()
        waitUntil { main.current()?.isResumed == true }
        assertEquals(main.getString(R.string.dmca_app), main.supportActionBar!!.title)
        assertEquals("https://app-policies.example/dmca", shadowOf(main.current()!!.view<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun shareStartsChooserWithTheTitle() {
        val main = startMain()
        val content = main.details(Movie(7, "movie", "Seven", "", "", "", "", "", "", 5.0, "c", "p"))
        // The share icon sends a chooser that wraps ACTION_SEND, with text starting with the
        // title.
        content.view<View>(R.id.imgShare).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Seven"))
    }
}
