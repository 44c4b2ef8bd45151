package app.coroutines

import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel

/**
 * Always passes null to loadQrCode, so callers cannot supply an argument.
 */
internal suspend fun AddMemberViewModel.RemoteUrlBitmapContinuation() =
    loadQrCode(null)
