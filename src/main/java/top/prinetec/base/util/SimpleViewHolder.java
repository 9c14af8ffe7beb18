/*
 * Base holder that inflates the given layout resource against parent without attaching it.
 * Subclasses override bind, which does nothing here.
 */
package top.prinetec.base.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class SimpleViewHolder<Data> extends RecyclerView.ViewHolder {

  public void bind(Data data) {
  }

  public SimpleViewHolder(@NonNull ViewGroup parent, int layout) {
    // A null parent fails here on getContext before the null check on the next line runs.
    super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    Intrinsics.checkNotNullParameter(parent, "parent");
  }
}
