package app.usercenter

class MineInfoFlow(private val model: UserCenterModel) {

    suspend operator fun invoke(): Any? {
        // Takes no input; the request body comes from an empty map.
        return model.api.getUserCurrentTeamMessage(model.toRequestBody(HashMap()))
    }
}
