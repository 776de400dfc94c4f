/*
 * Lets the fuel page reach its FrameLayout root and the paymentList RecyclerView without repeated
 * lookups. bind is the single path: both inflate overloads end in it, and it succeeds only when a
 * view with id paymentList is found below the root.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Holds the views of fragment_top_up_fuel: one fuel's page of the TOP_UP tab, its balance header and its payments.
 */
public final class FragmentTopUpFuelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView paymentList;

  private FragmentTopUpFuelBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView paymentList) {
    this.rootView = rootView;
    this.paymentList = paymentList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpFuelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; addView below does the actual attaching when
    // asked.
    View root = inflater.inflate(R.layout.fragment_top_up_fuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpFuelBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.paymentList;
      // The generic lookup is cast to RecyclerView on assignment, so a view of another type under
      // this id throws ClassCastException rather than reaching the null check.
      RecyclerView paymentList = ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }

      return new FragmentTopUpFuelBinding((FrameLayout) rootView, paymentList);
    }
    // Only reached through the break above, so id is always R.id.paymentList here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
