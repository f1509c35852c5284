/*
 * Keeps a guarantor row in step with a GuarantorEntity. Five TextViews show name, phone, cnic,
 * address and account, and a CircularImageView shows an image loaded through
 * CustomEntity.loadImage. setUser and the entity's property callbacks OR bits into mDirtyFlags
 * under the lock and request a rebind. executeBindings swaps those bits out, calls only the
 * getters whose bits are set, and updates the matching views. The 0x80 bit from invalidateAll also
 * installs five InverseBindingListener fields as text watchers, which send typed text back through
 * the entity setters. The image has no listener, so it flows only from entity to view.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ModelGuarantorBindingImpl extends ModelGuarantorBinding  {

    /**
     * With both tables null, mapBindings receives no included layouts and no extra id-mapped
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Gathers seven views into an array for the private constructor; slot 0 holds the LinearLayout
     * used as row.
     */
    public ModelGuarantorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ModelGuarantorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the entity. The array order is img=1, one=2, six=3,
        // two=4, three=5, four=6.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The tags only let mapBindings locate these views, so they are cleared once the
        // references are held.
        this.four.setTag(null);
        this.img.setTag(null);
        this.one.setTag(null);
        this.row.setTag(null);
        this.six.setTag(null);
        this.three.setTag(null);
        this.two.setTag(null);
        // After tagging the root, invalidateAll overwrites the all-ones starting flags with 0x80,
        // so the first pass installs the watchers and fills all six views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwriting the flags is enough, because 0x80 is part of every mask that executeBindings
        // tests.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true whenever a bit is waiting, including the all-ones value the field starts
        // with.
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
        if (35 == variableId) {
            setUser((galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity User) {
        // updateRegistration replaces the listener for slot 0 so that the new entity's property
        // changes come back through onFieldChange. Setting 0x1, which every read mask contains,
        // reloads the image and all five texts. A null user clears them to null.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The single observed slot is 0. Returning true asks the base class to rebind; false drops
        // the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity User, int fieldId) {
        // Maps each property id to one bit. Id 0 sets the same bit as setUser, so everything is
        // refreshed. Unlike the expense binding, 0x40 here stands for the address, and 0x80 is the
        // full-invalidate bit. Example: id 29 sets 0x10, which only the phone mask 0x91 matches,
        // so only view two changes. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock lets a change that arrives mid-pass set bits
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Left null when no entity is bound, and passed on as null to the views and to loadImage.
        java.lang.String userAccount = null;
        java.lang.String userName = null;
        java.lang.String userAddress = null;
        java.lang.String userImg = null;
        java.lang.String userPhone = null;
        galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;
        java.lang.String userCnic = null;

        // 0xff covers all eight bits. Each read mask is 0x80 | 0x1 | one property bit. Example:
        // 0x83 = 0x80 | 0x2 | 0x1, so the image path is reread after invalidateAll, after an image
        // change, or when a new entity is set.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x85L) != 0) {
                    if (user != null) {
                        // read User.name
                        userName = user.getName();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (user != null) {
                        // read User.address
                        userAddress = user.getAddress();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (user != null) {
                        // read User.account
                        userAccount = user.getAccount();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (user != null) {
                        // read User.phone
                        userPhone = user.getPhone();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                    if (user != null) {
                        // read User.img
                        userImg = user.getImg();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (user != null) {
                        // read User.cnic
                        userCnic = user.getCnic();
                    }
            }
        }
        // Views are updated under the same masks as their getters, so each write uses a value read
        // in this same pass.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.four, userAddress);
        }
        // Watchers are added only on full invalidation. The image view gets none, so only the five
        // TextViews send edits back to the entity.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.four, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.one, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.six, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sixandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.three, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, threeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.two, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, twoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Receives the image string through CustomEntity.loadImage whenever the entity or its
            // image property changes. The value is null when no entity is bound.
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity.loadImage(this.img, userImg);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.one, userName);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.six, userAccount);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.three, userCnic);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.two, userPhone);
        }
    }
    /**
     * Copies the text of view four into the entity's address through setAddress, and only while
     * mUser is not null; otherwise the edit is dropped. A change notification from the setter
     * triggers a rebind that writes back identical text, which TextViewBindingAdapter.setText
     * skips.
     */
    private androidx.databinding.InverseBindingListener fourandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.address
            //         is user.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(four);
            // localize variables for thread safety
            // user
            galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;



            // user != null
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern, copying view one into the entity's name.
     */
    private androidx.databinding.InverseBindingListener oneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.name
            //         is user.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(one);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;



            // user != null
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the text of view six into the entity's account, and does nothing without a bound
     * entity.
     */
    private androidx.databinding.InverseBindingListener sixandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.account
            //         is user.setAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(six);
            // localize variables for thread safety
            // user
            galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;



            // user != null
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setAccount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the text of view three into the entity's cnic, and does nothing without a bound
     * entity.
     */
    private androidx.databinding.InverseBindingListener threeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.cnic
            //         is user.setCnic((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(three);
            // localize variables for thread safety
            // user
            galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;



            // user != null
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setCnic(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the text of view two into the entity's phone, and does nothing without a bound
     * entity.
     */
    private androidx.databinding.InverseBindingListener twoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.phone
            //         is user.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(two);
            // localize variables for thread safety
            // user
            galmevik.devtros.installmentsbookkeeper.entities.GuarantorEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;



            // user != null
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): user.img
        flag 2 (0x4L): user.name
        flag 3 (0x8L): user.account
        flag 4 (0x10L): user.phone
        flag 5 (0x20L): user.cnic
        flag 6 (0x40L): user.address
        flag 7 (0x80L): null
    flag mapping end*/
}
