/*
 * Holds a bare, contentless View for RecyclerView rows that display nothing.
 */
package io.jalvolia.core.ui_components

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(context: Context) : RecyclerView.ViewHolder(View(context))
