package io.jalvolia.core.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of top_shadow_view (the shadow under a screen's top bar), as the claim screen's binding
 * binds its include; activity_claim_request leaves it out (BaseActivity.setScrollShadow lifts the
 * toolbar instead), so its slot stays empty.
 */
public final class TopShadowViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TopShadowViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopShadowViewBinding bind(@NonNull View rootView) {
    return new TopShadowViewBinding(rootView);
  }
}
