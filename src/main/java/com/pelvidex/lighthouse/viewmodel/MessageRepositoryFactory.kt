/*
 * Each call builds a new TeamMessagePageSource from the model's remoteDataSource.
 */
package com.pelvidex.lighthouse.viewmodel

import app.usercenter.TeamMessagePageSource

class MessageRepositoryFactory (
    private val model: MessageListViewModel
) : () -> TeamMessagePageSource {
    override fun invoke(): TeamMessagePageSource {
        return TeamMessagePageSource(model.remoteDataSource)
    }
}
