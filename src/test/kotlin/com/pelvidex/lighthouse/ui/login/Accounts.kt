package com.pelvidex.lighthouse.ui.login

import com.google.gson.JsonParser
import testing.TestBackend
import java.net.HttpURLConnection
import java.net.URL

/** Posts [body] to the stand-in server's [path] and returns the envelope's `data`. */
internal fun post(path: String, body: String, token: String? = null): com.google.gson.JsonElement? {
    val c = URL(TestBackend.server.baseUrl() + "v1.0.0/" + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/json")
    token?.let { c.setRequestProperty("token", it) }
    c.outputStream.use { it.write(body.toByteArray()) }
    return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.get("data")
}

/** Registers [phone] through the server's own register calls, with [password] when given. */
internal fun registerAccount(phone: String, password: String? = null) {
    post("ucSms/sendSecVerifyCode", """{"phone":"$phone","smsType":"1"}""")
    val token = post("ucUserAuth/codeSign", """{"phone":"$phone","smsCode":"${TestBackend.server.code(phone, 1)}"}""")!!
        .asJsonObject.get("token").asString
    if (password != null) post("ucUserAuth/theFirstTimeSetPassword", """{"phone":"$phone","password":"$password"}""", token)
}
