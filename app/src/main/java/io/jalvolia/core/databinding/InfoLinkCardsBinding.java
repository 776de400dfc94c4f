/*
 * Wraps an inflated info_link_cards layout whose root LinearLayout is itself the cards container,
 * so getRoot and llCards return the same view. Both inflate overloads end in bind.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import io.jalvolia.core.R;

/**
 * Holds the views of info_link_cards that have an id: the info cards.
 */
public final class InfoLinkCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCards;

  private InfoLinkCardsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCards) {
    this.rootView = rootView;
    this.llCards = llCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoLinkCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoLinkCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_link_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoLinkCardsBinding bind(@NonNull View rootView) {
    // No child lookup happens here, because the root is the view being bound, so bind has no
    // missing-view error; a root that is not a LinearLayout fails this cast instead.
    LinearLayout llCards = (LinearLayout) rootView;
    return new InfoLinkCardsBinding((LinearLayout) rootView, llCards);
  }
}
