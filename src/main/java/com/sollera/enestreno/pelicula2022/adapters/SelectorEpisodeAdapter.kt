/*
 * Shows episodes as tappable cards in a RecyclerView, with a native ad slot on some rows.
 * onCreateViewHolder inflates the shared card layout and keeps the parent's context for later ad
 * loading. When the ads config turns on both ads and AppLovin, onBindViewHolder picks the rows
 * that get an ad before binding the episode title and tap handler.
 */
package com.sollera.enestreno.pelicula2022.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollera.enestreno.pelicula2022.R
import com.sollera.enestreno.pelicula2022.ads.AppLovinAds
import com.sollera.enestreno.pelicula2022.databinding.ItemDetailsCardBinding
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerEpisode
import com.sollera.enestreno.pelicula2022.models.Episode
import com.sollera.enestreno.pelicula2022.utils.Constants

class SelectorEpisodeAdapter(private var episodes: List<*>, private var listener: OnClickListenerEpisode) :
    RecyclerView.Adapter<SelectorEpisodeAdapter.ViewHolder>() {


    /**
     * Assigned in onCreateViewHolder, which RecyclerView always calls before it binds that holder.
     */
    private lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        return ViewHolder(layoutInflater.inflate(R.layout.item_details_card, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (Constants.adsConfig?.adsEnable == "1" && Constants.adsConfig?.appLovinEnable == "1") {
            // The row number counted from one, modulo the ad interval; with an interval of 5,
            // positions 4 and 9 give zero and get an ad.
            val adPosition = (holder.absoluteAdapterPosition + 1) % Constants.ADS_COUNT_NATIVE_ITEM_SHOW
            // A list shorter than one interval never reaches a zero remainder, so its first row
            // carries the ad instead.
            if (itemCount < Constants.ADS_COUNT_NATIVE_ITEM_SHOW && position == 0) {
                holder.loadAds(context)
            } else if (adPosition == 0) {
                holder.loadAds(context)
            } else {
                holder.binding.nativeAdLayout.visibility = View.GONE
                // An ad still loading for this row's earlier position is dropped.
                holder.binding.nativeAdLayout.tag = null
            }
        }

        // The list is untyped, so any element that is not an Episode makes this cast throw
        // ClassCastException.
        val item = episodes[position]
        holder.bind(item as Episode)
    }

    override fun getItemCount(): Int {
        return episodes.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemDetailsCardBinding.bind(view)

        fun bind(episode: Episode) {
            // This runs on every bind, so a recycled card reports the episode it now shows.
            setListener(episode)

            binding.tvTitle.text =
                if (episode.episodesName.isEmpty()) "-" else episode.episodesName
        }

        private fun setListener(episode: Episode) {
            binding.card.setOnClickListener {
                listener.onClickEpisode(episode)
            }
        }

        fun loadAds(context: Context) {
            AppLovinAds.createNativeAd(context, binding.nativeAdLayout)
        }
    }
}
