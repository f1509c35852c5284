/*
 * Holds the views of the add-product form layout and the two values it binds: a ProductEntity and
 * an AddProduct.MyClickHandlers. Every static inflate and bind method resolves the concrete
 * binding through ViewDataBinding using the content_add_product layout id, so callers never
 * construct one directly. The two setters are abstract so the concrete class can record the change
 * and schedule a rebind. The getters only return the stored fields.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galmevik.devtros.installmentsbookkeeper.AddProduct;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.entities.ProductEntity;

public abstract class ContentAddProductBinding extends ViewDataBinding {
  @NonNull
  public final Button add;

  @NonNull
  public final LinearLayout attributesLayout;

  @NonNull
  public final Button btnAddCustomAdd;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText createDate;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText purchasePrice;

  @NonNull
  public final EditText quantity;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final EditText salePrice;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  /**
   * Read by getUser and by the concrete binding's text listeners and click callback. It is written
   * only through setUser, because assigning it directly would skip observer registration and the
   * rebind.
   */
  @Bindable
  protected ProductEntity mUser;

  @Bindable
  protected AddProduct.MyClickHandlers mHandlers;

  /**
   * The views arrive already located by the subclass and are stored one-to-one. Several parameters
   * share the EditText type, so passing them in a different order would still compile but would
   * bind the wrong widget. _localFieldCount is the number of observable values the base class
   * tracks.
   */
  protected ContentAddProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button add, LinearLayout attributesLayout, Button btnAddCustomAdd, EditText code,
      EditText createDate, EditText name, EditText purchasePrice, EditText quantity,
      LinearLayout quantityLayout, EditText salePrice, TextView textView10, TextView textView11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.attributesLayout = attributesLayout;
    this.btnAddCustomAdd = btnAddCustomAdd;
    this.code = code;
    this.createDate = createDate;
    this.name = name;
    this.purchasePrice = purchasePrice;
    this.quantity = quantity;
    this.quantityLayout = quantityLayout;
    this.salePrice = salePrice;
    this.textView10 = textView10;
    this.textView11 = textView11;
  }

  public abstract void setUser(@Nullable ProductEntity User);

  @Nullable
  public ProductEntity getUser() {
    return mUser;
  }

  public abstract void setHandlers(@Nullable AddProduct.MyClickHandlers Handlers);

  @Nullable
  public AddProduct.MyClickHandlers getHandlers() {
    return mHandlers;
  }

  /**
   * The overloads without a component use the default component. With a null root and attachToRoot
   * false, the inflated tree stays detached and the caller must add it to a parent.
   */
  @NonNull
  public static ContentAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentAddProductBinding>inflateInternal(inflater, R.layout.content_add_product, root, attachToRoot, component);
  }

  @NonNull
  public static ContentAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentAddProductBinding>inflateInternal(inflater, R.layout.content_add_product, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated. The cast only holds if the view's layout is
   * content_add_product.
   */
  public static ContentAddProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentAddProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentAddProductBinding)bind(component, view, R.layout.content_add_product);
  }
}
