/*
 * Compares the server's protocol term version with the one saved under "protocolVersion" in MMKV.
 * The first version seen is stored silently, and a later higher version is emitted to the home
 * view model's unread count channel.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.entity.home.ProtocolVersionEntity
import com.pelvidex.lighthouse.viewmodel.HomeViewModel
import com.tencent.mmkv.MMKV

class ProtocolVersionCheck(private val homeViewModel: HomeViewModel) {

    suspend operator fun invoke(result: Resource.SuccessState<ProtocolVersionEntity>) {
        val oldVersion = MMKV.defaultMMKV().decodeInt("protocolVersion", -1)
        // A missing payload counts as version 1.
        val newVersion = result.data?.termVersion ?: 1
        // The -1 default means nothing is stored yet; a negative new version is not saved.
        if (oldVersion < 0) {
            if (newVersion >= 0) {
                MMKV.defaultMMKV().encode("protocolVersion", newVersion)
            }
        } else {
            // Example: stored 3 and received 5 emits 5, but this code leaves 3 stored.
            if (newVersion > oldVersion) {
                homeViewModel.unreadCountChannel.emit(newVersion)
            }
        }
    }
}
