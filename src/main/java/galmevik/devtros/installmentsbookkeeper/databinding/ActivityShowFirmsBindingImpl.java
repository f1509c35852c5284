/*
 * Ties the fab's click listener to the current handlers object and hands every rebind on to the
 * included content binding. Stale state is tracked as bits: 0x1 for a change reported by the
 * content binding, 0x2 for a new handlers value, 0x4 for a full invalidation. Setters and
 * callbacks set bits and request a rebind; executeBindings takes and clears the mask under the
 * lock, updates the fab only when 0x2 or 0x4 is set, and then always runs the content binding.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityShowFirmsBindingImpl extends ActivityShowFirmsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots; the include sits inside slot 0, the root layout, and takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"content_show_customer"},
            new int[] {2},
            new int[] {galmevik.devtros.installmentsbookkeeper.R.layout.content_show_customer});
        // Places the toolbar container, toolbar and search view into slots 3 to 5 by id; the root
        // and fab in slots 0 and 1 are not found through this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(galmevik.devtros.installmentsbookkeeper.R.id.toolbar_container, 3);
        sViewsWithIds.put(galmevik.devtros.installmentsbookkeeper.R.id.toolbar, 4);
        sViewsWithIds.put(galmevik.devtros.installmentsbookkeeper.R.id.search_view, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // variables
    @Nullable
    private OnClickListenerImpl mHandlersFabAndroidViewViewOnClickListener;

    public ActivityShowFirmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityShowFirmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the single one, id 0, is the content
        // binding.
        super(bindingComponent, root, 1
            , (galmevik.devtros.installmentsbookkeeper.databinding.ContentShowCustomerBinding) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (com.miguelcatalan.materialsearchview.MaterialSearchView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.fab.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer left the mask all ones; this sets it to 0x4 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Pending work in the included binding also counts, since executeBindings always runs it.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id of "handlers"
        if (31 == variableId) {
            setHandlers((galmevik.devtros.installmentsbookkeeper.showEntities.ShowFirms.MyClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable galmevik.devtros.installmentsbookkeeper.showEntities.ShowFirms.MyClickHandlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Sets only bit 0x2; the listener is rebuilt in executeBindings, so back-to-back calls
            // cause one update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included binding so both observe under the same lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the content binding; no other id is watched, so those return false.
                return onChangeContent((galmevik.devtros.installmentsbookkeeper.databinding.ContentShowCustomerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(galmevik.devtros.installmentsbookkeeper.databinding.ContentShowCustomerBinding Content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 lies outside the 0x6 test, so this change reaches only the
                        // content binding, not the fab.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock keeps bits set mid-pass for the following pass.
            mDirtyFlags = 0;
        }
        galmevik.devtros.installmentsbookkeeper.showEntities.ShowFirms.MyClickHandlers handlers = mHandlers;
        android.view.View.OnClickListener handlersFabAndroidViewViewOnClickListener = null;

        // Example: setHandlers(h) leaves 0x2, and 0x2 & 0x6 = 0x2 prepares a listener for h; a
        // mask of only 0x1 gives 0x1 & 0x6 = 0 and the fab is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {



                // A single listener object is created on first need and reused, with setValue
                // retargeting it; null handlers keep the local null.
                if (handlers != null) {
                    // read handlers::fab
                    handlersFabAndroidViewViewOnClickListener = (((mHandlersFabAndroidViewViewOnClickListener == null) ? (mHandlersFabAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersFabAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener here removes the earlier one, so clearing handlers leaves the fab
            // without a click action.
            this.fab.setOnClickListener(handlersFabAndroidViewViewOnClickListener);
        }
        // Runs on every pass regardless of the mask, so the content binding applies its own
        // pending changes.
        executeBindingsOn(content);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Turns the handlers object into a View.OnClickListener: each click is forwarded to its fab
     * method with the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private galmevik.devtros.installmentsbookkeeper.showEntities.ShowFirms.MyClickHandlers value;
        public OnClickListenerImpl setValue(galmevik.devtros.installmentsbookkeeper.showEntities.ShowFirms.MyClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.fab(arg0); 
        }
    }
}
