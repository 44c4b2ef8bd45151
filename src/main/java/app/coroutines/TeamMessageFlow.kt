/*
 * Adapts a flow of paged team messages into paged list entries without collecting eagerly. Each
 * collect subscribes to upstream through a wrapping collector that maps every PagingData lazily
 * with TeamMessageToListMapper and forwards the result downstream.
 */
package app.coroutines

import androidx.paging.PagingData
import androidx.paging.map
import com.pelvidex.lighthouse.entity.message.MessageListEntity
import com.pelvidex.lighthouse.entity.message.TeamMessageEntity
import com.pelvidex.lighthouse.viewmodel.MessageListViewModel
import com.pelvidex.lighthouse.viewmodel.TeamMessageToListMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TeamMessageFlow(
    private val upstream: Flow<PagingData<TeamMessageEntity>>,
    private val model: MessageListViewModel
) : Flow<PagingData<MessageListEntity>> {
    override suspend fun collect(collector: FlowCollector<PagingData<MessageListEntity>>) {
        upstream.collect(TeamMessageFlowCollector(collector, model))
    }

    private class TeamMessageFlowCollector(
        private val collector: FlowCollector<PagingData<MessageListEntity>>,
        private val model: MessageListViewModel
    ) : FlowCollector<PagingData<TeamMessageEntity>> {
        override suspend fun emit(value: PagingData<TeamMessageEntity>) {
            // A new mapper is built for each emitted PagingData, and items are converted only as
            // paging loads them.
            collector.emit(value.map(TeamMessageToListMapper(model)::map))
        }
    }
}
