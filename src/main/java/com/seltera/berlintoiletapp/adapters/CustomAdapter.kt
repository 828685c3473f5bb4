/*
 * Shows a list of Lavatory records as card rows in a RecyclerView, each with a title, a colored
 * toilet icon, a wheelchair marker and the distance from a reference point. onCreateViewHolder
 * inflates a card, and MyViewHolder looks up its child views once. onBindViewHolder fills those
 * views for a position and sets a click that passes the item to the listener. The row count comes
 * from the size argument, not from the list, so the caller must keep size no larger than the list.
 */
package com.seltera.berlintoiletapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.seltera.berlintoiletapp.R
import com.seltera.berlintoiletapp.activities.mapview.LavatoryListItemClickInterface
import com.seltera.berlintoiletapp.http.PlaceApiModel.Lavatory
import com.seltera.berlintoiletapp.http.PlaceApiModel.isOperational
import com.seltera.berlintoiletapp.root.Constants
import com.seltera.berlintoiletapp.utils.MapUtil
import com.google.android.gms.maps.model.LatLng

import java.util.ArrayList

/**
 * baseLocation is the point distances are measured from; if it equals
 * Constants.Map.defaultLocation, no distance is shown.
 */
class CustomAdapter(val context: Context,
                    private val result: ArrayList<Lavatory>,
                    private val size: Int,
                    private var baseLocation: LatLng,
                    private val lavatoryClickListener: LavatoryListItemClickInterface
)
    : RecyclerView.Adapter<CustomAdapter.MyViewHolder>() {

    /**
     * The lazy delegate creates the MapUtil on first use, during the first bind.
     */
    private val mapUtil: MapUtil by lazy { MapUtil(context) }

    class MyViewHolder(view: CardView): RecyclerView.ViewHolder(view) {
        var title: TextView = view.findViewById(R.id.title)
        var thumbnail : ImageView = view.findViewById(R.id.listToiletLogo)
        var wheelchairIcon: ImageView = view.findViewById(R.id.wheelchairIcon)
        var distance: TextView = view.findViewById(R.id.distance)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item, parent, false) as CardView
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // With an empty list this returns before indexing, and the row keeps whatever it showed
        // before.
        if(result.isEmpty()) return

        val currentItem = result[position]
        if (baseLocation == Constants.Map.defaultLocation) {
            holder.distance.text = "-"
        } else {
            val distanceText = mapUtil.getDistanceText(baseLocation, currentItem)
            holder.distance.text = distanceText
            // Null street or number parts become empty strings, so street "Main" with no number
            // still yields a string with a trailing space.
            holder.distance.contentDescription = "$distanceText ${currentItem.address.street ?: ""} ${currentItem.address.number ?: ""}"
        }

        if(currentItem.isHandicappedAccessible) {
            holder.wheelchairIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space, so rows without the icon stay aligned with those
            // that have it.
            holder.wheelchairIcon.visibility = View.INVISIBLE
        }

        // Set the labels and image
        when(val currentToiletTitle = mapUtil.getToiletTitle(currentItem.labelID)) {
            "" -> if(currentItem.isOwnedByWall) {
                // An empty title from getToiletTitle triggers the fallback, which picks the label
                // by isOwnedByWall.
                holder.title.text = context.resources.getString(R.string.labelIDCityToilet)
            } else {
                holder.title.text = context.resources.getString(R.string.labelIDWCOther)
            }
            else -> holder.title.text = currentToiletTitle
        }

        if(currentItem.isOwnedByWall) {
            holder.thumbnail.setImageDrawable(context.resources.getDrawable(R.drawable.wc_circle_blue_big, null))
        } else {
            holder.thumbnail.setImageDrawable(context.resources.getDrawable(R.drawable.wc_circle_grey_big, null))
        }

        // This runs after the blue or grey choice, so a non-operational toilet always ends up with
        // the red icon.
        if(!currentItem.isOperational()) {
            holder.thumbnail.setImageDrawable(context.resources.getDrawable(R.drawable.wc_circle_red_big, null))
        }

        // The listener is set on every bind, so a recycled view reports the item it currently
        // shows.
        holder.itemView.setOnClickListener {
            lavatoryClickListener.onLavatoryListItemClicked(currentItem)
        }
    }

    override fun getItemCount(): Int {
        return size
    }
}
