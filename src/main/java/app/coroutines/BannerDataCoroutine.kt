/*
 * Turns a successful notice-page result into the list that the home view model's notice flow
 * emits.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.entity.PageEntity
import com.pelvidex.lighthouse.entity.home.HomeNoticeEntity
import com.pelvidex.lighthouse.viewmodel.HomeViewModel
import com.weltevik.lighthouse.hd.R

suspend fun bannerDataCoroutine(
    model: HomeViewModel, result: Resource.SuccessState<PageEntity<HomeNoticeEntity>>
) {
    // A null page, null records or an empty list all yield one placeholder notice, so the emitted
    // list is never empty.
    val resultData = result.data?.records
    model.noticeList.emit(
        if (resultData.isNullOrEmpty()) listOf(
            HomeNoticeEntity(
                content = model.getAppContext().getString(R.string.empty_notice)
            )
        ) else resultData
    )
}
