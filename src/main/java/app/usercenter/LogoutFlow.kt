package app.usercenter

class LogoutFlow(private val model: UserCenterModel) {

    suspend operator fun invoke(): Any? {
        // No parameters are needed, but the empty map still goes through toRequestBody.
        return model.api.logOut(model.toRequestBody(HashMap()))
    }
}
