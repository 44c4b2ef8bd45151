package testing

import backend.BackendServer

/** One stand-in server for the whole test run; the app's `lighthouse.server` setting points at it. */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("lighthouse.server", it.baseUrl()) }
    }
}
