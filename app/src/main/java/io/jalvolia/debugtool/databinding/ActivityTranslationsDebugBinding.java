/*
 * Binds the translations debug screen, a LinearLayout root with a Button held as killProcess and a
 * SwitchMaterial held as replaceEnabled. inflate loads the layout and hands the root to bind,
 * which requires both children and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package io.jalvolia.debugtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import io.jalvolia.debugtool.R;

public final class ActivityTranslationsDebugBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button killProcess;

  public final SwitchMaterial replaceEnabled;

  private ActivityTranslationsDebugBinding(LinearLayout rootView,
      Button killProcess, SwitchMaterial replaceEnabled) {
    this.rootView = rootView;
    this.killProcess = killProcess;
    this.replaceEnabled = replaceEnabled;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityTranslationsDebugBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTranslationsDebugBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to parent afterwards only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_translations_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTranslationsDebugBinding bind(View rootView) {
    // id holds the ID of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.killProcess;
      // findChildViewById returns null when it finds no matching view, and the check below turns
      // that into a jump to the error path.
      Button killProcess = ViewBindings.findChildViewById(rootView, id);
      if (killProcess == null) {
        break missingId;
      }

      id = R.id.replaceEnabled;
      SwitchMaterial replaceEnabled = ViewBindings.findChildViewById(rootView, id);
      if (replaceEnabled == null) {
        break missingId;
      }

      return new ActivityTranslationsDebugBinding((LinearLayout) rootView, killProcess,
          replaceEnabled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
