/*
 * Returns repository.dataFlow, which fetches through TeamNameFlow for the scanned join code, with
 * LogoffErrorPredicate as shouldRetry. As a side effect, apply stores the code in codeRef.
 */
package app.coroutines

import app.usercenter.LogoffErrorPredicate
import app.usercenter.TeamNameFlow
import com.pelvidex.lighthouse.entity.camera.QrcodeEntity
import com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel
import kotlin.jvm.internal.Ref

suspend fun ScanCodeViewModel.ScanResultJoinCoroutine(entity: QrcodeEntity, codeRef: Ref.ObjectRef<String>) =
    repository.dataFlow(shouldRetry = LogoffErrorPredicate, fetchData = TeamNameFlow(entity.joinCode.apply {
        codeRef.element = this
    }, repository))
