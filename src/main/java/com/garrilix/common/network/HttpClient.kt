/*
 * Builds the GameApi Retrofit service on demand and runs its calls as coroutines. gameApi reads
 * base_url on every access and rebuilds the service when it differs from the last one, so a change
 * applies to the next call. enqueue runs the blocking call on the IO dispatcher and reports on the
 * main thread.
 */
package com.garrilix.common.network

import com.garrilix.common.utils.LoginUtils
import com.garrilix.jxll.api.JxllRequest
import com.zzxy.httplibrary.QdResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.FeatureFlags
import unnamed.GameApi
import unnamed.ResultCallback

/**
 * The app's Retrofit client. The server address is the setting FeatureFlags "base_url"
 * (default http://127.0.0.1:8080/); the client is rebuilt when the setting changes.
 */
object HttpClient {
    const val KEY_BASE_URL = "base_url"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"

    /**
     * Fallback when no scope is given; nothing cancels it here, so such calls always report back.
     */
    private val appScope = MainScope()
    private var baseUrl: String? = null
    private var api: GameApi? = null

    val gameApi: GameApi
        /**
         * Synchronized so that concurrent readers never build two services for one URL.
         */
        @Synchronized get() {
            val url = FeatureFlags.getString(KEY_BASE_URL, DEFAULT_BASE_URL)
            if (api == null || url != baseUrl) {
                api = Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(GameApi::class.java)
                baseUrl = url
            }
            return api!!
        }

    /** The network tools' calls, answered within the view model's scope. */
    fun create(vm: BaseViewModel) = JxllRequest(vm)

    /** The value every GameApi call sends as its HEADER header: the signed-in user's key. */
    fun header(): String = LoginUtils.userKey()

    /**
     * Runs the call off the main thread within [scope] (the app's scope when null) and reports
     * on the main thread: onSuccess with the data of a successful envelope, onError otherwise.
     */
    fun <T> enqueue(scope: CoroutineScope?, call: Call<QdResponse<T>>, cb: ResultCallback<T>) {
        (scope ?: appScope).launch(Dispatchers.Main) {
            // runCatching turns a thrown I/O error into a result; if the scope is cancelled
            // meanwhile, no callback runs.
            val result = withContext(Dispatchers.IO) { runCatching { call.execute() } }
            val response = result.getOrNull()
            val body = response?.body()
            val data = body?.data
            when {
                // -1 marks a call that produced no HTTP response at all.
                response == null -> cb.onError(ResultCallback.Failure(-1, result.exceptionOrNull()?.message))
                body == null -> cb.onError(ResultCallback.Failure(response.code(), response.message()))
                // A success envelope with null data still goes to onError, so a success needs some
                // data, even {}.
                body.isSuccess() && data != null -> cb.onSuccess(data)
                else -> cb.onError(ResultCallback.Failure(body.code, body.msg))
            }
        }
    }
}
