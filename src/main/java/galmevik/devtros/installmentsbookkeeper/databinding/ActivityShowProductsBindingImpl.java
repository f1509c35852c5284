/*
 * Concrete binding for activity_show_products. mapBindings collects the layout's six views, the
 * constructor passes them to the parent and calls invalidateAll. The dirty bits work like this:
 * 0x2 means the handlers changed, 0x1 means content changed and 0x4 means a full refresh.
 * executeBindings clears the bits under a lock and sets the fab listener only when the mask 0x6
 * matches. The included content binding shares invalidation, pending checks, lifecycle owner and
 * execution with this one.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowProduct;

public class ActivityShowProductsBindingImpl extends ActivityShowProductsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 root, 1 fab, 2 the content_show_customer include nested in view 0, 3 toolbar
    // container, 4 toolbar, 5 search view.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"content_show_customer"},
        new int[] {2},
        new int[] {R.layout.content_show_customer});
    // Views whose slots are found by id instead of binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_container, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.search_view, 5);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  /**
   * Cached listener, created lazily in executeBindings and reused while handlers are bound.
   */
  @Nullable
  private OnClickListenerImpl mHandlersFabAndroidViewViewOnClickListener;

  public ActivityShowProductsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityShowProductsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, the content binding, which onFieldChange tracks as local field 0.
    super(bindingComponent, root, 1
      , (galmevik.devtros.installmentsbookkeeper.databinding.ContentShowCustomerBinding) bindings[2]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
      , (com.miguelcatalan.materialsearchview.MaterialSearchView) bindings[5]
      , (androidx.appcompat.widget.Toolbar) bindings[4]
      , (android.widget.FrameLayout) bindings[3]
      );
    // Removes the mapping tags from fab and the root; setRootTag lets the binding be recovered
    // from root.
    this.fab.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // For example, a pass after this sees 0x4 & 0x6 = 0x4, so the fab listener is set even if
        // setHandlers was never called.
        mDirtyFlags = 0x4L;
    }
    content.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending changes in the included binding also count as pending here.
    if (content.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 31 returns false with no side effects; a wrongly typed value throws at the
    // cast.
    if (31 == variableId) {
      setHandlers((ShowProduct.MyClickHandlers) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandlers(@Nullable ShowProduct.MyClickHandlers Handlers) {
    this.mHandlers = Handlers;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    // The actual listener update is deferred to executeBindings.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner for its lifecycle-aware observation.
    content.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContent((galmevik.devtros.installmentsbookkeeper.databinding.ContentShowCustomerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContent(galmevik.devtros.installmentsbookkeeper.databinding.ContentShowCustomerBinding Content, int fieldId) {
    // Only the all-fields id 0 sets 0x1 and asks for a rebind; that bit does not match 0x6, so the
    // fab listener is untouched by it.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and reset together under the lock, so a setHandlers call during the pass still leaves
      // 0x2 set for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ShowProduct.MyClickHandlers handlers = mHandlers;
    android.view.View.OnClickListener handlersFabAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x6L) != 0) {



            // Null handlers keep the listener null, which removes any listener the fab had.
            if (handlers != null) {
                // read handlers::fab
                handlersFabAndroidViewViewOnClickListener = (((mHandlersFabAndroidViewViewOnClickListener == null) ? (mHandlersFabAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersFabAndroidViewViewOnClickListener).setValue(handlers));
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.fab.setOnClickListener(handlersFabAndroidViewViewOnClickListener);
    }
    // Runs on every pass so the included layout's bindings run in the same frame.
    executeBindingsOn(content);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private ShowProduct.MyClickHandlers value;
    public OnClickListenerImpl setValue(ShowProduct.MyClickHandlers value) {
        this.value = value;
        // A null value yields a null return, so no listener is installed whose onClick would
        // dereference null.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Forwards the tapped view to the handler's fab method.
        this.value.fab(arg0); 
    }
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): content
      flag 1 (0x2L): Handlers
      flag 2 (0x4L): null
    flag mapping end*/
}
