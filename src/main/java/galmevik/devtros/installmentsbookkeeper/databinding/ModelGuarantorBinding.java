/*
 * Declares typed, non-null references to the seven views of the model_guarantor layout and a
 * bindable GuarantorEntity, and leaves setUser to a subclass. Every static inflate and bind method
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.model_guarantor. That call creates
 * or wraps the view tree and returns the concrete binding. The shorter overloads only add
 * DataBindingUtil's default component.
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
import galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity;

public abstract class ModelGuarantorBinding extends ViewDataBinding {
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
   * Returned by getUser. In ModelGuarantorBindingImpl, setUser assigns this field after
   * registering for the entity's property changes.
   */
  @Bindable
  protected GuarantorEntity mUser;

  /**
   * Stores the views in the order the subclass passes them. _localFieldCount tells the base class
   * how many observable objects it tracks.
   */
  protected ModelGuarantorBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setUser(@Nullable GuarantorEntity user);

  @Nullable
  public GuarantorEntity getUser() {
    return mUser;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned root view is
   * not added to it.
   */
  @NonNull
  public static ModelGuarantorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelGuarantorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModelGuarantorBinding>inflateInternal(inflater, R.layout.model_guarantor, root, attachToRoot, component);
  }

  @NonNull
  public static ModelGuarantorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelGuarantorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModelGuarantorBinding>inflateInternal(inflater, R.layout.model_guarantor, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast expects that view to come from the
   * model_guarantor layout.
   */
  @NonNull
  public static ModelGuarantorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelGuarantorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModelGuarantorBinding)bind(component, view, R.layout.model_guarantor);
  }
}
