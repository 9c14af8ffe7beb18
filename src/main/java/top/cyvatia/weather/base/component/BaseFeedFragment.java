/*
 * Base fragment for a scrolling feed of cards. Subclasses supply the RecyclerView, the optional
 * loading and swipe-refresh layouts, and the refresh and loadMore actions. initView wires these to
 * a FeedDelegate and to a WeatherListAdapter built on that delegate: pull-to-refresh calls
 * refresh, while the loading layout's retry and the scroll listener go through helper callback
 * objects that get this fragment. Between onViewCreated and onDestroyView the fragment observes
 * the global FeedUpdateMessage topic; for each message it removes a deleted post's card, then
 * redraws the matching card with the message as payload.
 */
package top.cyvatia.weather.base.component;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import adapter.WeatherListAdapter;

import delegate.FeedDelegate;
import delegate.FeedHost;

import feed.FeedItem;
import feed.FeedUpdateMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import listitem.ListItem;

import top.cyvatia.weather.R;
import top.cyvatia.weather.data.gallery.CommentDTO;
import top.cyvatia.weather.data.gallery.FeedDTO;
import top.prinetec.base.component.BindingFragment;
import top.prinetec.base.message.Notify;
import top.prinetec.base.util.DynamicColorUtilKt;
import top.prinetec.base.util.IntervalDecoration;
import top.prinetec.base.util.LogUtil;
import top.prinetec.base.util.ViewUtil;
import top.prinetec.base.view.LoadMoreScrollListener;
import top.prinetec.base.view.LoadingLayout;

public abstract class BaseFeedFragment<BINDING extends ViewBinding> extends BindingFragment<BINDING> implements FeedHost {
    /**
     * Created in initView and null until then.
     */
    public WeatherListAdapter adapter;
    public FeedDelegate delegate;
    /**
     * Kept as one instance so the same reference is passed to observeForever and later to
     * removeObserver.
     */
    private final Observer<FeedUpdateMessage> feedObserver = message -> onFeedMessage(this, message);

    public BaseFeedFragment() {
        super(false, 1, (DefaultConstructorMarker) null);
    }

    private static void triggerRefresh(BaseFeedFragment<?> baseFragment) {
        baseFragment.refresh();
    }

