/*
 * Shows the visited region list; this activity only gives its layout to the binding base class.
 */
package com.selmerex.koreamapv2.renew.ui.region.activity

import app.databinding.ActivityNewVisitedRegionListBinding
import app.region.ui.action.BindingActivity
import com.selmerex.koreamapv2.R

class NewVisitedRegionListActivity : BindingActivity<ActivityNewVisitedRegionListBinding>() {
    override fun getLayoutId(): Int
        = R.layout.activity_new_visited_region_list
}
