/*
 * Lists the episodes passed in "arg_episode" through SelectorEpisodeAdapter. When one is tapped,
 * it stacks a VideoFragment holding that episode's streams under "arg_videos", or shows a toast if
 * there are none. While this screen is shown it sets the action bar title and up arrow. On destroy
 * it sets the arrow from the back stack depth and shows the bottom bar again.
 */
package com.sollera.enestreno.pelicula2022.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.enestreno.pelicula2022.R
import com.sollera.enestreno.pelicula2022.adapters.SelectorEpisodeAdapter
import com.sollera.enestreno.pelicula2022.databinding.FragmentEpisodeBinding
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerEpisode
import com.sollera.enestreno.pelicula2022.models.Episode
import com.sollera.enestreno.pelicula2022.ui.activities.MainActivity
import com.sollera.enestreno.pelicula2022.utils.Constants
import com.sollera.enestreno.pelicula2022.utils.Helpers
import java.io.Serializable

/**
 * The episodes of one season ("arg_episode"); a tapped episode opens its streams.
 */
class EpisodeFragment : Fragment(), OnClickListenerEpisode {

    private lateinit var binding: FragmentEpisodeBinding
    /**
     * Null when the host isn't MainActivity, in which case every ?. call on it does nothing.
     */
    private var mActivity: MainActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEpisodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val episodes = arguments?.getSerializable("arg_episode") as List<*>
        setupActionBar()
        // The title comes from the shared Constants.titleMoviePlayer, not from the arguments.
        binding.tvTitle.text = Constants.titleMoviePlayer
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = SelectorEpisodeAdapter(episodes, this@EpisodeFragment)
        }
    }

    private fun setupActionBar() {
        mActivity = activity as? MainActivity
        setHasOptionsMenu(true)
        mActivity?.supportActionBar?.title = getString(R.string.episodes_title)
        mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onClickEpisode(episode: Episode) {
        // An episode with zero streams gets a toast instead of an empty video screen.
        if (episode.streams.size > 0) {
            val bundle = Bundle()
            bundle.putSerializable("arg_videos", episode.streams as Serializable)
            mActivity?.launchMovieFragment(bundle, VideoFragment())
        } else {
            Helpers.showToast(context, getString(R.string.no_movies))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow acts like Back and pops this screen.
            mActivity?.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        try {
            // The up arrow stays only while back stack entries remain; with 0 entries it is
            // removed.
            if (mActivity?.supportFragmentManager!!.backStackEntryCount > 0) {
                mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            } else {
                mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
            // Undoes the hideMenuBottom(false) done by launchMovieFragment.
            mActivity?.hideMenuBottom(true)
            setHasOptionsMenu(false)
        } catch (e: Exception) {
            Log.d("onDestroy", e.toString())
        }
        super.onDestroy()
    }
}
