package app.coroutines

import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel

/**
 * Thin suspend wrapper whose result is whatever isWechatInstall returns.
 */
suspend fun AddMemberViewModel.IsWechatInstallContinuation() =
    isWechatInstall()
