/*
 * Converts a successful system-message response into list entries and emits them to the model's
 * messageListState. Each entry pairs a message's id, time and content with homeMessageList's logo,
 * title and resId (0 if absent).
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.entity.message.MessageListEntity
import com.pelvidex.lighthouse.entity.message.SystemMessageEntity
import com.pelvidex.lighthouse.viewmodel.MessageListViewModel

class SystemMessageListLoader(
    private val model: MessageListViewModel
) {
    suspend operator fun invoke(result: Resource.SuccessState<List<SystemMessageEntity>>) {
        val list = result.data
        val messageList = arrayListOf<MessageListEntity>()
        // Null data still emits an empty list rather than skipping.
        list?.forEach {
            messageList.add(
                MessageListEntity(
                    it.sysNoticeId,
                    it.createTime,
                    model.homeMessageList?.logo,
                    model.homeMessageList?.title,
                    model.homeMessageList?.resId ?: 0,
                    it.content
                )
            )
        }
        model.messageListState.emit(messageList)
    }
}
