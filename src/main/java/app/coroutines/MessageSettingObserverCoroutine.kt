/*
 * Forwards a message setting entity into the message list view model's setting state, suspending
 * until emit returns.
 */
package app.coroutines

import com.pelvidex.lighthouse.db.entity.MessageSettingEntity
import com.pelvidex.lighthouse.viewmodel.MessageListViewModel

class MessageSettingObserverCoroutine(
    private val viewModel: MessageListViewModel
) {
    suspend fun invoke(messageSettingEntity: MessageSettingEntity) {
        viewModel.messageSettingState.emit(messageSettingEntity)
    }
}
