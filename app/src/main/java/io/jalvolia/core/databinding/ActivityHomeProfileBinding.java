/*
 * Binds activity_home_profile, combining classic views with a ComposeView, a RecyclerView and an
 * included spinner layout wrapped in its own binding. inflate creates the layout and passes it to
 * bind. bind resolves each id in declaration order and, for the include, finds its root and hands
 * it to EliqSpinnerBinding.bind. A binding is returned only when every lookup succeeds; otherwise
 * the first missing id is reported in a NullPointerException.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.jalvolia.core.R;

/**
 * Views of activity_home_profile (HomeProfileActivity).
 */
public final class ActivityHomeProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Host for Compose content inside this layout. The binding only references it; filling it with
   * content is up to the caller.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final LinearLayout llImage;

  /**
   * A nested binding, not a view: its root is found by the include's id and then wrapped by
   * EliqSpinnerBinding.bind.
   */
  @NonNull
  public final EliqSpinnerBinding locationSpinner;

  @NonNull
  public final RecyclerView rvHomeProfile;

  @NonNull
  public final TextView tvDescription;

  private ActivityHomeProfileBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView, @NonNull ImageView ivHome, @NonNull LinearLayout llImage, @NonNull EliqSpinnerBinding locationSpinner, @NonNull RecyclerView rvHomeProfile, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.ivHome = ivHome;
    this.llImage = llImage;
    this.locationSpinner = locationSpinner;
    this.rvHomeProfile = rvHomeProfile;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation does not attach, so bind sees the layout root. When asked, addView attaches it
    // afterwards.
    View root = inflater.inflate(R.layout.activity_home_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeProfileBinding bind(@NonNull View rootView) {
    // The id of the first view not found, for the error message.
    int id;
    // Every failed lookup breaks out with id still naming that view. Example: if the spinner
    // include is missing, the first three views resolve, id equals R.id.locationSpinner, and no
    // EliqSpinnerBinding is created.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.locationSpinner;
      View locationSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (locationSpinnerView == null) {
        break missingId;
      }
      // Runs only after the include root was found, so the nested bind always receives a non-null
      // view.
      EliqSpinnerBinding locationSpinner = EliqSpinnerBinding.bind(locationSpinnerView);

      id = R.id.rvHomeProfile;
      RecyclerView rvHomeProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeProfile == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ActivityHomeProfileBinding((LinearLayout) rootView, composeView, ivHome, llImage, locationSpinner, rvHomeProfile, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
