/*
 * Keeps the seven views of a customer row in step with a CustomEntity in both directions. setUser
 * registers the entity as observed slot 0 and marks it dirty, and onFieldChange and onChangeUser
 * turn each reported property change into one bit in mDirtyFlags. executeBindings takes and clears
 * the bits under the object lock, reads only the properties whose masks match and writes them to
 * their views. Every mask combines 0x80 (full refresh), 0x1 (new or wholly changed entity) and one
 * property bit. Listeners on the five text views write edits back to whichever entity is current.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mikhaellopez.circularimageview.CircularImageView;

import galmevik.devtros.installmentsbookkeeper.entities.CustomEntity;

public class ModelCustomerBindingImpl extends ModelCustomerBinding {

    /**
     * Both tables passed to mapBindings are null, so only the seven views counted in the public
     * constructor are collected.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ModelCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 7 views in the index order the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Index order of bindings: 0 row, 1 image, 2 one, 3 six, 4 two, 5 three, 6 four; the local
     * field count of 1 gives the entity its single observed slot.
     */
    private ModelCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[6]
                , (CircularImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Each view's tag is cleared once the view is held in its field; setRootTag then marks the
        // root with this binding.
        this.four.setTag(null);
        this.img.setTag(null);
        this.one.setTag(null);
        this.row.setTag(null);
        this.six.setTag(null);
        this.three.setTag(null);
        this.two.setTag(null);
        setRootTag(root);
        // Field initializers have already run, setting mDirtyFlags to -1L and creating the
        // listeners; invalidateAll overwrites the flags with 0x80 so the first pass reads
        // everything and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setUser((galmevik.devtros.installmentsbookkeeper.entities.CustomEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable CustomEntity User) {
        // Moves observation of slot 0 to the new entity, so its property changes reach
        // onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized (this) {
            // Bit 0x1 is in every mask, so replacing the entity, even with null, redraws all six
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        // Schedules executeBindings rather than running it now, so several quick changes collapse
        // into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUser((galmevik.devtros.installmentsbookkeeper.entities.CustomEntity) object, fieldId);
        }
        return false;
    }

    // fieldId values are the generated ids of the entity's bindable properties
    private boolean onChangeUser(galmevik.devtros.installmentsbookkeeper.entities.CustomEntity User, int fieldId) {
        // Field id 0 sets the same bit 0x1 as setUser; the others map 3 image 0x2, 32 name 0x4, 38
        // account 0x8, 29 phone 0x10, 27 cnic 0x20, 22 address 0x40. Example: fieldId 27 sets
        // 0x20; the next pass finds 0xa1 & 0x20 non-zero, calls getCnic and updates only view
        // three.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Other field ids return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so changes made during this pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String UserPhone = null;
        java.lang.String UserAccount = null;
        java.lang.String UserImg = null;
        java.lang.String UserName = null;
        java.lang.String UserAddress = null;
        java.lang.String UserCnic = null;
        galmevik.devtros.installmentsbookkeeper.entities.CustomEntity User = mUser;

        // 0xff covers all eight bits; with no entity bound every value stays null and the views
        // are set with null.
        if ((dirtyFlags & 0xffL) != 0) {

            // A read runs only if its property bit, 0x1 or 0x80 is set; after an image change the
            // flags are 0x2, which only 0x83 matches, so getImg is the only getter called.
            if ((dirtyFlags & 0x85L) != 0) {
                if (User != null) {
                    // read CustomEntity.name
                    UserName = User.getName();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (User != null) {
                    // read CustomEntity.address
                    UserAddress = User.getAddress();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (User != null) {
                    // read CustomEntity.account
                    UserAccount = User.getAccount();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (User != null) {
                    // read CustomEntity.phone
                    UserPhone = User.getPhone();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if (User != null) {
                    // read CustomEntity.img
                    UserImg = User.getImg();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (User != null) {
                    // read CustomEntity.cnic
                    UserCnic = User.getCnic();
                }
            }
        }
        // Writes reuse the read masks, so a view changes only when its value was just read.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.four, UserAddress);
        }
        // Watchers are attached only on a full refresh, not on each property change; the image
        // view gets none.
        if ((dirtyFlags & 0x80L) != 0) {
            // write edits in the text views back to the user
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = null;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;
            TextViewBindingAdapter.setTextWatcher(this.four, beforeTextChanged, onTextChanged, afterTextChanged, fourandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.one, beforeTextChanged, onTextChanged, afterTextChanged, oneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.six, beforeTextChanged, onTextChanged, afterTextChanged, sixandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.three, beforeTextChanged, onTextChanged, afterTextChanged, threeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.two, beforeTextChanged, onTextChanged, afterTextChanged, twoandroidTextAttrChanged);
        }
        // The image view and the img value, null when no entity is bound, are handed to the
        // entity's static loadImage.
        if ((dirtyFlags & 0x83L) != 0) {
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity.loadImage(this.img, UserImg);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.one, UserName);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.six, UserAccount);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.three, UserCnic);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.two, UserPhone);
        }
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener fourandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.address.toString()
            // is user.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(four);
            // localize variables for thread safety
            // user
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity User = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;

            // With no entity bound the typed address is discarded.
            userJavaLangObjectNull = (User) != (null);
            if (userJavaLangObjectNull) {

                User.setAddress((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Same pattern as the address listener: the text of view one goes to setName.
     */
    private androidx.databinding.InverseBindingListener oneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.name.toString()
            // is user.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(one);
            // localize variables for thread safety
            // user
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity User = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;

            userJavaLangObjectNull = (User) != (null);
            if (userJavaLangObjectNull) {

                User.setName((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Same pattern: the text of view six goes to setAccount.
     */
    private androidx.databinding.InverseBindingListener sixandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.account.toString()
            // is user.setAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(six);
            // localize variables for thread safety
            // user
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity User = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;

            userJavaLangObjectNull = (User) != (null);
            if (userJavaLangObjectNull) {

                User.setAccount((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Same pattern: the text of view three goes to setCnic.
     */
    private androidx.databinding.InverseBindingListener threeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.cnic.toString()
            // is user.setCnic((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(three);
            // localize variables for thread safety
            // user
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity User = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;

            userJavaLangObjectNull = (User) != (null);
            if (userJavaLangObjectNull) {

                User.setCnic((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Same pattern: the text of view two goes to setPhone, the last of the five editable fields.
     */
    private androidx.databinding.InverseBindingListener twoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.phone.toString()
            // is user.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(two);
            // localize variables for thread safety
            // user
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity User = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;

            userJavaLangObjectNull = (User) != (null);
            if (userJavaLangObjectNull) {

                User.setPhone((java.lang.String) (callbackArg_0));
            }
        }
    };
}
