/*
 * An empty Hilt-injected activity that shows the test layout.
 */
package io.jalvolia.core

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class TestActivity : Hilt_TestActivity(R.layout.activity_test)
