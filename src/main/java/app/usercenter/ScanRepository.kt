/*
 * Bundles the partner API with BaseModel's body builder, and OperatorJoinFlow uses both.
 */
package app.usercenter

import app.base.BaseModel
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext

class ScanRepository(
    internal val partnerApi: PartnerApi,
    gson: Gson,
    io: CoroutineContext
) : BaseModel(gson, io)
