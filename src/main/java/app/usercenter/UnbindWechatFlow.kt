package app.usercenter

class UnbindWechatFlow(private val model: UserCenterModel) {

    suspend operator fun invoke(): Any? {
        // No fields are sent; the body is built from an empty map.
        return model.api.unbindWechat(model.toRequestBody(HashMap()))
    }
}
