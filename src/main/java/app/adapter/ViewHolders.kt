/*
 * Declares the RecyclerView holders that keep a row's binding so the adapters can refill rows
 * without looking views up again. Country, currency and currency info rows share
 * CurrencyListBinding, while nearest place, district and state rows share
 * ActivityMapNavigationBinding.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CurrencyListBinding
import app.ui.CompassLayoutBinding
import databinding.ActivityMapNavigationBinding

// Row holders of MultiListAdapter and ParkingHistoryAdapter, each keeping its row's binding.

class CountryViewHolder(val binding: CurrencyListBinding) : RecyclerView.ViewHolder(binding.root)

class CurrencyViewHolder(val binding: CurrencyListBinding) : RecyclerView.ViewHolder(binding.root)

class CurrencyInfoViewHolder(val binding: CurrencyListBinding) : RecyclerView.ViewHolder(binding.root)

class NearestPlaceViewHolder(val binding: ActivityMapNavigationBinding) : RecyclerView.ViewHolder(binding.root)

class DistrictViewHolder(val binding: ActivityMapNavigationBinding) : RecyclerView.ViewHolder(binding.root)

/** Holder of a state row (MultiListAdapter type 4). */
class StateViewHolder(val binding: ActivityMapNavigationBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Built from a plain view, so binding must be assigned before it is read; an unset lateinit
 * throws.
 */
class WonderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: ActivityMapNavigationBinding
}

/**
 * Gets its CompassLayoutBinding after construction, the same way; HistoryCardClickListener reads
 * binding.dateView from it on click.
 */
class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: CompassLayoutBinding
}
