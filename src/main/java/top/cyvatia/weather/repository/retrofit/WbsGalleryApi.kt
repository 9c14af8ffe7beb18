/*
 * Declares the gallery endpoints as Retrofit suspend functions: each call suspends the coroutine
 * until the response arrives and its body is converted to WbsResponse of the listed type. Because
 * the return type is not Response, Retrofit throws HttpException for a non-2xx status instead of
 * returning. Network failures surface as IOException. The general, publish and query groups only
 * order the declarations, and each method posts to its own path. The three timelines share
 * GalleryFetchFeedsReq but return different DTOs, while both comment queries take FetchCommentReq
 * and return CommentQueryRes.
 */
package top.cyvatia.weather.repository.retrofit

import retrofit2.http.Body
import retrofit2.http.POST

import top.cyvatia.weather.base.api.WbsApi
import top.cyvatia.weather.data.gallery.CommentQueryRes
import top.cyvatia.weather.data.wbs.req.FetchCommentReq
import top.cyvatia.weather.data.wbs.req.GalleryActionReq
import top.cyvatia.weather.data.wbs.req.GalleryFetchFeedsReq
import top.cyvatia.weather.data.wbs.req.GalleryPostReq
import top.cyvatia.weather.data.wbs.req.PostPreparePicReq
import top.cyvatia.weather.data.wbs.req.QueryMessageReq
import top.cyvatia.weather.data.wbs.req.WbsRequest
import top.cyvatia.weather.data.wbs.res.CityFeedsDTO
import top.cyvatia.weather.data.wbs.res.MainFeedsDTO
import top.cyvatia.weather.data.wbs.res.MessageRes
import top.cyvatia.weather.data.wbs.res.PostActionResult
import top.cyvatia.weather.data.wbs.res.UserFeedsDTO
import top.cyvatia.weather.data.wbs.res.WeatherZoneListDTO
import top.prinetec.base.entity.WbsResponse

/**
 * Every endpoint is a POST with the request object as body.
 */
interface WbsGalleryApi : WbsApi {

    /*
    [general]
    */
    @POST("gallery/countUnreadMessage")
    suspend fun countUnreadMessage(@Body req: QueryMessageReq): WbsResponse<MessageRes>

    /**
     * This shares QueryMessageReq and MessageRes with countUnreadMessage and markAllMessagesRead.
     */
    @POST("gallery/queryMessage")
    suspend fun queryMessage(@Body req: QueryMessageReq): WbsResponse<MessageRes>

    /**
     * Paths have no leading slash, so Retrofit resolves them against the base URL and keeps its
     * path; a leading slash would resolve from the host root instead.
     */
    @POST("gallery/markAllMessagesRead")
    suspend fun markAllMessagesRead(@Body req: QueryMessageReq): WbsResponse<MessageRes>

    /**
     * This takes a plain WbsRequest, unlike the other endpoints, which use specific request types.
     */
    @POST("gallery/fetchAllCities")
    suspend fun fetchAllCities(@Body request: WbsRequest): WbsResponse<WeatherZoneListDTO>
    /*
    [publish]
    */
    @POST("gallery/postPrepare")
    suspend fun postPrepare(@Body req: PostPreparePicReq): WbsResponse<PostActionResult>

    /**
     * This returns the same PostActionResult type as postPrepare and operate.
     */
    @POST("gallery/post")
    suspend fun post(@Body req: GalleryPostReq): WbsResponse<PostActionResult>

    /**
     * 分享图片的社交互动
     */
    @POST("gallery/operate")
    suspend fun operate(@Body req: GalleryActionReq): WbsResponse<PostActionResult>

    /*
    [query]
    */
    /** 普通用户的广场 */
    @POST("gallery/userTimeline")
    suspend fun userTimeline(@Body req: GalleryFetchFeedsReq): WbsResponse<UserFeedsDTO>

    /** 运营人员的广场 */
    @POST("gallery/adminTimeline")
    suspend fun adminTimeline(@Body req: GalleryFetchFeedsReq): WbsResponse<MainFeedsDTO>

    /** 天气专区的广场 */
    @POST("gallery/cityTimeline")
    suspend fun cityTimeline(@Body req: GalleryFetchFeedsReq): WbsResponse<CityFeedsDTO>

    /* 查询评论 */
    /** 查询一级评论 */
    @POST("gallery/fetchComments")
    suspend fun fetchTopComments(@Body req: FetchCommentReq): WbsResponse<CommentQueryRes>

    /** 查询一级评论下面的子评论 */
    @POST("gallery/fetchSubComments")
    suspend fun fetchSubComments(@Body req: FetchCommentReq): WbsResponse<CommentQueryRes>
}
