package io.jalvolia.core.main_menu.ui.home.cards.outage

import android.content.Intent
import io.jalvolia.core.databinding.ActivityOutagesCardBinding
import io.jalvolia.core.main_menu.ui.home.HomeFragment
import io.jalvolia.core.ui_components.BaseViewHolder

/**
 * The outages card: shown while the user's supply status is known, it opens the outage report.
 */
class HomeOutagesViewHolder(
    homeFragment: HomeFragment,
    binding: ActivityOutagesCardBinding,
) : BaseViewHolder(binding.root) {
    init {
        binding.tvTitle.text = translation.cge_home_outages.report_outages
        binding.btnReport.text = translation.cge_submit_outage_claim_request.report
        binding.btnReport.setOnClickListener {
            homeFragment.startActivity(Intent(homeFragment.requireContext(), ReportOutageActivity::class.java))
        }
    }
}
