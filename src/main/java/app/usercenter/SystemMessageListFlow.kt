/*
 * Suspend extension that requests the system notice list; sysNoticeId goes into the body only when
 * non-null, otherwise the map is sent empty.
 */
package app.usercenter

suspend fun UserCenterModel.systemMessageListFlow(
    sysNoticeId:String?
) = api.getSystemNoticeList(
    toRequestBody(HashMap<String, Any>().apply {
        sysNoticeId?.let {
            this["sysNoticeId"] = sysNoticeId
        }
    })
)
