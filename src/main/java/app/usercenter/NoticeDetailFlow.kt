package app.usercenter

class NoticeDetailFlow(
    private val announcementId: String,
    private val model: UserCenterModel
) {
    /**
     * The body holds only announcementId, and each invoke sends a new request.
     */
    suspend operator fun invoke() = model.userApi.getAnnouncementDetail(
        model.toRequestBody(
            hashMapOf<String, Any>("announcementId" to announcementId)
        )
    )
}
