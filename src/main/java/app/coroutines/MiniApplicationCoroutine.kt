/*
 * Keeps only the shown mini applications, sorts them by their sort field, carries over debug URLs
 * from the current list and emits the result.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.entity.home.MiniApplicationEntity
import com.pelvidex.lighthouse.viewmodel.HomeViewModel

object MiniApplicationCoroutine {


    class MiniApplicationSortComparator : Comparator<MiniApplicationEntity> {
        override fun compare(
            o1: MiniApplicationEntity, o2: MiniApplicationEntity
        ): Int {
            // compareValues orders a null sort value before any non-null one.
            return compareValues(o1.sort, o2.sort)
        }
    }

    suspend fun miniApplication(
        model: HomeViewModel, result: Resource.SuccessState<MutableList<MiniApplicationEntity>>
    ) {

        // A null result counts as empty; only entries whose isShow equals 1 are kept.
        val data = (result.data ?: mutableListOf()).filter {
            it.isShow == 1
        }.sortedWith(MiniApplicationSortComparator())

        // Debug URLs already set survive the refresh, matched by app id; if ids repeat, find takes
        // the first match.
        model.miniAppListState.value.forEach { value ->
            data.find {
                it.appId == value.appId
            }?.apply {
                debugUrl = value.debugUrl
            }
        }

        model.miniAppListState.emit(data)
    }

}
