/*
 * Turns feed results into list items for display, wrapping each FeedDTO in a FeedItem with false
 * as its second argument and keeping server order. The city variant can then add a login prompt at
 * the end, and the admin and city variants can return early on empty input when asked to.
 */
package top.cyvatia.weather.data.wbs.res;

import dc.ListItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kb.FeedItem;
import kb.PromptLoginItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import top.cyvatia.weather.data.gallery.FeedDTO;

public final class MainFeedsDTOKt {
    public static final List<ListItem> buildAdminData(MainFeedsDTO dto, boolean isEmptyToReturn) {
        Intrinsics.checkNotNullParameter(dto, "<this>");
        ArrayList arrayList = new ArrayList();
        if (isEmptyToReturn) {
            Collection collection = dto.getFeeds();
            if (collection == null || collection.isEmpty()) {
                return arrayList;
            }
        }
        Iterable<FeedDTO> feeds = dto.getFeeds();
        if (feeds != null) {
            // Presized to the feed count, or to 10 when the iterable is not a Collection.
            Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(feeds, 10));
            for (FeedDTO feed : feeds) {
                items.add(new FeedItem(feed, false));
            }
            arrayList.addAll(items);
        }
        return arrayList;
    }

    public static final List<ListItem> buildListData(CityFeedsDTO dto, boolean isEmptyToReturn) {
        Intrinsics.checkNotNullParameter(dto, "<this>");
        ArrayList arrayList = new ArrayList();
        // With the flag set and no feeds, this returns before the prompt check, so an empty page
        // shows no login prompt; with the flag off, an empty page whose promptLogin is true yields
        // just the prompt item.
        if (isEmptyToReturn) {
            Collection collection = dto.getFeeds();
            if (collection == null || collection.isEmpty()) {
                return arrayList;
            }
        }
        Iterable<FeedDTO> feeds = dto.getFeeds();
        if (feeds != null) {
            Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(feeds, 10));
            for (FeedDTO feed : feeds) {
                items.add(new FeedItem(feed, false));
            }
            arrayList.addAll(items);
        }
        // The prompt goes after every feed item, so it always sits at the end of the list.
        if (dto.getPromptLogin()) {
            arrayList.add(new PromptLoginItem());
        }
        return arrayList;
    }

    /**
     * Ignores isEmptyToReturn and never adds a prompt; null feeds give an empty list.
     */
    public static final List<ListItem> buildListData(UserFeedsDTO dto, boolean isEmptyToReturn) {
        Intrinsics.checkNotNullParameter(dto, "<this>");
        ArrayList arrayList = new ArrayList();
        Iterable<FeedDTO> feeds = dto.getFeeds();
        if (feeds != null) {
            Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(feeds, 10));
            for (FeedDTO feed : feeds) {
                items.add(new FeedItem(feed, false));
            }
            arrayList.addAll(items);
        }
        return arrayList;
    }
}
