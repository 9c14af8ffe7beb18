package top.cyvatia.weather.repository.retrofit;

import db.Body;
import db.POST;

import k7.Continuation;

import s7.Intrinsics;

import top.cyvatia.weather.base.api.WbsApi;
import top.cyvatia.weather.data.gallery.CommentQueryRes;
import top.cyvatia.weather.data.wbs.req.FetchCommentReq;
import top.cyvatia.weather.data.wbs.req.GalleryActionReq;
import top.cyvatia.weather.data.wbs.req.GalleryFetchFeedsReq;
import top.cyvatia.weather.data.wbs.req.GalleryPostReq;
import top.cyvatia.weather.data.wbs.req.PostPreparePicReq;
import top.cyvatia.weather.data.wbs.req.QueryMessageReq;
import top.cyvatia.weather.data.wbs.req.WbsRequest;
import top.cyvatia.weather.data.wbs.res.CityFeedsDTO;
import top.cyvatia.weather.data.wbs.res.MainFeedsDTO;
import top.cyvatia.weather.data.wbs.res.MessageRes;
import top.cyvatia.weather.data.wbs.res.PostActionResult;
import top.cyvatia.weather.data.wbs.res.UserFeedsDTO;
import top.cyvatia.weather.data.wbs.res.WeatherZoneListDTO;
import top.prinetec.base.entity.WbsResponse;

/**
 * Every endpoint is a POST with the request object as body. The reply arrives through the
 * Continuation e, so the Object return value is not the response itself.
 */
public interface WbsGalleryApi extends WbsApi {

    /*
    [general]
    */
    @POST("gallery/countUnreadMessage")
    Object countUnreadMessage(@Body QueryMessageReq req, Continuation<? super WbsResponse<MessageRes>> e);

    /**
     * This shares QueryMessageReq and MessageRes with countUnreadMessage and markAllMessagesRead.
     */
    @POST("gallery/queryMessage")
    Object queryMessage(@Body QueryMessageReq req, Continuation<? super WbsResponse<MessageRes>> e);

    @POST("gallery/markAllMessagesRead")
    Object markAllMessagesRead(@Body QueryMessageReq req, Continuation<? super WbsResponse<MessageRes>> e);

    /**
     * This takes a plain WbsRequest, unlike the other endpoints, which use specific request types.
     */
    @POST("gallery/fetchAllCities")
    Object fetchAllCities(@Body WbsRequest req, Continuation<? super WbsResponse<WeatherZoneListDTO>> e);
    /*
    [publish]
    */
    @POST("gallery/postPrepare")
    Object postPrepare(@Body PostPreparePicReq req, Continuation<? super WbsResponse<PostActionResult>> e);

    /**
     * This returns the same PostActionResult type as postPrepare and operate.
     */
    @POST("gallery/post")
    Object post(@Body GalleryPostReq req, Continuation<? super WbsResponse<PostActionResult>> e);

    /**
     * 分享图片的社交互动
     */
    @POST("gallery/operate")
    Object operate(@Body GalleryActionReq req, Continuation<? super WbsResponse<PostActionResult>> e);

    /*
    [query]
    */
    /** 普通用户的广场 */
    @POST("gallery/userTimeline")
    Object userTimeline(@Body GalleryFetchFeedsReq req, Continuation<? super WbsResponse<UserFeedsDTO>> e);

    /** 运营人员的广场 */
    @POST("gallery/adminTimeline")
    Object adminTimeline(@Body GalleryFetchFeedsReq req, Continuation<? super WbsResponse<MainFeedsDTO>> e);

    /** 天气专区的广场 */
    @POST("gallery/cityTimeline")
    Object cityTimeline(@Body GalleryFetchFeedsReq req, Continuation<? super WbsResponse<CityFeedsDTO>> e);

    /* 查询评论 */
    /** 查询一级评论 */
    @POST("gallery/fetchComments")
    Object fetchTopComments(@Body FetchCommentReq req, Continuation<? super WbsResponse<CommentQueryRes>> e);

    /** 查询一级评论下面的子评论 */
    @POST("gallery/fetchSubComments")
    Object fetchSubComments(@Body FetchCommentReq req, Continuation<? super WbsResponse<CommentQueryRes>> e);

    /**
     * onError is forwarded unchanged to WbsApi's default so this interface keeps the inherited
     * error handling. Both arguments are checked as non-null first.
     */
    final class DefaultImpls {
        public static void onError(WbsGalleryApi api, Exception e) {
            Intrinsics.f(api, "this");
            Intrinsics.f(e, "e");
            WbsApi.DefaultImpls.onError(api, e);
        }
    }
}
