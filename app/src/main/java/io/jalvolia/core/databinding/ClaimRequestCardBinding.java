/*
 * Inflates the claim_request_card layout and keeps its root card, title text and button in public
 * fields. Only the three-argument inflate builds an instance, and it looks both views up on the
 * root with findViewById.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import io.jalvolia.core.R;

/**
 * Holds the views of claim_request_card that have an id: the claim/request card.
 */
public final class ClaimRequestCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnClaimRequest;

  private ClaimRequestCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvTitle,
      @NonNull Button btnClaimRequest) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnClaimRequest = btnClaimRequest;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimRequestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is left to
    // addView, so inflate returns the card rather than the parent, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.claim_request_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout's root must be a MaterialCardView, or this cast throws ClassCastException.
    return new ClaimRequestCardBinding((MaterialCardView) root, root.findViewById(R.id.tvTitle),
        root.findViewById(R.id.btnClaimRequest));
  }
}
