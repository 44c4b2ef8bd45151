/*
 * Declares a view model with no members beyond what BaseViewModel provides.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.usercenter.UserCenterModel

class TeamInviteViewModel(
    userCenterModel: UserCenterModel,
    application: Application
) : BaseViewModel(application) {

}
