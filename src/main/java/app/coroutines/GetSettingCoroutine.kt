/*
 * Emits the saved message setting for a target and owner, or a new default entity when the DAO
 * lookup finds none.
 */
package app.coroutines

import com.pelvidex.lighthouse.db.entity.MessageSettingEntity
import com.pelvidex.lighthouse.viewmodel.MessageListViewModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun MessageListViewModel.GetSettingCoroutine(targetId: String, ownerId: String, stream: FlowCollector<MessageSettingEntity?>) =
    stream.emit(
        database.messageSettingDao().find(targetId, ownerId, homeMessageList?.type ?: "")
            ?: MessageSettingEntity(0, ownerId, targetId, homeMessageList?.type ?: "", 1, 0)
    )
