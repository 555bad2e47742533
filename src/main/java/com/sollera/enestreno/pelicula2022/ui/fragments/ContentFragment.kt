/*
 * Shows the details of one movie passed in as a serialized argument: its text fields, rating,
 * poster and cover. Its buttons toggle a favorite, share, open more apps, or fetch playback
 * details to hand to the next screen. onViewCreated reads the argument, calls setupActionBar to
 * capture the host activity, runs the ad counter, then calls setUpMovie to fill the views.
 * Favorite state is read from and written to the local database off the main thread. onDestroy
 * restores the host's action bar afterwards.
 */
package com.sollera.enestreno.pelicula2022.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.android.material.checkbox.MaterialCheckBox
import com.ironsource.mediationsdk.IronSource
import com.sollera.enestreno.pelicula2022.MovieApplication
import com.sollera.enestreno.pelicula2022.R
import com.sollera.enestreno.pelicula2022.ads.AppLovinAds
import com.sollera.enestreno.pelicula2022.ads.IronSourceAds
import com.sollera.enestreno.pelicula2022.databinding.FragmentContentBinding
import com.sollera.enestreno.pelicula2022.models.Movie
import com.sollera.enestreno.pelicula2022.models.SingleDetails
import com.sollera.enestreno.pelicula2022.network.providers.SingleDetailsProvider
import com.sollera.enestreno.pelicula2022.ui.activities.MainActivity
import com.sollera.enestreno.pelicula2022.utils.Constants
import com.sollera.enestreno.pelicula2022.utils.ConverterModels
import com.sollera.enestreno.pelicula2022.utils.Helpers
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContentFragment : Fragment() {

    /**
     * Assigned in onCreateView and used by every later view step, so nothing may touch it before
     * the view exists.
     */
    private lateinit var binding: FragmentContentBinding
    private lateinit var movie: Movie
    private var titlePoster: String? = null
    /**
     * Set only in setupActionBar; the ad code and setUpMovie unwrap it with !!, so setupActionBar
     * must run before them.
     */
    private var mActivity: MainActivity? = null
    /**
     * Last favorite state read from the database, refreshed on each load and on each tap rather
     * than kept in sync by hand.
     */
    private var isFavorite = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast is non-null, so a missing "arg_movie" entry throws here instead of leaving a
        // blank screen.
        movie = arguments?.getSerializable("arg_movie") as Movie

        // Empty check Titlebar.
        titlePoster = movie.title
        if (titlePoster?.isEmpty() == true) {
            titlePoster = "-"
        }

        // Must come before the ad block and setUpMovie, because this call is what assigns
        // mActivity.
        setupActionBar()

        if (Constants.adsConfig?.adsEnable == "1") {
            if (Constants.adsConfig?.ironsourceEnable == "1") {
                // The counter lives in Constants, so it keeps counting across every detail screen
                // opened while the process lives. With ADS_COUNT_SHOW at 3, the third, sixth and
                // ninth openings show the interstitial.
                Constants.ADS_COUNT += 1
                if (Constants.ADS_COUNT == Constants.ADS_COUNT_SHOW) {
                    IronSourceAds.showIronSourceInterstitial(mActivity!!)
                    Constants.ADS_COUNT = 0
                }
            }
            if (Constants.adsConfig?.appLovinEnable == "1") {
                AppLovinAds.createNativeAd(context, binding.nativeAdLayout)
            }
        }

        setUpMovie(movie)
    }

    private fun setUpMovie(movie: Movie) {

        // Empty check Quality
        var quality = movie.quality
        // An empty quality is shown as "HD", and every value is shown in upper case, so "hd" and
        // "" both display "HD".
        if (quality.isEmpty()) {
            quality = "HD"
        }
        quality = quality.uppercase()
        binding.tvQuality.text = quality

        // Favorite.
        val favorite = binding.cbFavorite
        // Runs asynchronously, so the checkbox may briefly show its default state before the
        // database answer arrives.
        isFavoriteMovie(movie, favorite)

        // Title.
        binding.tvTitle.text = titlePoster
        // Selecting the title lets a long one scroll as a marquee if the layout enables it.
        binding.tvTitle.isSelected = true

        // Rating.
        val rating =
            if (movie.rating.isNaN()) 4.0f else movie.rating.toFloat()
        // The bar takes half the 0–10 score. For example, 7.6 gives 3.8 stars and the text "7/10",
        // because toInt truncates. A NaN rating falls back to 4.0, giving 2 stars and "4/10".
        binding.ratingBar.rating = rating / 2
        binding.numRating.text = "${rating.toInt()}/10"

        // Empty check Description.
        val description = movie.details
        binding.tvDetails.text = description.ifEmpty { "-" }

        // Empty check Director.
        val director = movie.director
        binding.tvDirectorName.text = director.ifEmpty { "-" }

        // Empty check Release.
        val release = movie.release
        binding.tvReleaseDate.text = release.ifEmpty { "-" }

        // Empty check Runtime.
        val runtime = movie.runtime
        binding.tvRuntimeData.text = runtime.ifEmpty { "-" }

        // Empty check Genre.
        val genre = movie.genre
        binding.tvGenreName.text = genre.ifEmpty { "-" }

        // Stored globally so the player screen can read the title without it being passed along.
        Constants.titleMoviePlayer = movie.title

        // Showing Player button.
        if (Helpers.isNotBotLicence(mActivity!!))
            binding.linearPlay.visibility = View.VISIBLE

        // Play Button.
        binding.linearPlay.setOnClickListener {
            // If the player package check fails, the activity is asked to install it instead of
            // fetching details.
            if (Helpers.checkPackPlayer(mActivity)) {
                val type = getTypeMovie(movie.type)
                getSingleDetails(type, movie.idMovie)
            } else {
                mActivity?.installPlayer()
            }
        }

        // Favorite Button.
        binding.cbFavorite.setOnClickListener {
            // The checkbox flips itself on click; saveFavorite only updates the database, choosing
            // by a fresh read rather than the checkbox.
            saveFavorite(movie)
        }

        // More apps Button.
        binding.imgGift.setOnClickListener {
            mActivity?.showMoreApps()
        }

        // Share Button.
        binding.imgShare.setOnClickListener {
            Helpers.shareApp(context, movie.title)
        }

        // Load Poster.
        val imgPoster = movie.poster
        loadImageContent(imgPoster, binding.imgPoster)

        // Load Thumbnail (Cover).
        val cover = movie.cover
        loadImageContent(cover, binding.imgThumb)
    }

    private fun getSingleDetails(type: String, idMovie: Long) {
        Log.d("API", "type: $type id: $idMovie")
        // The button stays disabled and the spinner visible until one of the callbacks runs, so
        // repeated taps cannot queue extra requests.
        binding.linearPlay.isEnabled = false
        binding.progressBar.visibility = View.VISIBLE
        mActivity?.let {
            val provider = SingleDetailsProvider(it)
            val call: Call<SingleDetails>? =
                provider.getSingleDetails(type, idMovie.toString())
            call?.enqueue(object : Callback<SingleDetails?> {
                override fun onResponse(
                    call: Call<SingleDetails?>,
                    response: Response<SingleDetails?>
                ) {
                    if (response.isSuccessful) {
                        binding.linearPlay.isEnabled = true
                        binding.progressBar.visibility = View.GONE
                        val details = response.body()
                        // A successful response with an empty body still opens the next screen,
                        // passing null details.
                        launchFragment(details)
                    } else {
                        // A non-success HTTP status only restores the button; only a transport
                        // failure in onFailure shows the error toast.
                        binding.linearPlay.isEnabled = true
                        binding.progressBar.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<SingleDetails?>, t: Throwable) {
                    binding.linearPlay.isEnabled = true
                    binding.progressBar.visibility = View.GONE
                    Helpers.showToast(it, it.getString(R.string.error_get_details_data))
                }
            })
        }
    }

    private fun loadImageContent(urlImage: String, imageView: ImageView) {
        // An empty path is turned into null, for which Picasso shows the placeholder, whereas an
        // empty string would be rejected. The same drawable covers both loading and failure.
        Picasso.get().load(urlImage.ifEmpty { null }).fit().placeholder(R.drawable.ic_poster_placeholder)
            .error(R.drawable.ic_poster_placeholder).into(imageView)
    }

    /**
     * Obtain the type of movie working with the API that we are consuming.
     * @param type type of the movie
     * @return movie/tvseries
     */
    private fun getTypeMovie(type: String): String {
        // Any value other than exactly "movie", including an empty string, is sent to the API as
        // "tvseries".
        return if (type != "movie") "tvseries" else type
    }

    /**
     * Open the SelectorFragment with the details.
     *
     * @param singleDetails details of the movie/series.
     */
    private fun launchFragment(singleDetails: SingleDetails?) {
        val bundle = Bundle()
        bundle.putSerializable("arg_details", singleDetails)
        mActivity?.launchMovieFragment(bundle, SelectorFragment())
    }

    private fun setupActionBar() {
        // A safe cast leaves mActivity null when the host is a different activity.
        mActivity = activity as? MainActivity
        setHasOptionsMenu(true)
        // titlePoster was already replaced by "-" when empty; toString turns a null title into the
        // text "null".
        mActivity?.supportActionBar?.title = titlePoster.toString()
        mActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun saveFavorite(movie: Movie) {
        // Taken at the tap, so the toast still shows if the screen is left before the work ends.
        val context = requireContext()
        CoroutineScope(Dispatchers.Main).launch {
            isFavorite = withContext(Dispatchers.IO) {
                // The state is read again at tap time, so the toggle acts on what is actually
                // stored even if isFavorite is stale.
                MovieApplication.database.movieDao().getFavoriteMovieById(movie.idMovie)
            }
            if (isFavorite) {
                // Existing in the database.
                withContext(Dispatchers.IO) {
                    MovieApplication.database.movieDao().deleteFavoriteMovieById(movie.idMovie)
                }
                Helpers.showToast(context, context.getString(R.string.remove_favorite))
            } else {
                // No existing in the database.
                val entity = ConverterModels.movieToEntity(movie)
                withContext(Dispatchers.IO) {
                    MovieApplication.database.movieDao().addFavoriteMovie(entity)
                }
                Helpers.showToast(context, context.getString(R.string.save_favorite))
            }
        }
    }

    private fun isFavoriteMovie(movie: Movie, favorite: MaterialCheckBox) {
        CoroutineScope(Dispatchers.Main).launch {
            isFavorite = withContext(Dispatchers.IO) {
                MovieApplication.database.movieDao().getFavoriteMovieById(movie.idMovie)
            }
            // Runs back on the main dispatcher, the only place the checkbox may be changed.
            favorite.isChecked = isFavorite
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Hides the share action that the host's menu provides, since this screen has its own
        // share button.
        menu.findItem(R.id.action_share).isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow behaves like the system back button.
            mActivity?.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(mActivity!!)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(mActivity!!)
    }

    override fun onDestroy() {
        try {
            // The up arrow stays on only if the back stack still has entries after this screen
            // goes. Any exception, such as mActivity being null so the !! throws, is logged and
            // does not stop super.onDestroy.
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
