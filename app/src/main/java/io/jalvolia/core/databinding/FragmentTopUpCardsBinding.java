/*
 * Wraps a fragment_top_up_cards view tree so callers reach its ScrollView root and the cards
 * LinearLayout as typed fields. Both inflate overloads end in bind, which looks up cards once and
 * either builds the binding or throws, naming the missing id.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Holds the views of fragment_top_up_cards: the user's top-up cards, one row each.
 */
public final class FragmentTopUpCardsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout cards;

  private FragmentTopUpCardsBinding(@NonNull ScrollView rootView, @NonNull LinearLayout cards) {
    this.rootView = rootView;
    this.cards = cards;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_top_up_cards, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent must not be paired with true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpCardsBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    missingId: {
      id = R.id.cards;
      LinearLayout cards = ViewBindings.findChildViewById(rootView, id);
      if (cards == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentTopUpCardsBinding((ScrollView) rootView, cards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
