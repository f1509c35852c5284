/*
 * Binds the salesman screen's root layout. It maps the coordinator root, the floating action
 * button, the toolbar container, the toolbar, the search view and an included
 * content_show_customer binding, then keeps the button's click listener in step with the handlers
 * variable. invalidateAll, setHandlers and onChangeContent record changes as bits in mDirtyFlags
 * (content, handlers, full refresh) and schedule a rebind. executeBindings later takes and clears
 * those bits and does only the affected work. Pending state, the lifecycle owner and each
 * rebinding pass are passed on to the nested content binding, so both refresh together.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import galmevik.devtros.installmentsbookkeeper.R;

public class ActivityShowSalesmanBindingImpl extends ActivityShowSalesmanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The six slots match the binding array: the root at 0, the fab at 1, the included content
        // binding at 2, and the toolbar container, toolbar and search view at 3, 4 and 5. The root
        // (index 0) holds the include, which lands at index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"content_show_customer"},
            new int[] {2},
            new int[] {R.layout.content_show_customer});
        // Views that have an id but no bound expression are found by id and placed at the given
        // array index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.search_view, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlersFabAndroidViewViewOnClickListener;

    public ActivityShowSalesmanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns a six-element array in the
        // index order above; the private constructor casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityShowSalesmanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the content binding is local field 0,
        // which is why onFieldChange only handles case 0.
        super(bindingComponent, root, 1
            , (galmevik.devtros.installmentsbookkeeper.databinding.ContentShowCustomerBinding) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (com.miguelcatalan.materialsearchview.MaterialSearchView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Clears the tag the layout used to mark this view for mapping.
        this.fab.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the fab's listener even before any
        // handlers exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since bit 0x4 alone already selects all work; the
                // nested content binding is invalidated separately right after.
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
        // A clean outer binding still reports pending work when the included content has some.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 31 (handlers) belongs to this layout; any other id returns false so the
        // caller knows the value was not applied.
        if (31 == variableId) {
            setHandlers((galmevik.devtros.installmentsbookkeeper.showEntities.ShowSalesman.MyClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable galmevik.devtros.installmentsbookkeeper.showEntities.ShowSalesman.MyClickHandlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The new handlers reach the fab only when executeBindings next runs after this rebind
        // request.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout observes with the same lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observed local field 0 is the content binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((galmevik.devtros.installmentsbookkeeper.databinding.ContentShowCustomerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(galmevik.devtros.installmentsbookkeeper.databinding.ContentShowCustomerBinding Content, int fieldId) {
        switch (fieldId) {
            // whole object changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change made during this pass
            // sets fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        galmevik.devtros.installmentsbookkeeper.showEntities.ShowSalesman.MyClickHandlers handlers = mHandlers;
        OnClickListenerImpl handlersFabAndroidViewViewOnClickListener = null;

        // Mask 0x6 is handlers (0x2) plus full refresh (0x4). Example: after setHandlers the flags
        // are 0x2, so the listener is rebuilt; after only a content change they are 0x1, 0x1 & 0x6
        // is 0, and the fab is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            if (handlers != null) {
                // reuse the cached listener, pointed at the current handlers
                if (mHandlersFabAndroidViewViewOnClickListener == null) {
                    mHandlersFabAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // A single listener object is kept and repointed at the current handlers. With
                // null handlers the local stays null and the fab's listener is cleared below.
                handlersFabAndroidViewViewOnClickListener = mHandlersFabAndroidViewViewOnClickListener.setValue(handlers);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.fab.setOnClickListener(handlersFabAndroidViewViewOnClickListener);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(content);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private galmevik.devtros.installmentsbookkeeper.showEntities.ShowSalesman.MyClickHandlers value;
        /**
         * Returns null for a null value, so the result can go straight to setOnClickListener and
         * clear the listener.
         */
        public OnClickListenerImpl setValue(galmevik.devtros.installmentsbookkeeper.showEntities.ShowSalesman.MyClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards each fab click to the current handlers' fab method, passing the clicked
            // view.
            this.value.fab(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): handlers
        flag 2 (0x4L): null
    flag mapping end*/
}
