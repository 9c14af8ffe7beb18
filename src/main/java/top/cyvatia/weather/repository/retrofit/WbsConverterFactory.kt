/*
 * Plugs fastjson into Retrofit. create supplies the factory, and Retrofit asks it for one
 * converter per request body type and one per response type; each converter is a lambda that does
 * the JSON work when it is called.
 */
package top.cyvatia.weather.repository.retrofit

import com.alibaba.fastjson.JSON
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * JSON with fastjson, as the DTOs' @JSONField imply: request beans are written through their
 * getters (so WbsRequest's session, lang, source and version are sent), and responses are read
 * into the declared return type, generic ones such as WbsResponse<T> included.
 */
class WbsConverterFactory private constructor() : Converter.Factory() {

    companion object {
        /**
         * Built once in the companion, and every request body carries this content type.
         */
        private val MEDIA_TYPE_JSON = "application/json; charset=UTF-8".toMediaType()

        @JvmStatic
        fun create(): WbsConverterFactory = WbsConverterFactory()
    }

    /**
     * use closes the body even when parsing throws, so a malformed body reaches the caller as
     * fastjson's exception without leaking the stream.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
        body.use { JSON.parseObject<Any?>(it.string(), type) }
    }

    /**
     * The declared type is not used; toJSONString works from the runtime class of value.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any?, RequestBody> { value ->
        JSON.toJSONString(value).toRequestBody(MEDIA_TYPE_JSON)
    }
}
