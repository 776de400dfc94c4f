/*
 * Inflates or binds dialog_weather, exposing its LinearLayout root, four TextViews for the title
 * and the condition, provider and temperature messages, and one MaterialButton. The
 * single-argument inflate passes a null parent and no attaching to the three-argument form, which
 * inflates the layout and hands its root to bind. bind looks up the five ids in alphabetical order
 * and fails on the first missing one.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import io.jalvolia.core.R;

/**
 * Holds the views of dialog_weather that have an id.
 */
public final class DialogWeatherBinding implements ViewBinding {
  /**
   * Held so that getRoot returns the same view that the fields were found under.
   */
  private final LinearLayout rootView;

  public final TextView conditionMessage;

  public final MaterialButton positiveButton;

  public final TextView providerMessage;

  public final TextView temperatureMessage;

  public final TextView title;

  private DialogWeatherBinding(LinearLayout rootView, TextView conditionMessage, MaterialButton positiveButton, TextView providerMessage, TextView temperatureMessage, TextView title) {
    this.rootView = rootView;
    this.conditionMessage = conditionMessage;
    this.positiveButton = positiveButton;
    this.providerMessage = providerMessage;
    this.temperatureMessage = temperatureMessage;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogWeatherBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogWeatherBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWeatherBinding bind(View rootView) {
    // id holds the id of the first missing view, for the error message.
    int id;
    // break jumps past the return to the throwing code below, leaving id at the lookup that
    // failed; if every view is found, the return leaves the block first and the throw is never
    // reached.
    missingId: {
      id = R.id.conditionMessage;
      TextView conditionMessage = ViewBindings.findChildViewById(rootView, id);
      if (conditionMessage == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.providerMessage;
      TextView providerMessage = ViewBindings.findChildViewById(rootView, id);
      if (providerMessage == null) {
        break missingId;
      }

      id = R.id.temperatureMessage;
      TextView temperatureMessage = ViewBindings.findChildViewById(rootView, id);
      if (temperatureMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogWeatherBinding((LinearLayout) rootView, conditionMessage, positiveButton, providerMessage, temperatureMessage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null return, so callers of bind or inflate always get a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
