/*
 * Shows a holder's entries in a list under a toolbar, and subclasses supply only the holder and
 * the title. onCreate inflates the layout, sets up the toolbar with an up button, then subscribes
 * the adapter to the holder's entry stream while the screen is started.
 */
package io.jalvolia.debugtool.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.jalvolia.debugtool.analytics.DebugListHolder
import io.jalvolia.debugtool.databinding.ActivityDebugListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseDebugListActivity : AppCompatActivity() {

    abstract val holder: DebugListHolder

    protected abstract val screenTitle: String

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDebugListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar(binding)
        setupList(binding)
    }

    private fun setupActionBar(binding: ActivityDebugListBinding) {
        setSupportActionBar(binding.toolbar)
        // The !! relies on setSupportActionBar having just installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(screenTitle)
    }

    private fun setupList(binding: ActivityDebugListBinding) {
        val adapter = DebugAdapter()
        binding.list.adapter = adapter

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; collectLatest drops a pending
            // submit when a newer list arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                holder.observeEntries().collectLatest {
                    adapter.submitList(it)
                }
            }
        }
    }

    final override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
