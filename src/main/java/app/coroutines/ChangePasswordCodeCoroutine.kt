/*
 * Forwards a success payload as a MobileBindAction on resourceChannel, and a null payload becomes
 * an empty string.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.viewmodel.ChangePasswordViewModel

suspend fun ChangePasswordViewModel.ChangePasswordCodeCoroutine(account: String, resource: Resource.SuccessState<*>) =
    resourceChannel.emit(MobileBindAction(account, resource.data as String? ?: ""))
