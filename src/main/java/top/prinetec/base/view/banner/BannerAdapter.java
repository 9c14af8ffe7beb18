/*
 * Supplies a RecyclerView with rows from a held list of items and hands view creation and binding
 * to the IViewHolder callbacks a subclass implements. Before each bind it tags the item view with
 * its item and position, then passes the list size to onBindView.
 */
package top.prinetec.base.view.banner;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import top.prinetec.base.R;

public abstract class BannerAdapter<Data, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements IViewHolder<Data, VH> {

    public final List<Data> getData() {
        return (List<Data>) data;
    }

    /**
     * A null list fails the Kotlin null check; a new list redraws every row.
     */
    public final void setData(List<? extends Data> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.data = value;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return this.getData().size();
    }

    private VH mViewHolder;


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private List<? extends Data> data = new ArrayList<Data>();

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.mViewHolder = holder;
        Data item = this.getData().get(position);
        // Tags keyed by string resource ids let the item and position be read back from the view.
        holder.itemView.setTag(R.string.banner_data_key, item);
        holder.itemView.setTag(R.string.banner_pos_key, position);
        this.onBindView(holder, item, position, getItemCount());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return this.onCreateHolder(parent, viewType);
    }


}
