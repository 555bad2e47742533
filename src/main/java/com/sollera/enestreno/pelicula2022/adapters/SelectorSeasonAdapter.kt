/*
 * Presents a show's seasons as a list of cards, and tapping a card passes that Season to the
 * selection listener. Every holder inflates the common details card, and each bind first decides
 * whether the card's native ad area loads an ad or is hidden. That choice applies only while the
 * ads config enables both ads and AppLovin. The context used for ads comes from the parent view
 * when a holder is created.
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
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerSelectorSeason
import com.sollera.enestreno.pelicula2022.models.Season
import com.sollera.enestreno.pelicula2022.utils.Constants

class SelectorSeasonAdapter(
    private var seasons: List<Season> = ArrayList(),
    private var listenerSeason: OnClickListenerSelectorSeason
) :
    RecyclerView.Adapter<SelectorSeasonAdapter.ViewHolder>() {


    /**
     * Written when a holder is created, ahead of any bind, and then passed to loadAds.
     */
    private lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        return ViewHolder(layoutInflater.inflate(R.layout.item_details_card, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (Constants.adsConfig?.adsEnable == "1" && Constants.adsConfig?.appLovinEnable == "1") {
            // absoluteAdapterPosition plus one, reduced by the ad interval; a result of zero, as
            // for position 9 with an interval of 10, puts an ad on the row.
            val adPosition = (holder.absoluteAdapterPosition + 1) % Constants.ADS_COUNT_NATIVE_ITEM_SHOW
            // With fewer seasons than the interval, no row would hit zero, so the top row shows
            // the ad.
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
        // Seasons are indexed straight by position; the list size is the item count, so the index
        // stays in range.
        holder.bind(seasons[position])
    }

    override fun getItemCount(): Int {
        return seasons.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemDetailsCardBinding.bind(view)

        fun bind(season: Season) {
            // The card's listener is set again each time, so after recycling a tap selects the
            // season now on screen.
            setListenerSeason(season)

            // An empty season name is shown as "-" so the card never has a blank title.
            binding.tvTitle.text =
                if (season.seasonsName.isEmpty()) "-" else season.seasonsName
        }


        private fun setListenerSeason(season: Season) {
            binding.card.setOnClickListener {
                listenerSeason.onClickSeason(season)
            }
        }

        fun loadAds(context: Context) {
            AppLovinAds.createNativeAd(context, binding.nativeAdLayout)
        }
    }
}
