/*
 * Keeps the model_adapter row in two-way sync with a FirmEntity. setUser registers the entity as
 * observed slot 0, stores it and sets dirty bit 0x1. Property changes on the entity arrive through
 * onFieldChange and onChangeUser, which set one bit each. executeBindings then snapshots and
 * clears the bits and updates only the views whose mask matches. In the other direction, five
 * InverseBindingListener fields are attached as text watchers on a full invalidate and copy edited
 * text into the matching setter on mUser, while img is filled one way through
 * FirmEntity.loadImage.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mikhaellopez.circularimageview.CircularImageView;

import galmevik.devtros.installmentsbookkeeper.entities.FirmEntity;

public class ModelAdapterBindingImpl extends ModelAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table: all 7 slots are found through the binding tags on the views.
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener fourandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write back to user.address
            String textString = TextViewBindingAdapter.getTextString(four);
            // mUser is read when the event fires, so an edit goes to the entity bound now, not to
            // the one bound when the watcher was attached.
            FirmEntity user = mUser;
            if (user != null) {
                user.setAddress(textString);
            }
        }
    };
    private InverseBindingListener oneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write back to user.name
            String textString = TextViewBindingAdapter.getTextString(one);
            FirmEntity user = mUser;
            if (user != null) {
                user.setName(textString);
            }
        }
    };
    private InverseBindingListener sixandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write back to user.account_no
            String textString = TextViewBindingAdapter.getTextString(six);
            FirmEntity user = mUser;
            if (user != null) {
                user.setAccount_no(textString);
            }
        }
    };
    private InverseBindingListener threeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write back to user.cnic
            String textString = TextViewBindingAdapter.getTextString(three);
            FirmEntity user = mUser;
            if (user != null) {
                user.setCnic(textString);
            }
        }
    };
    private InverseBindingListener twoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write back to user.phone
            String textString = TextViewBindingAdapter.getTextString(two);
            FirmEntity user = mUser;
            if (user != null) {
                user.setPhone(textString);
            }
        }
    };

    public ModelAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot layout: 0 is row, 1 is img, 2 is one, 3 is two, 4 is three, 5 is four, 6 is six. A
     * localFieldCount of 1 reserves the single observed slot that setUser uses.
     */
    private ModelAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (CircularImageView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.four.setTag(null);
        this.img.setTag(null);
        this.one.setTag(null);
        this.row.setTag(null);
        this.six.setTag(null);
        this.three.setTag(null);
        this.two.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x80, but every mask in executeBindings includes 0x80, so the
        // first pass fills all six views and also attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 belongs to every mask in executeBindings and is the only bit that installs
                // the text watchers.
                mDirtyFlags = 0x80L;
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
        // 35 is the only variable id accepted here, and it is the same id that setUser reports
        // through notifyPropertyChanged. Any other id leaves the binding unchanged and returns
        // false.
        if (35 == variableId) {
            setUser((FirmEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable FirmEntity User) {
        // Moves observation from the previous entity to this one, or drops it for null, so only
        // the current entity's property changes reach onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 appears in every per-property mask, so a new entity refreshes all six views.
            // It does not reinstall the watchers, which only 0x80 does.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        // This schedules executeBindings instead of running it, so several changes made before the
        // pass are handled together.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered slot, so other slots return false.
            case 0 :
                return onChangeUser((FirmEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(FirmEntity User, int fieldId) {
        // Each branch ORs in one bit and returns true to mark the change as relevant. fieldId 0
        // marks the whole entity, and the others map to the flag-mapping bits for img (3), name
        // (32), phone (29), cnic (27), address (22) and account_no (12). Unlisted ids return false
        // and set nothing.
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
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 12) {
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
        // Snapshotting and clearing under the lock means a change arriving during the pass sets a
        // new bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userName = null;
        String userAddress = null;
        String userCnic = null;
        String userPhone = null;
        FirmEntity user = mUser;
        String userImg = null;
        String userAccount_no = null;

        // 0xff covers bits 0 to 7, so no getter runs when nothing is dirty, and each getter below
        // runs only when its own mask matches.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: after a phone-only change dirtyFlags is 0x8. Only the 0x89 mask matches, so
            // only getPhone is called and only view two is updated. After setUser (0x1) every mask
            // matches and all six are read.
            if ((dirtyFlags & 0x85L) != 0) {
                    // With a null user the strings stay null and the views receive null text.
                    if (user != null) {
                        // read user.name
                        userName = user.getName();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (user != null) {
                        // read user.address
                        userAddress = user.getAddress();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (user != null) {
                        // read user.cnic
                        userCnic = user.getCnic();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (user != null) {
                        // read user.phone
                        userPhone = user.getPhone();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                    if (user != null) {
                        // read user.img
                        userImg = user.getImg();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (user != null) {
                        // read user.account_no
                        userAccount_no = user.getAccount_no();
                    }
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.four, userAddress);
        }
        // Watchers are attached only on a full invalidate, so setUser and property changes leave
        // the attached watchers as they are.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.four, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, fourandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.one, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, oneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.six, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, sixandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.three, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, threeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.two, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, twoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // img has no inverse listener and is display-only, with loading handed to
            // FirmEntity.loadImage.
            FirmEntity.loadImage(this.img, userImg);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.one, userName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.six, userAccount_no);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.three, userCnic);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.two, userPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): user.img
        flag 2 (0x4L): user.name
        flag 3 (0x8L): user.phone
        flag 4 (0x10L): user.cnic
        flag 5 (0x20L): user.address
        flag 6 (0x40L): user.account_no
        flag 7 (0x80L): null
    flag mapping end*/
}
