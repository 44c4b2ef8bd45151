/*
 * Turns a TeamMessageEntity into a MessageListEntity. The id, time and content come from the
 * entity, and the logo, title and resId come from the model's homeMessageList.
 */
package com.pelvidex.lighthouse.viewmodel

import com.pelvidex.lighthouse.entity.message.MessageListEntity
import com.pelvidex.lighthouse.entity.message.TeamMessageEntity

class TeamMessageToListMapper (
    private val model:MessageListViewModel
) {
    fun map(entity:TeamMessageEntity):MessageListEntity{
        return MessageListEntity(
            messageId = entity.orgNoticeId,
            createTime = entity.createTime,
            logo = model.homeMessageList?.logo,
            title = model.homeMessageList?.title,
            resId = model.homeMessageList?.resId ?:0,
            content = entity.content
        )
    }
}
