/*
 * A RecyclerView adapter for managing pictures. It is declared private, so only code in this file
 * can use it. It works with the base ViewHolder type, so any row view can be bound.
 */
package top.cyvatia.weather.gallery.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

private class PicManageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        TODO("Not yet implemented")
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }
}
