package top.cyvatia.weather.repository.retrofit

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
 * Wraps the Retrofit-generated client so every call returns a WbsResponse. Any Exception from the
 * request, including HTTP and parse failures, becomes the network error WbsResponse.error(), so
 * callers check the response instead of catching. A cancellation (rethrown by onError) and
 * Throwables that are not Exceptions still propagate.
 */
object WbsGalleryApiInstance : WbsGalleryApi {
    /**
     * Built on first use, not when the object loads. The default lazy is synchronized, so
     * concurrent first calls share one proxy. Calls go to this proxy, never back to this object,
     * which would recurse.
     */
    internal val instance: WbsGalleryApi by lazy { WbsApi.retrofit.create(WbsGalleryApi::class.java) }

    /**
     * Every catch below reports through here before returning WbsResponse.error(). Code added here
     * therefore runs for all endpoints.
     */
    override fun onError(e: Exception) {
        super.onError(e)
    }

    /**
     * Each method below follows the same pattern: delegate, and on an Exception report it and
     * return WbsResponse.error().
     */
    override suspend fun userTimeline(req: GalleryFetchFeedsReq): WbsResponse<UserFeedsDTO> = try {
        instance.userTimeline(req)
    } catch (e: Exception) {
        onError(e)
        WbsResponse.error()
    }

    override suspend fun cityTimeline(req: GalleryFetchFeedsReq): WbsResponse<CityFeedsDTO> = try {
        instance.cityTimeline(req)
    } catch (e: Exception) {
        onError(e)
        WbsResponse.error()
    }

    override suspend fun adminTimeline(req: GalleryFetchFeedsReq): WbsResponse<MainFeedsDTO> = try {
        instance.adminTimeline(req)
    } catch (e: Exception) {
        onError(e)
        WbsResponse.error()
    }


    override suspend fun fetchAllCities(request: WbsRequest): WbsResponse<WeatherZoneListDTO> = try {
        instance.fetchAllCities(request)
    } catch (e: Exception) {
        onError(e)
        WbsResponse.error()
    }

    override suspend fun postPrepare(req: PostPreparePicReq): WbsResponse<PostActionResult> = try {
        instance.postPrepare(req)
    } catch (e: Exception) {
        onError(e)
        WbsResponse.error()
    }

    override suspend fun post(req: GalleryPostReq): WbsResponse<PostActionResult> = try {
        instance.post(req)
    } catch (e: Exception) {
        onError(e)
        WbsResponse.error()
    }

    override suspend fun operate(req: GalleryActionReq): WbsResponse<PostActionResult> = try {
        instance.operate(req)
    } catch (e: Exception) {
        onError(e)
        WbsResponse.error()
    }


    override suspend fun fetchTopComments(req: FetchCommentReq): WbsResponse<CommentQueryRes> = try {
        instance.fetchTopComments(req)
    } catch (e: Exception) {
        onError(e)
        WbsResponse.error()
    }

    override suspend fun fetchSubComments(req: FetchCommentReq): WbsResponse<CommentQueryRes> = try {
        instance.fetchSubComments(req)
    } catch (e: Exception) {
        onError(e)
        WbsResponse.error()
    }

    override suspend fun queryMessage(req: QueryMessageReq): WbsResponse<MessageRes> = try {
        instance.queryMessage(req)
    } catch (e: Exception) {
        onError(e)
        WbsResponse.error()
    }

    override suspend fun countUnreadMessage(req: QueryMessageReq): WbsResponse<MessageRes> = try {
        instance.countUnreadMessage(req)
    } catch (e: Exception) {
        onError(e)
        WbsResponse.error()
    }

    override suspend fun markAllMessagesRead(req: QueryMessageReq): WbsResponse<MessageRes> = try {
        instance.markAllMessagesRead(req)
    } catch (e: Exception) {
        onError(e)
        WbsResponse.error()
    }
}
