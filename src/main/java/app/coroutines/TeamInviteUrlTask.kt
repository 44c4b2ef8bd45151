/*
 * Handles a share-team success result by rewriting the entity's url in place, then emitting the
 * data to shareTeamFlow and true to wechatInstalledEvents.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.entity.member.ShareTeamEntity
import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel
import okhttp3.HttpUrl.Companion.toHttpUrl

internal class TeamInviteUrlTask(
    private val userId: String,
    private val viewModel: AddMemberViewModel
) {
    suspend operator fun invoke(result: Resource.SuccessState<*>) {
        (result.data as ShareTeamEntity?)?.apply {
            // Re-parse the share link and append the inviter and share flag as query parameters
            url = url?.let {
                it.toHttpUrl().newBuilder().apply {
                    addQueryParameter("userId", userId)
                    addQueryParameter("isShare", "true")
                }.build().toString()
            }
        }
        viewModel.shareTeamFlow.emit(result.data)
        viewModel.wechatInstalledEvents.emit(true)
    }
}
