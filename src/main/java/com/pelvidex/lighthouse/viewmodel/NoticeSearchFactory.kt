/*
 * Each call builds a new NoticeListDataSource from the model's keyword events, its repository and
 * the fixed type flag.
 */
package com.pelvidex.lighthouse.viewmodel

import app.usercenter.NoticeListDataSource

class NoticeSearchFactory(
    private val model: NoticeViewModel,
    private val type: Boolean
) : () -> NoticeListDataSource {
    override fun invoke(): NoticeListDataSource {
        return NoticeListDataSource(model.searchKeywordEvents, model.repository, type)
    }

}
