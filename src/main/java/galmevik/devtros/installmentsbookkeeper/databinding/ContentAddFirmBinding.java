/*
 * Gives typed access to the views of the add-firm form layout and to its two bound variables, a
 * FirmEntity and an AddFirm.MyClickHandlers. It also offers static factories that either inflate
 * R.layout.content_add_firm or attach to an existing view of that layout. The setters are
 * abstract: a subclass stores the values in mUser and mHandlers, and the getters here read them
 * back. The view fields are set once in the constructor and cannot change afterward.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galmevik.devtros.installmentsbookkeeper.AddFirm;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.entities.FirmEntity;

public abstract class ContentAddFirmBinding extends ViewDataBinding {
  /**
   * Abstract so the subclass can both store the entity and mark the views that depend on it for
   * refresh.
   */
  public abstract void setUser(@Nullable FirmEntity user);

  @Nullable
  public FirmEntity getUser() {
    return mUser;
  }

  public abstract void setHandlers(@Nullable AddFirm.MyClickHandlers handlers);

  @Nullable
  public AddFirm.MyClickHandlers getHandlers() {
    return mHandlers;
  }

  @NonNull
  public final EditText account;

  @NonNull
  public final EditText address;

  @NonNull
  public final EditText cnic;

  @NonNull
  public final TextView cnicLabel;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button save;

  @Bindable
  protected FirmEntity mUser;

  @Bindable
  protected AddFirm.MyClickHandlers mHandlers;

  /**
   * The views arrive already found in the inflated hierarchy. _localFieldCount tells the base
   * class how many observable objects the subclass may register.
   */
  protected ContentAddFirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText account, EditText address, EditText cnic, TextView cnicLabel, EditText name,
      EditText phone, Button save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.address = address;
    this.cnic = cnic;
    this.cnicLabel = cnicLabel;
    this.name = name;
    this.phone = phone;
    this.save = save;
  }

  @NonNull
  public static ContentAddFirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters, and the returned root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentAddFirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentAddFirmBinding>inflateInternal(inflater, R.layout.content_add_firm, root, attachToRoot, component);
  }

  @NonNull
  public static ContentAddFirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view comes back detached and without parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentAddFirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentAddFirmBinding>inflateInternal(inflater, R.layout.content_add_firm, null, false, component);
  }

  @NonNull
  public static ContentAddFirmBinding bind(@NonNull View view) {
    // The view must be the root of a content_add_firm hierarchy; the cast relies on the base class
    // building this binding type for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentAddFirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentAddFirmBinding)bind(component, view, R.layout.content_add_firm);
  }
}
