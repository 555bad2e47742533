/*
 * Shows one title's name, poster and cover, then lists either its videos or its seasons, and opens
 * the next screen when an item is tapped. onViewCreated reads a SingleDetails from the arguments,
 * fills the header and picks the adapter. The adapter calls back into onClickVideo or
 * onClickSeason, which pack the chosen streams or episodes into a Bundle and hand it, with a new
 * fragment, to MainActivity.launchMovieFragment. mActivity is set in setupActionBar, so those
 * calls depend on onViewCreated having run, and onDestroy sets the action bar's Up arrow from the
 * back stack depth.
 */
package com.sollera.enestreno.pelicula2022.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.enestreno.pelicula2022.R
import com.sollera.enestreno.pelicula2022.adapters.SelectorMovieAdapter
import com.sollera.enestreno.pelicula2022.adapters.SelectorSeasonAdapter
import com.sollera.enestreno.pelicula2022.databinding.FragmentSelectorBinding
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerSelectorMovie
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerSelectorSeason
import com.sollera.enestreno.pelicula2022.models.Episode
import com.sollera.enestreno.pelicula2022.models.Season
import com.sollera.enestreno.pelicula2022.models.SingleDetails
import com.sollera.enestreno.pelicula2022.models.StreamVideo
import com.sollera.enestreno.pelicula2022.ui.activities.MainActivity
import com.sollera.enestreno.pelicula2022.utils.Helpers
import com.squareup.picasso.Picasso
import java.io.Serializable

class SelectorFragment : Fragment(), OnClickListenerSelectorMovie, OnClickListenerSelectorSeason {

    private lateinit var binding : FragmentSelectorBinding
    /**
     * Null when the host is not a MainActivity; every use goes through ?., so action bar updates
     * and navigation are then skipped.
     */
    private var mActivity: MainActivity? = null

    private lateinit var singleDetails : SingleDetails

    private lateinit var mAdapter: SelectorMovieAdapter
    private lateinit var sAdapter: SelectorSeasonAdapter
    private lateinit var mLinearLayoutManager: LinearLayoutManager

    /**
     * Shared by the header text and the action bar title, and set once in onViewCreated.
     */
    private var titleSelector: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments must hold a SingleDetails under "arg_details"; if it is absent or of
        // another type, the cast throws.
        singleDetails = arguments?.getSerializable("arg_details") as SingleDetails
        // An empty title is shown as "-" in both the header and the action bar.
        titleSelector = if(singleDetails.title.isEmpty()) "-" else singleDetails.title

        binding.tvTitle.text = titleSelector
        // Selecting the TextView lets a marquee ellipsize, if the layout sets one, scroll a long
        // title.
        binding.tvTitle.isSelected = true

        loadImageContent(singleDetails.poster, binding.imgPoster)
        loadImageContent(singleDetails.cover, binding.imgThumb)

        setupActionBar()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        mLinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Only "movie" gets the video list; any other type, including an empty one, gets seasons,
        // and only the matching adapter field is ever initialized.
        if (singleDetails.type == "movie"){
            mAdapter = SelectorMovieAdapter(singleDetails.videos, this)
            binding.recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = mLinearLayoutManager
                adapter = mAdapter
            }
        } else {
            sAdapter = SelectorSeasonAdapter(singleDetails.season, this)
            binding.recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = mLinearLayoutManager
                adapter = sAdapter
            }
        }

    }

    private fun loadImageContent(urlImage: String, imageView: ImageView) {
        Picasso.get()
            .load(urlImage)
            .fit()
            .placeholder(R.drawable.ic_poster_placeholder)
            .error(R.drawable.ic_poster_placeholder)
            .into(imageView)
    }

    private fun setupActionBar() {
        mActivity = activity as? MainActivity
        setHasOptionsMenu(true)
        mActivity?.supportActionBar?.title = titleSelector
        mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * A season with no episodes shows a toast instead of opening an empty list.
     */
    override fun onClickSeason(season: Season) {
        if (season.episodes.size > 0){
            launchEpisodesFragment(season.episodes)
        } else {
            Helpers.showToast(context, getString(R.string.no_episodes))
        }
    }

    override fun onClickVideo(video: StreamVideo) {
        if (video.streams.size > 0){
            val bundle = Bundle()
            // The cast needs the runtime list to be Serializable, or it throws before the bundle
            // is filled.
            bundle.putSerializable("arg_videos", video.streams as Serializable)
            mActivity?.launchMovieFragment(bundle, VideoFragment())
        } else {
            Helpers.showToast(context, getString(R.string.no_movies))
        }
    }

    private fun launchEpisodesFragment(episode: List<Episode>) {
        val bundle = Bundle()
        bundle.putSerializable("arg_episode", episode as Serializable)
        mActivity?.launchMovieFragment(bundle, EpisodeFragment())
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        menu.findItem(R.id.action_share).isVisible = false
        menu.findItem(R.id.action_terms).isVisible = false
        menu.findItem(R.id.action_dmca).isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                mActivity?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        try {
            // If mActivity is null, !! throws here and the catch below only logs it, skipping the
            // rest of the cleanup.
            val fm = mActivity?.supportFragmentManager!!
            // Keep the Up arrow only while earlier screens remain on the back stack.
            if (fm.backStackEntryCount > 0) {
                mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            } else {
                mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }

            mActivity?.hideMenuBottom(true)
            setHasOptionsMenu(false)
        } catch (ex: Exception) {
            Log.d("onDestroy", ex.toString())
        }
        super.onDestroy()
    }

}
