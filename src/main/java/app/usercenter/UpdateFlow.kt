package app.usercenter

class UpdateFlow(
    private val detailVersionCode: String,
    private val model: UserCenterModel
) {
    /**
     * productType and productName are fixed here; only detailVersionCode changes per call.
     */
    suspend operator fun invoke() = model.userApi.getLatestVersion(
        model.toRequestBody(
            hashMapOf<String, Any>(
                "productType" to 3,
                "productName" to 5,
                "detailVersionCode" to detailVersionCode
            )
        )
    )
}
