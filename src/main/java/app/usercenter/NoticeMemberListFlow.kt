package app.usercenter

class NoticeMemberListFlow(
    private val announcementId: String,
    private val status: Int,
    private val model: UserCenterModel
) {
    /**
     * announcementId and status are sent as given; status is not checked here.
     */
    suspend operator fun invoke() = model.userApi.getAnnouncementMembers(
        model.toRequestBody(
            hashMapOf<String, Any>(
                "announcementId" to announcementId,
                "status" to status
            )
        )
    )
}
