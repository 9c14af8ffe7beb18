/*
 * Callbacks a banner adapter uses to create and bind its row holders.
 */
package top.prinetec.base.view.banner;

import android.view.ViewGroup;

public interface IViewHolder<Data, VH> {
    void onBindView(VH holder, Data data, int position, int size);

    VH onCreateHolder(ViewGroup parent, int viewType);
}
