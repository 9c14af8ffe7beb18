package top.cyvatia.weather.base.api

import kotlin.coroutines.cancellation.CancellationException
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import top.cyvatia.weather.repository.retrofit.OkHttpInterceptor
import top.cyvatia.weather.repository.retrofit.WbsConverterFactory
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.LogUtil

interface WbsApi {

    companion object {
        // 正式使用的域名
        private const val baseUrl = "https://weather-service.example/"

        private const val localUrl = "https://192.168.3.102/"

        /** The setting `wbs.url` (a system property) points the app at another server, e.g. a local stand-in. */
        private val serverUrl: String get() = System.getProperty("wbs.url") ?: baseUrl

        internal val client: OkHttpClient by CommonUtil.lazyUnsafe {
            val builder = OkHttpClient.Builder()
            // Every request through this client passes this interceptor.
            builder.addInterceptor(OkHttpInterceptor())
            builder.build()
        }

        /**
         * Default lazy is synchronized: one Retrofit, shared by all services created from it.
         */
        val retrofit: Retrofit by lazy {
            Retrofit.Builder()
                .addConverterFactory(WbsConverterFactory.create())
                .baseUrl(serverUrl)
                .client(client)
                .build()
        }
    }

    /**
     * Logs only; rethrows nothing but a cancellation, so a cancelled caller stops instead of
     * getting an error response.
     */
    fun onError(e: Exception) {
        if (e is CancellationException) throw e
        LogUtil.logE("WbsApi", "RETROFIT ERROR", e)
    }
}
