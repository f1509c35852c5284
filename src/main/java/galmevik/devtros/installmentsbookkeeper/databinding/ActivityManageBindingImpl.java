/*
 * Concrete binding for the manage screen. It maps the root ConstraintLayout and six TextViews. On
 * a rebind that finds bit 0x1 or 0x2 set, it gives all six the same click listener, which forwards
 * each click to the current Manage.MyClickHandlers. Bit 0x1 marks a new handler and 0x2 a full
 * invalidate. setHandlers or invalidateAll set these bits, and executeBindings clears them under
 * the lock before rewiring. A single OnClickListenerImpl is created the first time a non-null
 * handler is bound and is reused afterwards, with only its target replaced.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityManageBindingImpl extends ActivityManageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views. The seven slots are the root plus
        // the six TextViews.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlersOnClickListener;

    public ActivityManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six TextViews at 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order. For example, salesman comes from bindings[1] and
        // cheques from bindings[5]. The local field count is 0, so nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.cheques.setTag(null);
        this.customer.setTag(null);
        this.firms.setTag(null);
        this.guarantor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.products.setTag(null);
        this.salesman.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass runs the listener block. Because no handler is set yet,
        // each entry receives a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the invalidate bit alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 31 is accepted, and it maps to setHandlers. Any other id returns false and
        // stores nothing.
        if (31 == variableId) {
            setHandlers((galmevik.devtros.installmentsbookkeeper.Manage.MyClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable galmevik.devtros.installmentsbookkeeper.Manage.MyClickHandlers Handlers) {
        // Stored without updateRegistration, so the handler object is not observed. Only a new
        // setHandlers call rewires the listeners.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before the rebind is queued.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        galmevik.devtros.installmentsbookkeeper.Manage.MyClickHandlers handlers = mHandlers;
        android.view.View.OnClickListener handlersOnClickListener = null;

        // Example: after setHandlers(h) with h non-null, the mask is 0x1, and 0x1 & 0x3 is
        // nonzero, so the cached listener is pointed at h. If h is null, the local listener stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handlers != null) {
                    // reuse the cached listener, creating it on first use
                    if (mHandlersOnClickListener == null) {
                        mHandlersOnClickListener = new OnClickListenerImpl();
                    }
                    // handlers is non-null here, so setValue returns the cached instance itself.
                    handlersOnClickListener = mHandlersOnClickListener.setValue(handlers);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener, or the same null, goes to all six entries. With a null handler,
            // every entry loses its click listener.
            this.cheques.setOnClickListener(handlersOnClickListener);
            this.customer.setOnClickListener(handlersOnClickListener);
            this.firms.setOnClickListener(handlersOnClickListener);
            this.guarantor.setOnClickListener(handlersOnClickListener);
            this.products.setOnClickListener(handlersOnClickListener);
            this.salesman.setOnClickListener(handlersOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private galmevik.devtros.installmentsbookkeeper.Manage.MyClickHandlers value;
        /**
         * Retargets the shared listener. It returns null for a null value, so the caller ends up
         * with no listener rather than one holding an empty target.
         */
        public OnClickListenerImpl setValue(galmevik.devtros.installmentsbookkeeper.Manage.MyClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value was non-null when this instance was handed out, because setValue returns null
            // otherwise and executeBindings only calls it with a non-null handler.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
