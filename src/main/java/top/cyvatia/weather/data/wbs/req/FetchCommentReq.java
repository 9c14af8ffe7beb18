/*
 * Holds the paging fields for fetching comments: an anchor, an optional comment id, the post id,
 * load mode, page size and whether to include the feed.
 */
package top.cyvatia.weather.data.wbs.req;

import kotlin.jvm.internal.Intrinsics;

/**
 * postId starts as "" rather than null, and its setter checks the value is not null.
 */
public final class FetchCommentReq extends WbsRequest {
    /**
     * Boxed, so null means no anchor at all, distinct from any real id value.
     */
    private Long anchor;
    private String commentId;
    /**
     * Defaults to 0, which matches no LoadModeEnum constant.
     */
    private int loadMode;
    private boolean withFeed;
    private String postId = "";
    /**
     * 10, the same number as DEFAULT_PAGE_SIZE, written here as a literal.
     */
    private int pageSize = 10;

    public FetchCommentReq() {
        super();
    }

    public final Long getAnchor() {
        return this.anchor;
    }

    public final String getCommentId() {
        return this.commentId;
    }

    public final int getLoadMode() {
        return this.loadMode;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final String getPostId() {
        return this.postId;
    }

    public final boolean getWithFeed() {
        return this.withFeed;
    }

    public final void setAnchor(Long anchor) {
        this.anchor = anchor;
    }

    public final void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public final void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setPostId(String postId) {
        Intrinsics.checkNotNullParameter(postId, "<set-?>");
        this.postId = postId;
    }

    public final void setWithFeed(boolean withFeed) {
        this.withFeed = withFeed;
    }
}
