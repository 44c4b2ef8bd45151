package app.startup

import androidx.lifecycle.LifecycleOwner
import app.common.bus.BusWrapper

/**
 * Bus handler that passes on only authorization codes.
 */
class WechatLoginListener(
    owner: LifecycleOwner,
    private val block: (WechatAuthResult.Code) -> Unit
) : (BusWrapper<*>) -> Unit {
    override fun invoke(event: BusWrapper<*>) {
        (event.source as? WechatAuthResult.Code)?.let(block)
    }
}
