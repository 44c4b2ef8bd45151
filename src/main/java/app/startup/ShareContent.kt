package app.startup

/**
 * A link to share to WeChat, with its JPEG thumbnail bytes.
 */
class ShareContent(val title: String, val description: String, val url: String, val thumbData: ByteArray)
