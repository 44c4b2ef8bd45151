package app.startup

/**
 * A WeChat authorization reply: the code, an error, or an unknown outcome.
 */
sealed class WechatAuthResult {
    class Code(val code: String?) : WechatAuthResult()
    class Error(val msg: String?) : WechatAuthResult()
    object Unknown : WechatAuthResult()
}
