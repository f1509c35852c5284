/*
 * Gives typed access to the model_adapter row layout: a circular image and five text views inside
 * the row LinearLayout, plus a FirmEntity kept in mUser. Callers inflate the layout, or wrap an
 * existing view, through the static overloads, which all end in ViewDataBinding with
 * R.layout.model_adapter. They then call setUser. The subclass implements setUser so the entity is
 * stored and the views refreshed, while getUser only returns the stored field.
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
import galmevik.devtros.installmentsbookkeeper.entities.FirmEntity;

public abstract class ModelAdapterBinding extends ViewDataBinding {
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
   * Written by the subclass's setUser and may be null. In that case every text view is given null
   * text on the next pass.
   */
  @Bindable
  protected FirmEntity mUser;

  /**
   * _localFieldCount reserves observed slots in the base class, and the subclass uses one of them
   * for the entity.
   */
  protected ModelAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Implementations must store the entity in mUser, because getUser reads only that field.
   */
  public abstract void setUser(@Nullable FirmEntity user);

  @Nullable
  public FirmEntity getUser() {
    return mUser;
  }

  @NonNull
  public static ModelAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only provides layout params, and the caller adds the
    // returned row itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModelAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ModelAdapterBinding>inflateInternal(inflater, R.layout.model_adapter, parent, attachToParent, component);
  }

  @NonNull
  public static ModelAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModelAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the row is inflated detached and without parent layout params.
    return ViewDataBinding.<ModelAdapterBinding>inflateInternal(inflater, R.layout.model_adapter, null, false, component);
  }

  public static ModelAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of model_adapter, whose layout id chooses the
    // binding class.
    return (ModelAdapterBinding)bind(component, view, R.layout.model_adapter);
  }
}
