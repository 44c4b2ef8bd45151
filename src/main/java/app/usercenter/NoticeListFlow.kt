package app.usercenter

class NoticeListFlow(
    private val model: UserCenterModel
) {
    /**
     * Always the first three notices, with no search key, apart from NoticeListDataSource paging.
     */
    suspend operator fun invoke() = model.userApi.getAnnouncementPage(
        model.toRequestBody(
            hashMapOf<String, Any>(
                "pageNum" to 1,
                "pageSize" to 3
            )
        )
    )
}
