package io.jalvolia.core.top_up

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import io.jalvolia.core.R
import io.jalvolia.core.databinding.FragmentTopUpErrorBinding
import io.jalvolia.eliqmodels.translation.Translation
import javax.inject.Inject

/**
 * The end of a top-up that failed: the reason (the "message" argument of
 * TopUpCheckTicketFragmentDirections.toError) and a button that leaves the top-up.
 */
@AndroidEntryPoint(Fragment::class)
class TopUpErrorFragment : Hilt_TopUpErrorFragment(R.layout.fragment_top_up_error) {

    @Inject
    lateinit var translation: Translation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentTopUpErrorBinding.bind(view)
        binding.message.text = requireArguments().getString("message")
        binding.close.text = translation.common.button_close
        binding.close.setOnClickListener { requireActivity().finish() }
    }
}
