package app.coroutines

import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel

/**
 * Thin suspend wrapper whose result is whatever isWechatInstalled returns.
 */
internal suspend fun AddMemberViewModel.IsWechatInstallContinuation() =
    isWechatInstalled()
