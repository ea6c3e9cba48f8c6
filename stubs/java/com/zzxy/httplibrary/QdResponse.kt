// Stand-in for com.zzxy.httplibrary.QdResponse (zzxy http library): the server's JSON envelope
// {"code":200,"msg":"...","data":...}; code 200 means success, otherwise msg tells why.
package com.zzxy.httplibrary

class QdResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null) {
    fun isSuccess(): Boolean = code == 200
}
