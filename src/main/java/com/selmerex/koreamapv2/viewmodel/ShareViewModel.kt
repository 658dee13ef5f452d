/*
 * Declares a view model with nothing beyond what BaseViewModel provides.
 */
package com.selmerex.koreamapv2.viewmodel

import com.selmerex.koreamapv2.ui.base.viewmodel.BaseViewModel

class ShareViewModel : BaseViewModel()
