/*
 * Gives typed access to the model_cheque row layout: a circular image, five text views (one, two,
 * three, four and six) and the row LinearLayout, plus a ChequeEntity held in mUser. Every static
 * inflate and bind overload routes to ViewDataBinding with R.layout.model_cheque, and the shorter
 * overloads supply DataBindingUtil's default component. After obtaining a binding, callers hand it
 * an entity through setUser, which a subclass must implement. getUser just returns the stored
 * field.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.entities.ChequeEntity;

public abstract class ModelChequeBinding extends ViewDataBinding {
  @NonNull
  public final TextView four;

  @NonNull
  public final CircularImageView img;

  @NonNull
  public final TextView one;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView six;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView two;

  /**
   * Set only through the subclass's setUser and may be null, so readers of getUser must handle
   * null.
   */
  @Bindable
  protected ChequeEntity mUser;

  /**
   * The view references come in already located, and _localFieldCount reserves the observed slots
   * the subclass needs for the entity.
   */
  protected ModelChequeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView four, CircularImageView img, TextView one, LinearLayout row, TextView six,
      TextView three, TextView two) {
    super(_bindingComponent, _root, _localFieldCount);
    this.four = four;
    this.img = img;
    this.one = one;
    this.row = row;
    this.six = six;
    this.three = three;
    this.two = two;
  }

  /**
   * Implementations must store the entity in mUser, since getUser returns that field and nothing
   * else.
   */
  public abstract void setUser(@Nullable ChequeEntity user);

  @Nullable
  public ChequeEntity getUser() {
    return mUser;
  }

  @NonNull
  public static ModelChequeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent supplies layout params only, and the caller must add the
    // returned row.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModelChequeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ModelChequeBinding>inflateInternal(inflater, R.layout.model_cheque, parent, attachToParent, component);
  }

  @NonNull
  public static ModelChequeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModelChequeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the row comes back detached and without parent layout
    // params.
    return ViewDataBinding.<ModelChequeBinding>inflateInternal(inflater, R.layout.model_cheque, null, false, component);
  }

  public static ModelChequeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelChequeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of model_cheque, because that layout id chooses
    // the binding class.
    return (ModelChequeBinding)bind(component, view, R.layout.model_cheque);
  }
}
