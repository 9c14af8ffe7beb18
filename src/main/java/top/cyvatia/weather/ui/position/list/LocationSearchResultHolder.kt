/*
 * Holds one search-result row. bind colours the whole text in the secondary colour, recolours the
 * first match of the hint in the primary colour, and stores the item and listener. The click
 * listener is set once in init and reads those fields at click time, so a recycled holder reports
 * the item it was last bound to.
 */
package top.cyvatia.weather.ui.position.list

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import top.cyvatia.weather.R
import top.cyvatia.weather.data.wbs.res.SearchLocationItem
import top.prinetec.base.util.ViewUtil

class LocationSearchResultHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false)) {

    private val resultText: TextView = itemView.findViewById<TextView>(R.id.tv_location_results)!!
    var data : SearchLocationItem? = null
    var listener : ((SearchLocationItem) -> Unit)? = null
    /**
     * A click before the first bind does nothing, because data is still null.
     */
    private val clickListener : View.OnClickListener = View.OnClickListener {
        data?.let { _ ->
            listener?.invoke(data!!)
        }
    }
    init {
        itemView.setOnClickListener(clickListener)
    }

    fun bind(loc: SearchLocationItem, hint: String?, listener: ((SearchLocationItem) -> Unit)?) {
        val sp = SpannableString(loc.searchRes)
        sp.setSpan(
                ForegroundColorSpan(ViewUtil.toResColor(R.color.colorTextLevel2)), 0, sp.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        hint?.let { hintStr ->
            loc.searchRes?.indexOf(hintStr)?.apply indexLocation@{
                if (this@indexLocation >= 0) {
                    sp.setSpan(
                            ForegroundColorSpan(ViewUtil.toResColor(R.color.colorTextLevel1)),
                            this@indexLocation, this@indexLocation + hintStr.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
        resultText.text = sp
        this.data = loc
        this.listener = listener
    }
}
