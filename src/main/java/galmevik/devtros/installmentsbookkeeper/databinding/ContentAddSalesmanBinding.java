/*
 * Holds the views of the add-salesman form layout and the two values it binds: a SalesmanEntity
 * and an AddSalesman.MyClickHandlers. Every static inflate and bind method resolves the concrete
 * binding through ViewDataBinding using the content_add_salesman layout id. That binding is
 * expected to implement the abstract setters, which record the change and request a rebind. The
 * getters only return the stored fields. Besides text fields, the form holds two check boxes, two
 * CountryCodePicker widgets and two ImageViews beside the phone fields.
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

import galmevik.devtros.installmentsbookkeeper.AddSalesman;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.entities.SalesmanEntity;

public abstract class ContentAddSalesmanBinding extends ViewDataBinding {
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

  /**
   * Exposed directly to callers; which bound property, if any, feeds this check box depends on the
   * subclass.
   */
  @NonNull
  public final CheckBox isMarried;

  @NonNull
  public final CheckBox isOwner;

  @NonNull
  public final EditText occupation;

  @NonNull
  public final EditText officeAddress;

  /**
   * A CountryCodePicker from the imported hbb20 library, placed beside the phoneOffice field. The
   * same kind of widget sits beside the residence phone in resPhonePicker.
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

  /**
   * Read by getUser. It is written only through setUser so the subclass can register observation
   * and schedule a rebind; a direct assignment would skip both.
   */
  @Bindable
  protected SalesmanEntity mUser;

  /**
   * Read by getHandlers. It is set through setHandlers, which is expected to flag the change for
   * the next binding pass.
   */
  @Bindable
  protected AddSalesman.MyClickHandlers mHandlers;

  /**
   * The views arrive already located and are stored one-to-one. Fifteen parameters are EditText,
   * CheckBox or CountryCodePicker and share types with others, so passing them in a different
   * order would still compile but would bind the wrong widget. _localFieldCount is the number of
   * observable values the base class tracks.
   */
  protected ContentAddSalesmanBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setUser(@Nullable SalesmanEntity User);

  @Nullable
  public SalesmanEntity getUser() {
    return mUser;
  }

  public abstract void setHandlers(@Nullable AddSalesman.MyClickHandlers Handlers);

  @Nullable
  public AddSalesman.MyClickHandlers getHandlers() {
    return mHandlers;
  }

  /**
   * The overloads without a component use the default component. With a null root and attachToRoot
   * false, the inflated tree stays detached until the caller adds it to a parent.
   */
  @NonNull
  public static ContentAddSalesmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentAddSalesmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides which concrete binding the runtime creates. Keep it matched to
    // the layout the views come from.
    return ViewDataBinding.<ContentAddSalesmanBinding>inflateInternal(inflater, R.layout.content_add_salesman, root, attachToRoot, component);
  }

  @NonNull
  public static ContentAddSalesmanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentAddSalesmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentAddSalesmanBinding>inflateInternal(inflater, R.layout.content_add_salesman, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated. The cast only holds if the view's layout is
   * content_add_salesman.
   */
  public static ContentAddSalesmanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentAddSalesmanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentAddSalesmanBinding)bind(component, view, R.layout.content_add_salesman);
  }
}
