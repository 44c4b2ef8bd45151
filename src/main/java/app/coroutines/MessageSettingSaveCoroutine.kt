/*
 * Fallback for a failed message-setting flow: emits a default entity for the user and team, marked
 * top 1 and push 0, with its type taken from the current home message list.
 */
package app.coroutines

import com.pelvidex.lighthouse.db.entity.MessageSettingEntity
import com.pelvidex.lighthouse.viewmodel.MessageListViewModel
import kotlinx.coroutines.flow.FlowCollector

class MessageSettingSaveCoroutine(
    private val userId: String,
    private val teamId: String,
    private val  viewModel: MessageListViewModel
) {
    suspend fun invoke(collector: FlowCollector<MessageSettingEntity>, throwable: Throwable) {
        val entity = MessageSettingEntity(
            id = 0,
            userId = userId,
            relationId = teamId,
            type = viewModel.homeMessageList?.type ?: "",
            top = 1,
            push = 0
        )
        collector.emit(entity)

    }
}
