/*
 * Sets the card's title and its button to the same claim-and-request translation, and the button
 * opens ClaimRequestActivity.
 */
package io.jalvolia.core.main_menu.ui.home.cards.claim_request

import android.content.Intent
import io.jalvolia.core.databinding.ClaimRequestCardBinding
import io.jalvolia.core.main_menu.ui.home.cards.claim_request.ui.ClaimRequestActivity
import io.jalvolia.core.ui_components.BaseViewHolder

/**
 * The claim/request card: it opens the claim and request form.
 */
class ClaimRequestViewHolder(binding: ClaimRequestCardBinding) : BaseViewHolder(binding.root) {
    init {
        binding.tvTitle.text = translation.cge_submit_outage_claim_request.claim_and_request
        binding.btnClaimRequest.text = translation.cge_submit_outage_claim_request.claim_and_request
        binding.btnClaimRequest.setOnClickListener {
            // The clicked view's context starts the activity, so the holder keeps no context of
            // its own.
            it.context.startActivity(Intent(it.context, ClaimRequestActivity::class.java))
        }
    }
}
