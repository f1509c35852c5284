/*
 * Gives typed access to the 24 views of the add-guarantor form layout and to its two bound
 * variables, a GuarantorEntity and an AddGuarrantor.MyClickHandlers. It also offers static
 * factories that inflate R.layout.content_add_guarrantor or attach to an existing view of that
 * layout. The setters are abstract: a subclass stores the values in mUser and mHandlers, which the
 * getters read back. The view fields are filled once by the constructor, in the order of its
 * parameters, and never reassigned. The deprecated overloads differ from the others only in taking
 * an explicit binding component.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

import galmevik.devtros.installmentsbookkeeper.AddGuarrantor;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity;

public abstract class ContentAddGuarrantorBinding extends ViewDataBinding {
  /**
   * Abstract so the subclass can store the entity and mark the views bound to it for refresh.
   */
  public abstract void setUser(@Nullable GuarantorEntity user);

  @Nullable
  public GuarantorEntity getUser() {
    return mUser;
  }

  public abstract void setHandlers(@Nullable AddGuarrantor.MyClickHandlers handlers);

  @Nullable
  public AddGuarrantor.MyClickHandlers getHandlers() {
    return mHandlers;
  }

  @NonNull
  public final EditText accountNo;

  @NonNull
  public final Button btnAddCustomAdd;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText edAddCustomAddress;

  @NonNull
  public final EditText edAddCustomCnic;

  @NonNull
  public final EditText edAddCustomDate;

  @NonNull
  public final EditText edAddCustomInfo;

  @NonNull
  public final EditText edAddCustomJob;

  @NonNull
  public final EditText edAddCustomName;

  @NonNull
  public final CheckBox isMarried;

  @NonNull
  public final CheckBox isOwner;

  @NonNull
  public final EditText occupation;

  @NonNull
  public final EditText officeAddress;

  /**
   * Both CountryCodePicker fields come from the com.hbb20 library, like any other view in this
   * layout.
   */
  @NonNull
  public final CountryCodePicker officePhonePicker;

  @NonNull
  public final EditText phoneOffice;

  @NonNull
  public final ImageView phoneOfficeSearch;

  @NonNull
  public final EditText phoneResidence;

  @NonNull
  public final ImageView phoneResidenceSearch;

  @NonNull
  public final CountryCodePicker resPhonePicker;

  @NonNull
  public final EditText sonOf;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvAddCustomJob;

  @Bindable
  protected GuarantorEntity mUser;

  /**
   * Read through getHandlers; written only by the subclass implementation of setHandlers.
   */
  @Bindable
  protected AddGuarrantor.MyClickHandlers mHandlers;

  /**
   * Every view reference arrives already found in the inflated hierarchy. _localFieldCount tells
   * the base class how many observable objects the subclass may register, and a mismatch in
   * argument order would put the wrong view in a field.
   */
  protected ContentAddGuarrantorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountNo, Button btnAddCustomAdd, EditText code, EditText edAddCustomAddress,
      EditText edAddCustomCnic, EditText edAddCustomDate, EditText edAddCustomInfo,
      EditText edAddCustomJob, EditText edAddCustomName, CheckBox isMarried, CheckBox isOwner,
      EditText occupation, EditText officeAddress, CountryCodePicker officePhonePicker,
      EditText phoneOffice, ImageView phoneOfficeSearch, EditText phoneResidence,
      ImageView phoneResidenceSearch, CountryCodePicker resPhonePicker, EditText sonOf,
      TextView textView10, TextView textView11, TextView textView13, TextView tvAddCustomJob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNo = accountNo;
    this.btnAddCustomAdd = btnAddCustomAdd;
    this.code = code;
    this.edAddCustomAddress = edAddCustomAddress;
    this.edAddCustomCnic = edAddCustomCnic;
    this.edAddCustomDate = edAddCustomDate;
    this.edAddCustomInfo = edAddCustomInfo;
    this.edAddCustomJob = edAddCustomJob;
    this.edAddCustomName = edAddCustomName;
    this.isMarried = isMarried;
    this.isOwner = isOwner;
    this.occupation = occupation;
    this.officeAddress = officeAddress;
    this.officePhonePicker = officePhonePicker;
    this.phoneOffice = phoneOffice;
    this.phoneOfficeSearch = phoneOfficeSearch;
    this.phoneResidence = phoneResidence;
    this.phoneResidenceSearch = phoneResidenceSearch;
    this.resPhonePicker = resPhonePicker;
    this.sonOf = sonOf;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.tvAddCustomJob = tvAddCustomJob;
  }

  @NonNull
  public static ContentAddGuarrantorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters and the returned root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentAddGuarrantorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentAddGuarrantorBinding>inflateInternal(inflater, R.layout.content_add_guarrantor, root, attachToRoot, component);
  }

  @NonNull
  public static ContentAddGuarrantorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentAddGuarrantorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentAddGuarrantorBinding>inflateInternal(inflater, R.layout.content_add_guarrantor, null, false, component);
  }

  @NonNull
  public static ContentAddGuarrantorBinding bind(@NonNull View view) {
    // The view must be the root of a content_add_guarrantor hierarchy; the cast relies on the base
    // class building this binding type for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentAddGuarrantorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentAddGuarrantorBinding)bind(component, view, R.layout.content_add_guarrantor);
  }
}
