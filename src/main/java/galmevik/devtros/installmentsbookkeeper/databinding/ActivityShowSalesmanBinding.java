/*
 * Typed view holder for the activity_show_salesman layout. Fields give direct access to the
 * included content binding, the fab, the search view, the toolbar and its container, and a
 * bindable field holds ShowSalesman click handlers. The static inflate and bind factories pass
 * into the base class with this layout id. A subclass implements setHandlers and performs the
 * listener wiring during binding passes.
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
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowSalesman;

public abstract class ActivityShowSalesmanBinding extends ViewDataBinding {
  /**
   * Included content_show_customer binding, registered as contained so it is invalidated and
   * executed along with this binding.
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
   * Target of fab taps after setHandlers and a binding pass; while it is null, no listener is
   * attached.
   */
  @Bindable
  protected ShowSalesman.MyClickHandlers mHandlers;

  protected ActivityShowSalesmanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentShowCustomerBinding content, FloatingActionButton fab,
      MaterialSearchView searchView, Toolbar toolbar, FrameLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    // Links the child to this binding, so rebinds the child requests are routed here.
    setContainedBinding(this.content);
    this.fab = fab;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * The implementation stores the value and schedules a rebind rather than wiring the button at
   * once.
   */
  public abstract void setHandlers(@Nullable ShowSalesman.MyClickHandlers Handlers);

  @Nullable
  public ShowSalesman.MyClickHandlers getHandlers() {
    return mHandlers;
  }

  /**
   * Delegates to the four-argument overload, filling in DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityShowSalesmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowSalesmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; a null root gives the inflated root no
    // parent layout parameters.
    return ViewDataBinding.<ActivityShowSalesmanBinding>inflateInternal(inflater, R.layout.activity_show_salesman, root, attachToRoot, component);
  }

  /**
   * Produces a detached hierarchy; the caller must place binding.getRoot() on screen.
   */
  @NonNull
  public static ActivityShowSalesmanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowSalesmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShowSalesmanBinding>inflateInternal(inflater, R.layout.activity_show_salesman, null, false, component);
  }

  /**
   * Only valid for a view inflated from activity_show_salesman, or the cast in the delegate fails.
   */
  public static ActivityShowSalesmanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowSalesmanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShowSalesmanBinding)bind(component, view, R.layout.activity_show_salesman);
  }
}
