/*
 * Builds a one-line log string for paging load params: class name, key, load size.
 */
package io.jalvolia.core.main_menu.ui.top_up.data

import androidx.paging.PagingSource

private fun PagingSource.LoadParams<String>.format() = buildString {
    append(this@format::class.simpleName)
    append(", key: ").append(key)
    append(", load size: ").append(loadSize)
}
