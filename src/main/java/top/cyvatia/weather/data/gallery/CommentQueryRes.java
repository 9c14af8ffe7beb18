/*
 * Holds one page of comment query results with paging state; buildListData reads its comments
 * list. Every field starts null, or false for hasMore, and the setters store references as given.
 */
package top.cyvatia.weather.data.gallery;

import java.util.List;

public final class CommentQueryRes {
    /**
     * Boxed, so null is distinct from an anchor of 0.
     */
    private Long anchorId;
    private List<CommentDTO> comments;
    private boolean hasMore;
    /**
     * Kept apart from comments; buildListData reads neither this nor mainFeed.
     */
    private CommentDTO mainComment;
    private FeedDTO mainFeed;

    public final Long getAnchorId() {
        return this.anchorId;
    }

    public final List<CommentDTO> getComments() {
        return this.comments;
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final CommentDTO getMainComment() {
        return this.mainComment;
    }

    public final FeedDTO getMainFeed() {
        return this.mainFeed;
    }

    public final void setAnchorId(Long anchorId) {
        this.anchorId = anchorId;
    }

    public final void setComments(List<CommentDTO> comments) {
        this.comments = comments;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setMainComment(CommentDTO commentDTO) {
        this.mainComment = commentDTO;
    }

    public final void setMainFeed(FeedDTO feedDTO) {
        this.mainFeed = feedDTO;
    }
}
