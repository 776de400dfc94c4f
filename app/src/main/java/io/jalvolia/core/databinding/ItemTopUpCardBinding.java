/*
 * Wraps one inflated top-up card view tree and holds direct references to its three text views, so
 * callers need no repeated lookups. Callers either inflate the layout through inflate, which
 * passes the new root to bind, or call bind on a root they already have. bind looks up each view
 * by id and builds the instance only when all three are found.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Holds the views of item_top_up_card: one top-up card: its fuel, its number, why it has no barcode.
 */
public final class ItemTopUpCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fuel;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView errorMessage;

  private ItemTopUpCardBinding(@NonNull LinearLayout rootView, @NonNull TextView fuel, @NonNull TextView number, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.fuel = fuel;
    this.number = number;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopUpCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopUpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent still lets it build the root's layout
    // params from that parent, and attaching is done by hand below. With attachToParent true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_top_up_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopUpCardBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Each lookup sets id first, so a break leaves id at the view that was missing. For example,
    // if number is absent, id is R.id.number and the message names it.
    missingId: {
      id = R.id.fuel;
      TextView fuel = ViewBindings.findChildViewById(rootView, id);
      if (fuel == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemTopUpCardBinding((LinearLayout) rootView, fuel, number, errorMessage);
    }
    // getResourceName gives the full package:type/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
