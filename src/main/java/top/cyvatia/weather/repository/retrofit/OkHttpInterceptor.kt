/*
 * Measures each call in wall-clock milliseconds around chain.proceed, which covers any later
 * interceptors and the network itself.
 */
package top.cyvatia.weather.repository.retrofit

import okhttp3.Interceptor
import okhttp3.Response

import top.prinetec.base.util.LogUtil

private const val TAG = "OkHttpInterceptor"

/**
 * Passes every request on unchanged (session, language and version travel in the body) and logs
 * its path, status and time taken.
 */
class OkHttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        // encodedPath leaves out the host and the query string. If proceed throws, this line is
        // skipped and the exception passes up to the caller.
        LogUtil.logD(TAG, "${request.method} ${request.url.encodedPath} -> ${response.code} (${System.currentTimeMillis() - start} ms)")
        return response
    }
}
