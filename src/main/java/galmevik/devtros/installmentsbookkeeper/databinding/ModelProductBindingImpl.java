/*
 * Keeps the seven views of a product row in step with the ProductEntity held in mUser, in both
 * directions. Setting the entity, or a field change the entity reports, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under a lock, calls only
 * the getters whose bits are set, and pushes the values into the matching views. In the other
 * direction, five InverseBindingListener fields copy text typed into views one, two, three, four
 * and six back into the entity through its setters. The constructor marks everything invalid, so
 * the first pass fills every view and installs the text watchers.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ModelProductBindingImpl extends ModelProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Fires when the text of view four changes and copies it into the quantity of the current
     * entity. While no entity is set the edit is dropped, not queued, so text typed before setUser
     * never reaches a later entity.
     */
    private InverseBindingListener fourandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.quantity
            String userQuantity = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(four);
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ProductEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                // The string is stored as read from the view, with no trimming or number parsing,
                // even though quantity and the two prices hold numeric meaning.
                user.setQuantity(((String) (userQuantity)));
            }
        }
    };
    /**
     * Same pattern as the quantity listener: view one's text goes into the name, and only when an
     * entity is present.
     */
    private InverseBindingListener oneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.name
            String userName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(one);
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ProductEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setName(((String) (userName)));
            }
        }
    };
    /**
     * View six feeds the code field; like the other listeners it reads mUser at the moment of the
     * edit, so it always writes to whichever entity is bound then.
     */
    private InverseBindingListener sixandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.code
            String userCode = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(six);
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ProductEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setCode(((String) (userCode)));
            }
        }
    };
    /**
     * View three feeds the purchase price, again stored as a raw string.
     */
    private InverseBindingListener threeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.purchaseprice
            String userPurchaseprice = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(three);
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ProductEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setPurchaseprice(((String) (userPurchaseprice)));
            }
        }
    };
    /**
     * View two feeds the sale price.
     */
    private InverseBindingListener twoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.saleprice
            String userSaleprice = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(two);
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ProductEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setSaleprice(((String) (userSaleprice)));
            }
        }
    };
    // all bits set: everything is dirty until the first bind
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks root and collects the 7 views of this layout into an array that the
     * private constructor unpacks by index.
     */
    public ModelProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ModelProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; slot 0 is the entity registered in setUser.
        // Index 0 is the row, 1 the circular image, and 2 to 6 the text views.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Tags the layout used to locate these views are cleared once the views are in hand.
        this.four.setTag(null);
        this.img.setTag(null);
        this.one.setTag(null);
        this.row.setTag(null);
        this.six.setTag(null);
        this.three.setTag(null);
        this.two.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with only the invalidate-all bit 0x80; that is enough because
        // every mask in executeBindings contains 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x80 already selects every view, so any pending per-field bits
        // would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flags, and again after
        // any setUser or reported field change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 35 returns false, so the caller learns the variable is not used by
        // this layout. A wrong object type for id 35 fails at the cast with ClassCastException.
        boolean variableSet = true;
        // 35: the "user" variable
        if (35 == variableId) {
            setUser((galmevik.devtros.installmentsbookkeeper.entities.ProductEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable galmevik.devtros.installmentsbookkeeper.entities.ProductEntity User) {
        // Moves the change listener in slot 0 off the previous entity and onto the new one, or
        // removes it for null, before the field is replaced, so the old entity can no longer dirty
        // this binding.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 is part of every view mask, so replacing the entity refreshes all six views
            // but does not re-attach the text watchers.
            mDirtyFlags |= 0x1L;
        }
        // Only tells observers of this binding that its user property changed; the views update
        // later, when the requested rebind runs executeBindings.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id returns false, so nothing is marked
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((galmevik.devtros.installmentsbookkeeper.entities.ProductEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a change id reported by the entity into one dirty bit, following the flag mapping at
     * the end of the class. Id 0 means the whole object changed and sets 0x1, which refreshes
     * every view. An unknown id returns false and leaves the flags as they were.
     */
    private boolean onChangeUser(galmevik.devtros.installmentsbookkeeper.entities.ProductEntity User, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // user.img
            if (fieldId == 3) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // user.name
            if (fieldId == 32) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // user.code
            if (fieldId == 6) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // user.saleprice
            if (fieldId == 8) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // user.purchaseprice
            if (fieldId == 28) {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // user.quantity
            if (fieldId == 23) {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a change reported while the views are being
        // written sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userSaleprice = null;
        java.lang.String userCode = null;
        java.lang.String userName = null;
        java.lang.String userPurchaseprice = null;
        java.lang.String userQuantity = null;
        java.lang.String userImg = null;
        // user
        galmevik.devtros.installmentsbookkeeper.entities.ProductEntity user = mUser;
        // user != null
        boolean userJavaLangObjectNull = false;

        // Each mask is a field bit ORed with 0x1 and 0x80. Example: after only the name changes,
        // dirtyFlags is 0x4; 0x4 & 0x85 is 0x4, so the name is read and view one is set, while 0x4
        // & 0x91 is 0, so the sale price is neither read nor written.
        if ((dirtyFlags & 0xffL) != 0) {


            userJavaLangObjectNull = (user) != (null);
            // With a null entity every getter is skipped and the strings stay null, so each view
            // whose bit is set receives null.
            if (userJavaLangObjectNull) {


                if ((dirtyFlags & 0x91L) != 0) {
                    userSaleprice = user.getSaleprice();
                }
                if ((dirtyFlags & 0x89L) != 0) {
                    userCode = user.getCode();
                }
                if ((dirtyFlags & 0x85L) != 0) {
                    userName = user.getName();
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                    userPurchaseprice = user.getPurchaseprice();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    userQuantity = user.getQuantity();
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    userImg = user.getImg();
                }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.four, userQuantity);
        }
        // Watchers are attached only on a full invalidation, which is the first pass after
        // construction unless invalidateAll is called again; repeating it replaces the same
        // listeners.
        if ((dirtyFlags & 0x80L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.four, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.one, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oneandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.six, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sixandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.three, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, threeandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.two, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, twoandroidTextAttrChanged);
        }
        // The img string and the image view are handed to CustomEntity.loadImage, which decides
        // how the picture is loaded; mask 0x83 is the img bit plus 0x1 and 0x80.
        if ((dirtyFlags & 0x83L) != 0) {

            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity.loadImage(this.img, userImg);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.one, userName);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.six, userCode);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.three, userPurchaseprice);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.two, userSaleprice);
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): user.img
        flag 2 (0x4L): user.name
        flag 3 (0x8L): user.code
        flag 4 (0x10L): user.saleprice
        flag 5 (0x20L): user.purchaseprice
        flag 6 (0x40L): user.quantity
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
