/*
 * Lists the streams it is given and sends a tapped one to the external player app, or asks the
 * host activity to offer the player's install when that app is missing. onCreateView inflates the
 * binding. onViewCreated then reads the "arg_videos" list, caches the host through setupActionBar
 * and builds a SelectorVideoAdapter with this fragment as its listener, so row taps come back to
 * onClickVideo. onDestroy undoes the action bar and menu changes for the screen left underneath.
 */
package com.sollera.enestreno.pelicula2022.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollera.enestreno.pelicula2022.R
import com.sollera.enestreno.pelicula2022.adapters.SelectorVideoAdapter
import com.sollera.enestreno.pelicula2022.databinding.FragmentVideoBinding
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerVideo
import com.sollera.enestreno.pelicula2022.models.Video
import com.sollera.enestreno.pelicula2022.ui.activities.MainActivity
import com.sollera.enestreno.pelicula2022.utils.Constants
import com.sollera.enestreno.pelicula2022.utils.Helpers

/**
 * The streams of one server or episode ("arg_videos"); a tapped stream plays in the player app.
 */
class VideoFragment : Fragment(), OnClickListenerVideo {

    /**
     * Set in onCreateView and read in onViewCreated; being lateinit, any use before onCreateView
     * throws.
     */
    private lateinit var binding: FragmentVideoBinding
    /**
     * Null when the host is not a MainActivity; every call through it is then skipped.
     */
    private var mActivity: MainActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val videos = arguments?.getSerializable("arg_videos") as List<*>
        setupActionBar()
        // The same shared value is passed to the player as the "title" extra in onClickVideo, so
        // the heading and the player show one title.
        binding.tvTitle.text = Constants.titleMoviePlayer
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The fragment itself is the OnClickListenerVideo, which routes each row tap to
            // onClickVideo.
            adapter = SelectorVideoAdapter(videos, this@VideoFragment)
        }
    }

    private fun setupActionBar() {
        mActivity = activity as? MainActivity
        // Needed for onOptionsItemSelected to receive the up arrow; onDestroy turns it off again.
        setHasOptionsMenu(true)
        mActivity?.supportActionBar?.title = getString(R.string.servers_title)
        mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onClickVideo(video: Video) {
        // With a null mActivity, checkPackPlayer returns false and installPlayer is skipped, so
        // nothing happens.
        if (Helpers.checkPackPlayer(mActivity)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(video.fileUrl))
            // Restricting the intent to the player package means only that app can take the stream
            // URL.
            intent.setPackage(Constants.PLAYER_PACKAGE)
            intent.putExtra("title", Constants.titleMoviePlayer)
            startActivity(intent)
        } else {
            mActivity?.installPlayer()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in setupActionBar, and it acts as the back
        // button.
        if (item.itemId == android.R.id.home) {
            mActivity?.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        try {
            // When entries remain on the back stack, the screen underneath keeps its up arrow; at
            // the root it is hidden.
            if (mActivity?.supportFragmentManager!!.backStackEntryCount > 0) {
                mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            } else {
                mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
            mActivity?.hideMenuBottom(true)
            setHasOptionsMenu(false)
        } catch (e: Exception) {
            Log.d("onDestroy", e.toString())
        }
        super.onDestroy()
    }
}
