package utils

import okhttp3.HttpUrl

/**
 * An applet's page address with the current relation (team) id added as the "relationId" query
 * parameter.
 */
fun HttpUrl.Builder.buildHH5Url(relationId: String?): String = addQueryParameter("relationId", relationId).build().toString()
