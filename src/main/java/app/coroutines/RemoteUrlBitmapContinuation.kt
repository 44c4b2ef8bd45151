package app.coroutines

import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel

/**
 * Always passes null to remoteUrlBitmap, so callers cannot supply an argument.
 */
suspend fun AddMemberViewModel.RemoteUrlBitmapContinuation() =
    remoteUrlBitmap(null)
