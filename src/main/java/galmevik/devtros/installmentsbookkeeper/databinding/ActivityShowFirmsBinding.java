/*
 * Typed binding for the activity_show_firms layout, exposing its toolbar, toolbar container,
 * search view and floating action button as final fields and the included content layout as a
 * nested binding. It keeps the @Bindable handlers object that a subclass reads to attach the fab's
 * click listener. Callers obtain instances through the static inflate and bind methods, which
 * return the binding the data binding library registers for that layout id.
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
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowFirms;

public abstract class ActivityShowFirmsBinding extends ViewDataBinding {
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

  @Bindable
  protected ShowFirms.MyClickHandlers mHandlers;

  protected ActivityShowFirmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentShowCustomerBinding content, FloatingActionButton fab, MaterialSearchView searchView,
      Toolbar toolbar, FrameLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    // As a contained binding the include is rebound through this binding instead of scheduling its
    // own passes.
    setContainedBinding(this.content);
    this.fab = fab;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * The subclass stores the value, sets a dirty bit and requests a rebind; null leaves the fab
   * with no click listener after the pass.
   */
  public abstract void setHandlers(@Nullable ShowFirms.MyClickHandlers handlers);

  @Nullable
  public ShowFirms.MyClickHandlers getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ActivityShowFirmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowFirmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_show_firms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowFirmsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent container is passed, so the inflated root is not attached and its layout
    // parameters from the file are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowFirmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShowFirmsBinding>inflateInternal(inflater, R.layout.activity_show_firms, null, false, component);
  }

  public static ActivityShowFirmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowFirmsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_show_firms; the cast assumes the library hands
    // back this layout's binding type.
    return (ActivityShowFirmsBinding)bind(component, view, R.layout.activity_show_firms);
  }
}
