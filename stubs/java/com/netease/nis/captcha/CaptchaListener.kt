// Stand-in for the NetEase YiDun captcha SDK's com.netease.nis.captcha.CaptchaListener.
package com.netease.nis.captcha

interface CaptchaListener {
    fun onReady()
    fun onValidate(result: String, validate: String, msg: String)
    fun onError(code: Int, msg: String)
    fun onClose(closeType: Captcha.CloseType)
}
