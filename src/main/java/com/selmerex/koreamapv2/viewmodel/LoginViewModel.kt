/*
 * Empty view model for the login screen that adds nothing to its base class.
 */
package com.selmerex.koreamapv2.viewmodel

import com.selmerex.koreamapv2.ui.base.viewmodel.BaseViewModel

class LoginViewModel : BaseViewModel() {

}
