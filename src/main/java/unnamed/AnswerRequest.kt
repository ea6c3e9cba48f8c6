/*
 * Enqueues the broadcast-list request with the standard header and no parameters, with no
 * lifecycle scope, and hands the result to the caller's callback.
 */
package unnamed

import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.network.HttpClient

/** Requests made by the challenge's dialogs outside a view model. */
class AnswerRequest {
    /** The rolling broadcast lines (chuangguan/broadcast). */
    fun getAnswerRollingList(callback: ResultCallback<AnswerRollingBean.Result>) {
        HttpClient.enqueue(null, HttpClient.gameApi.getBroadcastList(HttpClient.header(), emptyMap()), callback)
    }
}
