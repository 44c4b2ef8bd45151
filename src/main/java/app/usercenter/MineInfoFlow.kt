/*
 * Each call builds a request body from an empty map and returns getUserCurrentTeamMessage's
 * response typed as a UserEntity.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.entity.mine.UserEntity

class MineInfoFlow(private val model: UserCenterModel) : suspend () -> ApiResponse<UserEntity> {

    override suspend fun invoke(): ApiResponse<UserEntity> {
        return model.api.getUserCurrentTeamMessage(model.toRequestBody(HashMap()))
    }
}
