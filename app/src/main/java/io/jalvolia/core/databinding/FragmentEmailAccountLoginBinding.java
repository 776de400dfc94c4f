/*
 * Base of a data-bound login layout. It keeps the found views in final fields and one bindable
 * translation object that the layout's expressions can read. The constructor hands the root and
 * its tracking count to ViewDataBinding. Both inflate overloads end in bind. Unlike a plain view
 * binding, bind here does no lookups of its own: it builds FragmentEmailAccountLoginBindingImpl,
 * which supplies every view and implements setTranslation.
 */
package io.jalvolia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import io.jalvolia.core.R;
import io.jalvolia.eliqmodels.translation.SignInStart;

/**
 * The data-binding base of fragment_email_account_login (LoginEmailAccountFragment): its views and
 * its translation variable, bound by the committed FragmentEmailAccountLoginBindingImpl. inflate
 * and bind build the Impl directly, as this layout is its only one.
 */
public abstract class FragmentEmailAccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView accountHelp;

  /**
   * barrier and barrierBottom are ConstraintLayout helpers that other views align to; they are
   * held here like any other view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView link;

  @NonNull
  public final SpinKitView loadingSpinner;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final FragmentContainerView onBoardingFragment;

  @NonNull
  public final MaterialTextView showHelp;

  @NonNull
  public final TextInputEditText userAccount;

  @NonNull
  public final TextInputLayout userAccountLayout;

  @NonNull
  public final TextInputEditText userEmail;

  @NonNull
  public final TextInputLayout userEmailLayout;

  @Bindable
  protected SignInStart mTranslation;

  protected FragmentEmailAccountLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView accountHelp, Barrier barrier, Barrier barrierBottom,
      ConstraintLayout bottomContainer, ConstraintLayout container, MaterialTextView link,
      SpinKitView loadingSpinner, MaterialButton login, FragmentContainerView onBoardingFragment,
      MaterialTextView showHelp, TextInputEditText userAccount, TextInputLayout userAccountLayout,
      TextInputEditText userEmail, TextInputLayout userEmailLayout) {
    // _localFieldCount tells the ViewDataBinding base how many observable fields it tracks for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountHelp = accountHelp;
    this.barrier = barrier;
    this.barrierBottom = barrierBottom;
    this.bottomContainer = bottomContainer;
    this.container = container;
    this.link = link;
    this.loadingSpinner = loadingSpinner;
    this.login = login;
    this.onBoardingFragment = onBoardingFragment;
    this.showHelp = showHelp;
    this.userAccount = userAccount;
    this.userAccountLayout = userAccountLayout;
    this.userEmail = userEmail;
    this.userEmailLayout = userEmailLayout;
  }

  /**
   * The subclass stores the value in mTranslation and updates the bound views; a null translation
   * is accepted.
   */
  public abstract void setTranslation(@Nullable SignInStart translation);

  @Nullable
  public SignInStart getTranslation() {
    return mTranslation;
  }

  @NonNull
  public static FragmentEmailAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is passed only for layout parameters; attachToRoot true with a null root throws at
    // addView.
    View view = inflater.inflate(R.layout.fragment_email_account_login, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentEmailAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailAccountLoginBinding bind(@NonNull View view) {
    // A null DataBindingComponent is passed, so no binding component is supplied to this binding.
    return new FragmentEmailAccountLoginBindingImpl((DataBindingComponent) null, view);
  }
}
