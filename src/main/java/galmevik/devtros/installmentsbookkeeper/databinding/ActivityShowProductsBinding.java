/*
 * View holder for the activity_show_products layout. It exposes the included content binding, the
 * floating action button, the search view, the toolbar and its container as public final fields,
 * plus a bindable ShowProduct click-handler object. All inflate and bind factories pass into the
 * base class with this layout id. A subclass implements setHandlers, which stores the handlers and
 * schedules the view wiring.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowProduct;

public abstract class ActivityShowProductsBinding extends ViewDataBinding {
  /**
   * Child binding of content_show_customer; because it is contained, invalidation and execution of
   * this binding extend to it.
   */
  @NonNull
  public final ContentShowCustomerBinding content;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MaterialSearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Receives fab taps through its fab method after setHandlers and a binding pass; while null, the
   * button has no listener.
   */
  @Bindable
  protected ShowProduct.MyClickHandlers mHandlers;

  protected ActivityShowProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentShowCustomerBinding content, FloatingActionButton fab,
      MaterialSearchView searchView, Toolbar toolbar, FrameLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    // Makes this binding the container of the child, so the child's rebind requests go through
    // this one.
    setContainedBinding(this.content);
    this.fab = fab;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * The implementation marks the handlers dirty and schedules a pass, so the listener is not
   * attached synchronously.
   */
  public abstract void setHandlers(@Nullable ShowProduct.MyClickHandlers Handlers);

  @Nullable
  public ShowProduct.MyClickHandlers getHandlers() {
    return mHandlers;
  }

  /**
   * Delegates to the four-argument overload with the default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityShowProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root parent is attached only when attachToRoot is true; otherwise it only supplies
    // layout parameters for the inflated root.
    return ViewDataBinding.<ActivityShowProductsBinding>inflateInternal(inflater, R.layout.activity_show_products, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching; the caller must add binding.getRoot() to a hierarchy.
   */
  @NonNull
  public static ActivityShowProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShowProductsBinding>inflateInternal(inflater, R.layout.activity_show_products, null, false, component);
  }

  /**
   * For a view already inflated from activity_show_products; any other layout fails the cast in
   * the delegate.
   */
  public static ActivityShowProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowProductsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShowProductsBinding)bind(component, view, R.layout.activity_show_products);
  }
}
