/*
 * Forwards the given mini application entity unchanged into the home view model's mini-app
 * channel.
 */
package app.coroutines

import com.pelvidex.lighthouse.entity.home.MiniApplicationEntity
import com.pelvidex.lighthouse.viewmodel.HomeViewModel

suspend fun changeTeamIdentityCoroutine(
    model: HomeViewModel, entity: MiniApplicationEntity
) {
    model.miniAppChannel.emit(
        entity
    )
}
