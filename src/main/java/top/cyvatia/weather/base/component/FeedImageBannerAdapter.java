/*
 * Banner adapter that shows each SinglePicInfo picture in a BannerFeedImageHolder. Each holder it
 * creates gets the double-click callback passed in at construction. Binding just passes the
 * picture data to the holder.
 */
package top.cyvatia.weather.base.component;

import android.view.ViewGroup;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import top.cyvatia.weather.data.gallery.SinglePicInfo;
import top.prinetec.base.view.banner.BannerAdapter;

public final class FeedImageBannerAdapter extends BannerAdapter<SinglePicInfo, BannerFeedImageHolder> {
    private Function1<? super Integer, Unit> onItemDoubleClick;

    public FeedImageBannerAdapter(Function1<? super Integer, Unit> onItemDoubleClick) {
        this.onItemDoubleClick = onItemDoubleClick;
    }

    @Override
    public void onBindView(BannerFeedImageHolder holder, SinglePicInfo data, int position, int size) {
        holder.bind(data);
    }

    @Override
    public BannerFeedImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerFeedImageHolder(parent, this.onItemDoubleClick);
    }
}
