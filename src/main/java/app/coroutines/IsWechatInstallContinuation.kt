package app.coroutines

import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel

/**
 * Thin suspend wrapper whose result is whatever isWechatInstalled returns.
 */
suspend fun AddMemberViewModel.IsWechatInstallContinuation() =
    isWechatInstalled()
