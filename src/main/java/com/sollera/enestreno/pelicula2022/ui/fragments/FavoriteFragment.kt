/*
 * Shows the stored favorite movies in a wrapping flex list, or an empty-state message when there
 * are none. onViewCreated first resolves the host activity and may show an interstitial based on a
 * shared counter. It then reads favorites from the database on an IO thread and builds the list on
 * the main thread, and pull-to-refresh repeats that same load. Taps from the adapter either open a
 * detail screen with the movie in a bundle or delete it from both the database and the adapter.
 */
package com.sollera.enestreno.pelicula2022.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.ironsource.mediationsdk.IronSource
import com.sollera.enestreno.pelicula2022.MovieApplication
import com.sollera.enestreno.pelicula2022.R
import com.sollera.enestreno.pelicula2022.adapters.FavoritesAdapter
import com.sollera.enestreno.pelicula2022.ads.IronSourceAds
import com.sollera.enestreno.pelicula2022.database.MovieEntity
import com.sollera.enestreno.pelicula2022.databinding.FragmentFavoriteBinding
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerFavorite
import com.sollera.enestreno.pelicula2022.ui.activities.MainActivity
import com.sollera.enestreno.pelicula2022.utils.Constants
import com.sollera.enestreno.pelicula2022.utils.ConverterModels
import com.sollera.enestreno.pelicula2022.utils.Helpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoriteFragment : Fragment(), OnClickListenerFavorite {

private lateinit var mAdapter: FavoritesAdapter

private var mGridLayout: GridLayoutManager? = null

private lateinit var moviesEntity: MutableList<MovieEntity>

/**
 * Set in setupActionBar and stays null if the host is not a MainActivity, which would make the
 * non-null asserts below throw.
 */
private var mActivity: MainActivity? = null

private lateinit var binding: FragmentFavoriteBinding

override fun onCreateView(
inflater: LayoutInflater, container: ViewGroup?,
savedInstanceState: Bundle?
): View {
// Inflate the layout for this fragment
binding = FragmentFavoriteBinding.inflate(inflater, container, false)
return binding.root
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
super.onViewCreated(view, savedInstanceState)
// Runs first so mActivity is assigned before the interstitial call and the lifecycle forwarding
// use it.
setupActionBar()

        // The shared counter grows once per view creation while both flags are "1"; if
        // ADS_COUNT_SHOW is 3, the third visit shows the ad and resets the count to 0.
        if (Constants.adsConfig?.adsEnable == "1" && Constants.adsConfig?.ironsourceEnable == "1"){
            Constants.ADS_COUNT++
            if (Constants.ADS_COUNT == Constants.ADS_COUNT_SHOW) {
                IronSourceAds.showIronSourceInterstitial(mActivity!!)
                Constants.ADS_COUNT = 0
            }
        }

initComponent()
}

private fun initComponent() {
loadDataEntity()

binding.swipeLayout.setOnRefreshListener {
loadDataEntity()
}
}

private fun setupActionBar() {
mActivity = activity as? MainActivity
setHasOptionsMenu(true)
mActivity?.supportActionBar?.title = getString(R.string.menu_bottom_favorites)
}

private fun loadDataEntity() {
CoroutineScope(Dispatchers.Main).launch {
// Replaces the whole list on each load, and setupRecyclerView then builds a fresh adapter from it.
moviesEntity = withContext(Dispatchers.IO) {
MovieApplication.database.movieDao().getAllFavoriteMovies()
}
if (moviesEntity.isEmpty()) {
showNoData()
} else {
setupRecyclerView()
}
// Stops the refresh spinner whether the load found rows or not.
if (binding.swipeLayout.isRefreshing) {
binding.swipeLayout.isRefreshing = false
}
}
}

/**
 * Passing false hides the message; the text is set to the same string either way.
 */
private fun showNoData(isVisible: Boolean = true) {
if (isVisible) {
binding.lyErrorData.visibility = View.VISIBLE
binding.tvErrorData.setText(R.string.no_favorites)
} else {
binding.lyErrorData.visibility = View.GONE
binding.tvErrorData.setText(R.string.no_favorites)
}
}

private fun setupRecyclerView() {
mAdapter = FavoritesAdapter(moviesEntity, this)
val layoutManager = FlexboxLayoutManager(context)
layoutManager.flexDirection = FlexDirection.ROW
layoutManager.justifyContent = JustifyContent.SPACE_BETWEEN

binding.recyclerView.apply {
setHasFixedSize(true)
setLayoutManager(layoutManager)
adapter = mAdapter
}
}

override fun onClickFavorite(movieEntity: MovieEntity) {
val bundle = Bundle()
// The movie is converted from the database entity and passed under the "arg_movie" key.
bundle.putSerializable("arg_movie", ConverterModels.entityToMovie(movieEntity))
mActivity?.launchMovieFragment(bundle, ContentFragment())
}

override fun onClickDeleteFavorite(movieEntity: MovieEntity) {
// Taken at the tap, so the toast still shows if the screen is left before the work ends.
val context = requireContext()
CoroutineScope(Dispatchers.Main).launch {
withContext(Dispatchers.IO) {
MovieApplication.database.movieDao().deleteFavoriteMovie(movieEntity)
}
Helpers.showToast(context, context.getString(R.string.remove_favorite))
// Runs only after the database delete has finished; mAdapter already exists because the tap comes
// from that adapter.
mAdapter.delete(movieEntity)
// A count of zero after the removal switches the screen to the empty-state message.
if (mAdapter.itemCount <= 0) {
showNoData(true)
} else {
showNoData(false)
}
}
}

override fun onResume() {
super.onResume()
// Forwards the lifecycle to the IronSource SDK and relies on mActivity having been set in
// onViewCreated.
IronSource.onResume(mActivity!!)
}

override fun onPause() {
super.onPause()
IronSource.onPause(mActivity!!)
}

}
