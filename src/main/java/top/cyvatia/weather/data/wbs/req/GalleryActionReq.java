/*
 * Carries one gallery action: the action name plus whichever post, comment, content and reason
 * fields that action uses. Each Companion factory builds a new instance, checks its non-nullable
 * arguments with Intrinsics, writes the matching GalleryActionEnum name into action, and leaves
 * every other field null. Enum arguments are stored as their int values, so DislikeReasonEnum,
 * FeedbackTypeEnum and ReportReasonEnum decide the numbers held.
 */
package top.cyvatia.weather.data.wbs.req;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryActionReq extends WbsRequest {
    /**
     * Shared stateless factory object; its marker constructor only delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Holds a name() string such as "LIKE_COMMENT", not the enum itself, so setAction accepts any
     * string, even one that matches no constant.
     */
    private String action;
    /**
     * Boxed, so an action that never sets it leaves null rather than false; only the approve
     * factory fills it.
     */
    private Boolean approve;
    /**
     * Set by the comment-related factories; the comment factory may pass null here.
     */
    private String commentId;
    /**
     * Text for comments, feedback and reports; only comment and the two feedback factories require
     * it to be non-null.
     */
    private String content;
    /**
     * Only dislike fills it, with NORMAL's value 1.
     */
    private Integer dislikeReason;
    /**
     * 1 from feedback, 2 from feedbackCity; null for every other action.
     */
    private Integer feedbackType;
    /**
     * Boxed like approve; only comment sets it, from its boolean argument.
     */
    private Boolean needSuperviseContent;
    /**
     * Required by approve, comment, delete, dislike, like, undoLike and reportFeed; the factories
     * for comment-only actions leave it null.
     */
    private String postId;
    /**
     * The int from ReportReasonEnum.getValue, set by both report factories.
     */
    private Integer reportReason;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores action APPROVE with the post and the chosen flag; false is stored as Boolean
         * false, distinct from an unset null.
         */
        public final GalleryActionReq approve(String postId, boolean approve) {
            Intrinsics.checkNotNullParameter(postId, "postId");
            GalleryActionReq galleryActionReq = new GalleryActionReq();
            galleryActionReq.setAction(GalleryActionEnum.APPROVE.name());
            galleryActionReq.setPostId(postId);
            galleryActionReq.setApprove(approve);
            return galleryActionReq;
        }

        /**
         * postId and content are null-checked. commentId does not and may be null.
         */
        public final GalleryActionReq comment(String postId, String commentId, String content, boolean needSuperviseContent) {
            Intrinsics.checkNotNullParameter(postId, "postId");
            Intrinsics.checkNotNullParameter(content, "content");
            GalleryActionReq galleryActionReq = new GalleryActionReq();
            galleryActionReq.setAction(GalleryActionEnum.COMMENT.name());
            galleryActionReq.setPostId(postId);
            galleryActionReq.setCommentId(commentId);
            galleryActionReq.setContent(content);
            galleryActionReq.setNeedSuperviseContent(needSuperviseContent);
            return galleryActionReq;
        }

        /**
         * Needs only the comment id; postId stays null for DEL_COMMENT.
         */
        public final GalleryActionReq delComment(String commentId) {
            Intrinsics.checkNotNullParameter(commentId, "commentId");
            GalleryActionReq galleryActionReq = new GalleryActionReq();
            galleryActionReq.setAction(GalleryActionEnum.DEL_COMMENT.name());
            galleryActionReq.setCommentId(commentId);
            return galleryActionReq;
        }

        /**
         * Sets postId before action; the order has no effect, since each setter writes only its
         * own field.
         */
        public final GalleryActionReq delete(String postId) {
            Intrinsics.checkNotNullParameter(postId, "postId");
            GalleryActionReq galleryActionReq = new GalleryActionReq();
            galleryActionReq.setPostId(postId);
            galleryActionReq.setAction(GalleryActionEnum.DELETE.name());
            return galleryActionReq;
        }

        /**
         * The reason is fixed at NORMAL, so a dislike built here carries 1 in dislikeReason.
         */
        public final GalleryActionReq dislike(String postId) {
            Intrinsics.checkNotNullParameter(postId, "postId");
            GalleryActionReq galleryActionReq = new GalleryActionReq();
            galleryActionReq.setPostId(postId);
            galleryActionReq.setAction(GalleryActionEnum.DISLIKE.name());
            galleryActionReq.setDislikeReason(DislikeReasonEnum.NORMAL.getValue());
            return galleryActionReq;
        }

        /**
         * General feedback: content plus type 1 from FEEDBACK_COMMON, with no post or comment
         * attached.
         */
        public final GalleryActionReq feedback(String content) {
            Intrinsics.checkNotNullParameter(content, "content");
            GalleryActionReq galleryActionReq = new GalleryActionReq();
            galleryActionReq.setAction(GalleryActionEnum.FEEDBACK.name());
            galleryActionReq.setContent(content);
            galleryActionReq.setFeedbackType(FeedbackTypeEnum.FEEDBACK_COMMON.getType());
            return galleryActionReq;
        }

        /**
         * Same as feedback except for FEEDBACK_CITY's type 2, which is the only thing that tells
         * the two apart.
         */
        public final GalleryActionReq feedbackCity(String content) {
            Intrinsics.checkNotNullParameter(content, "content");
            GalleryActionReq galleryActionReq = new GalleryActionReq();
            galleryActionReq.setAction(GalleryActionEnum.FEEDBACK.name());
            galleryActionReq.setContent(content);
            galleryActionReq.setFeedbackType(FeedbackTypeEnum.FEEDBACK_CITY.getType());
            return galleryActionReq;
        }

        /**
         * LIKE on a post; undoLike builds the same shape with UNDO_LIKE.
         */
        public final GalleryActionReq like(String postId) {
            Intrinsics.checkNotNullParameter(postId, "postId");
            GalleryActionReq galleryActionReq = new GalleryActionReq();
            galleryActionReq.setPostId(postId);
            galleryActionReq.setAction(GalleryActionEnum.LIKE.name());
            return galleryActionReq;
        }

        /**
         * LIKE_COMMENT on a comment id; undoLikeComment mirrors it with UNDO_LIKE_COMMENT.
         */
        public final GalleryActionReq likeComment(String commentId) {
            Intrinsics.checkNotNullParameter(commentId, "commentId");
            GalleryActionReq galleryActionReq = new GalleryActionReq();
            galleryActionReq.setAction(GalleryActionEnum.LIKE_COMMENT.name());
            galleryActionReq.setCommentId(commentId);
            return galleryActionReq;
        }

        /**
         * The reason is stored as its numeric value. content has no null check and may be null.
         */
        public final GalleryActionReq reportComment(String commentId, ReportReasonEnum reportReasonEnum, String content) {
            Intrinsics.checkNotNullParameter(commentId, "commentId");
            Intrinsics.checkNotNullParameter(reportReasonEnum, "reportReasonEnum");
            GalleryActionReq galleryActionReq = new GalleryActionReq();
            galleryActionReq.setAction(GalleryActionEnum.REPORT_COMMENT.name());
            galleryActionReq.setCommentId(commentId);
            galleryActionReq.setReportReason(reportReasonEnum.getValue());
            galleryActionReq.setContent(content);
            return galleryActionReq;
        }

        /**
         * Like reportComment, but keyed by postId with action REPORT; content may again be null.
         */
        public final GalleryActionReq reportFeed(String postId, ReportReasonEnum reportReasonEnum, String content) {
            Intrinsics.checkNotNullParameter(postId, "postId");
            Intrinsics.checkNotNullParameter(reportReasonEnum, "reportReasonEnum");
            GalleryActionReq galleryActionReq = new GalleryActionReq();
            galleryActionReq.setAction(GalleryActionEnum.REPORT.name());
            galleryActionReq.setPostId(postId);
            galleryActionReq.setReportReason(reportReasonEnum.getValue());
            galleryActionReq.setContent(content);
            return galleryActionReq;
        }

        public final GalleryActionReq undoLike(String postId) {
            Intrinsics.checkNotNullParameter(postId, "postId");
            GalleryActionReq galleryActionReq = new GalleryActionReq();
            galleryActionReq.setPostId(postId);
            galleryActionReq.setAction(GalleryActionEnum.UNDO_LIKE.name());
            return galleryActionReq;
        }

        public final GalleryActionReq undoLikeComment(String commentId) {
            Intrinsics.checkNotNullParameter(commentId, "commentId");
            GalleryActionReq galleryActionReq = new GalleryActionReq();
            galleryActionReq.setAction(GalleryActionEnum.UNDO_LIKE_COMMENT.name());
            galleryActionReq.setCommentId(commentId);
            return galleryActionReq;
        }
    }

    /**
     * A bare instance has every field null, action included; the setters below can build requests
     * that the factories do not cover.
     */
    public GalleryActionReq() {
        super();
    }

    public final String getAction() {
        return this.action;
    }

    public final Boolean getApprove() {
        return this.approve;
    }

    public final String getCommentId() {
        return this.commentId;
    }

    public final String getContent() {
        return this.content;
    }

    public final Integer getDislikeReason() {
        return this.dislikeReason;
    }

    public final Integer getFeedbackType() {
        return this.feedbackType;
    }

    public final Boolean getNeedSuperviseContent() {
        return this.needSuperviseContent;
    }

    public final String getPostId() {
        return this.postId;
    }

    public final Integer getReportReason() {
        return this.reportReason;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final void setApprove(Boolean approve) {
        this.approve = approve;
    }

    public final void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setDislikeReason(Integer dislikeReason) {
        this.dislikeReason = dislikeReason;
    }

    public final void setFeedbackType(Integer feedbackType) {
        this.feedbackType = feedbackType;
    }

    public final void setNeedSuperviseContent(Boolean needSuperviseContent) {
        this.needSuperviseContent = needSuperviseContent;
    }

    public final void setPostId(String postId) {
        this.postId = postId;
    }

    public final void setReportReason(Integer reportReason) {
        this.reportReason = reportReason;
    }
}
