/*
 * Displays playable videos as a RecyclerView of cards and forwards the tapped Video to its
 * listener. A holder keeps the card binding and the parent's context. Each bind decides whether
 * that row's native ad area loads an AppLovin ad or collapses, then fills the title and click
 * handler.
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
import com.sollera.enestreno.pelicula2022.interfaces.OnClickListenerVideo
import com.sollera.enestreno.pelicula2022.models.Video
import com.sollera.enestreno.pelicula2022.utils.Constants

class SelectorVideoAdapter(
    private var streams: List<*>, private var listener: OnClickListenerVideo
) : RecyclerView.Adapter<SelectorVideoAdapter.ViewHolder>() {


    /**
     * The adapter keeps one context, refreshed whenever a holder is created, and binding uses it
     * to load ads.
     */
    private lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        return ViewHolder(layoutInflater.inflate(R.layout.item_details_card, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (Constants.adsConfig?.adsEnable == "1" && Constants.adsConfig?.appLovinEnable == "1") {
            // Counting rows from one, a row whose number divides evenly by the ad interval gets an
            // ad; with an interval of 4, rows 3 and 7 qualify.
            val adPosition = (holder.absoluteAdapterPosition + 1) % Constants.ADS_COUNT_NATIVE_ITEM_SHOW
            if (itemCount < Constants.ADS_COUNT_NATIVE_ITEM_SHOW && position == 0) {
                // A list shorter than one interval would otherwise show no ad at all, so its first
                // row gets one.
                holder.loadAds(context)
            } else if (adPosition == 0) {
                holder.loadAds(context)
            } else {
                holder.binding.nativeAdLayout.visibility = View.GONE
                // An ad still loading for this row's earlier position is dropped.
                holder.binding.nativeAdLayout.tag = null
            }
        }
        // The list holds untyped elements, and the cast below throws ClassCastException on any
        // element that is not a Video.
        val item = streams[position]

        holder.bind(item as Video)
    }

    override fun getItemCount(): Int {
        return streams.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemDetailsCardBinding.bind(view)

        fun bind(video: Video) {
            // The handler is re-set on each bind, which keeps a reused card tied to the video it
            // currently shows.
            setListener(video)

            binding.tvTitle.text = if (video.label.isEmpty()) "-" else video.label
        }

        private fun setListener(video: Video) {
            binding.card.setOnClickListener {
                listener.onClickVideo(video)
            }
        }

        fun loadAds(context: Context) {
            AppLovinAds.createNativeAd(context, binding.nativeAdLayout)
        }
    }
}
