/*
 * Emits true on the model's wechatInstalledEvents flow each time it is invoked.
 */
package app.coroutines

import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel

internal class TeamInviteUrlJob(
    private val model: AddMemberViewModel
) {
    suspend operator fun invoke() {
        model.wechatInstalledEvents.emit(true)
    }
}
