/*
 * Concrete binding for the expense screen. It maps the root CoordinatorLayout, the included
 * content binding and the fab. Beyond that, it only relays invalidation, lifecycle and rebinding
 * to the content binding. mDirtyFlags uses 0x1 for a content change and 0x2 for a full invalidate.
 * Neither bit triggers work of its own, so executeBindings clears the mask and runs the child.
 * hasPendingBindings reports work if this mask is nonzero or the child has any pending work.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityExpenseBindingImpl extends ActivityExpenseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 for the root holding the include, 1 for the included content layout, and
        // 2 for the fab.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"content_show_expense"},
            new int[] {1},
            new int[] {galmevik.devtros.installmentsbookkeeper.R.layout.content_show_expense});
        sViewsWithIds = new SparseIntArray();
        // Puts the fab into slot 2 by its id, so the constructor can cast bindings[2].
        sViewsWithIds.put(galmevik.devtros.installmentsbookkeeper.R.id.fab, 2);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityExpenseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 here must match the slot count declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityExpenseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the content binding is observed, as slot 0.
        super(bindingComponent, root, 1
            , (galmevik.devtros.installmentsbookkeeper.databinding.ContentShowExpenseBinding) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment resets the mask to the invalidate bit alone.
                mDirtyFlags = 0x2L;
        }
        // The child has its own mask and needs its own invalidation.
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
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists, so nothing is stored. The method still returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The content binding gets the same lifecycle owner.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field.
                return onChangeContent((galmevik.devtros.installmentsbookkeeper.databinding.ContentShowExpenseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(galmevik.devtros.installmentsbookkeeper.databinding.ContentShowExpenseBinding Content, int fieldId) {
        // Only all-field changes count. Other field ids leave the mask unchanged.
        if (fieldId == galmevik.devtros.installmentsbookkeeper.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // The snapshot is never read afterwards. Clearing the mask is what ends the pending
            // state reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings on every pass.
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