    // Removes the card of a deleted post, then refreshes the card showing the post.
    private static void onFeedMessage(BaseFeedFragment<?> baseFeedFragment, FeedUpdateMessage message) {
        if (message == null) {
            return;
        }
        WeatherListAdapter adapter = baseFeedFragment.getAdapter();
        String postId = message.postId;
        int index = -1;
        // A linear scan looks for the first item whose post id equals the message's. Items that
        // are not FeedItem, or that have no feed, compare with a null id, and removeIndex ends at
        // -1 when nothing matches.
        if (message.removed) {
            String removedPostId = message.postId;
            Iterator<ListItem> iterator = adapter.items.iterator();
            int removeIndex = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    removeIndex = -1;
                    break;
                }
                ListItem item = iterator.next();
                String itemPostId = null;
                FeedItem feedItem;
                if (item instanceof FeedItem) {
                    feedItem = (FeedItem) item;
                } else {
                    feedItem = null;
                }
                if (feedItem != null) {
                    FeedDTO feed = feedItem.feed;
                    if (feed != null) {
                        itemPostId = feed.getPostId();
                    }
                }
                if (Objects.equals(itemPostId, removedPostId)) {
                    break;
                }
                removeIndex++;
            }
            if (removeIndex >= 0) {
                // The removal works on a copy, and the whole new list is handed to the adapter
                // instead of changing adapter.items in place.
                ArrayList<ListItem> list = new ArrayList<>(adapter.items);
                list.remove(removeIndex);
                adapter.updateItems(list, false);
            } else {
                LogUtil.logE("WeatherListAdapter", "removeCard no card found " + removedPostId);
            }
        }
        // This runs after any removal, so for a deleted post it only finds another card with the
        // same id; if there is none, index stays -1 and nothing is redrawn.
        int position = 0;
        for (ListItem item : adapter.items) {
            if (item instanceof FeedItem && Objects.equals(((FeedItem) item).feed.getPostId(), postId)) {
                index = position;
                break;
            }
            position++;
        }
        LogUtil.logI("WeatherListAdapter", "updateFeedCard index:" + index + " msg:" + message);
        if (index >= 0) {
            // Passing the message as the change payload gives the adapter's payload bind the
            // message for this card.
            adapter.notifyItemChanged(index, message);
        }
    }

    @Override
    public void applyWindowPadding(int top, int bottom) {
        super.applyWindowPadding(top, bottom);
        // Also gives the list the bottom inset as padding.
        ViewUtil.applyPaddingBottom(getList(), R.string.TAG_PADDING_BOTTOM, bottom);
    }

    @Override
    public void commentTo(CommentDTO commentDTO) {
        FeedHost.DefaultImpls.commentTo(this, commentDTO);
    }

    public final WeatherListAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public Long getCurrentUserSpaceUserId() {
        // Calls the interface default but returns null in every case.
        FeedHost.DefaultImpls.getCurrentUserSpaceUserId(this);
        return null;
    }

    public final FeedDelegate getDelegate() {
        return this.delegate;
    }

    @Override
    public FragmentManager getFeedFragmentManager() {
        // Returns the child fragment manager, so fragments the feed code adds belong to this
        // fragment.
        return getChildFragmentManager();
    }

    @Override
    public Context getInnerContext() {
        return getContext();
    }

    public abstract RecyclerView getList();

    public abstract LoadingLayout getLoadingLayout();

    public abstract SwipeRefreshLayout getRefreshLayout();

    @Override
    public void initView() {
        ViewUtil.enableWideColorGamut(requireActivity());
        // The delegate is built first because the adapter takes it. It is tied to the view
        // lifecycle owner, so initView must run after the view exists.
        setDelegate(new FeedDelegate(this, getViewLifecycleOwner()));
        setAdapter(new WeatherListAdapter(null, getDelegate()));
        SwipeRefreshLayout refreshLayout = getRefreshLayout();
        // The refresh and loading layouts are optional; a null from either getter skips that
        // setup.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(() -> triggerRefresh(this));
        }
        SwipeRefreshLayout refreshLayout2 = getRefreshLayout();
        if (refreshLayout2 != null) {
            refreshLayout2.setColorSchemeColors(DynamicColorUtilKt.getPrimaryColor(requireContext()));
        }
        getList().addItemDecoration(new IntervalDecoration((int) ViewUtil.px(8)));
        getList().setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        getList().setAdapter(getAdapter());
        LoadingLayout loadingLayout = getLoadingLayout();
        if (loadingLayout != null) {
            loadingLayout.showLoading();
        }
        LoadingLayout loadingLayout2 = getLoadingLayout();
        if (loadingLayout2 != null) {
            loadingLayout2.setRetryCallback(new BaseFeedFragmentRetryCallback(this));
        }
        // The scroll listener calls back into this fragment so the subclass's loadMore can fetch
        // further cards.
        getList().addOnScrollListener(new LoadMoreScrollListener(0, new BaseFeedFragmentLoadMoreCallback(this), 1, (DefaultConstructorMarker) null));
    }

    public abstract void loadMore();

    @Override
    public void onDestroyView() {
        // observeForever is not tied to a lifecycle, so the observer must be removed here;
        // otherwise messages would keep reaching a fragment whose view is gone.
        Notify.INSTANCE.getTopic(FeedUpdateMessage.class).removeObserver(this.feedObserver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cards that are on screen each time the fragment resumes.
        getAdapter().refreshVisibleItems(getList(), getList().getLayoutManager());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Each view creation registers the same observer instance, and the removal in
        // onDestroyView keeps this to one registration per view.
        Notify.INSTANCE.getTopic(FeedUpdateMessage.class).observeForever(this.feedObserver);
    }

    public abstract void refresh();

    public void scrollToTop() {
        getList().smoothScrollToPosition(0);
    }

    public final void setAdapter(WeatherListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void setDelegate(FeedDelegate delegate) {
        this.delegate = delegate;
    }
}
