/*
 * Base result of a paged feed query: one page of feeds, whether the server reports more, and the
 * anchor id from which the next page is requested.
 */
package top.cyvatia.weather.data.wbs.res;

import java.util.List;

import top.cyvatia.weather.data.gallery.FeedDTO;
import top.prinetec.base.util.CommonUtil;

public class MainFeedsDTO {

    private List<FeedDTO> feeds;

    private boolean hasMore;

    private Long moreAnchorId;

    /**
     * Both conditions must hold, hasMore being true and moreAnchorId passing CommonUtil.moreThan
     * against 0; hasMore true with an anchor of 0 still stops paging.
     */
    public final boolean canLoadMore() {
        if (!this.hasMore || !CommonUtil.moreThan(this.moreAnchorId, 0L)) {
            return false;
        }
        return true;
    }

    public final List<FeedDTO> getFeeds() {
        return this.feeds;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final Long getMoreAnchorId() {
        return this.moreAnchorId;
    }

    public final void setFeeds(List<FeedDTO> feeds) {
        this.feeds = feeds;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setMoreAnchorId(Long moreAnchorId) {
        this.moreAnchorId = moreAnchorId;
    }
}
