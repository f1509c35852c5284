/*
 * Binds a SalesmanEntity and a click-handler object to a salesman form. Text fields and two check
 * boxes show the entity's values, and typed text flows back into the entity through one inverse
 * listener per field. Clicks on the image, the two check boxes and the add button reach the
 * handler object through four numbered callbacks. setUser, setHandlers and property changes on the
 * bound user OR bits into mDirtyFlags and request a rebind; executeBindings then takes and clears
 * those bits under the lock and refreshes only the views whose mask matches. Bit 0x40000, set by
 * invalidateAll, marks a full pass that also attaches the text watchers and click listeners.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.entities.SalesmanEntity;

/**
 * Implements the generated callback listener so that the four OnClickListener objects built in the
 * constructor report back, each with its own id, to _internalCallbackOnClick.
 */
public class ContentAddSalesmanBindingImpl extends ContentAddSalesmanBinding implements galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by their resource id and get slots 18 to 25 of the bindings
        // array; none of them carries a binding expression, so only their references are kept.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView10, 18);
        sViewsWithIds.put(R.id.res_phone_picker, 19);
        sViewsWithIds.put(R.id.phone_residence_search, 20);
        sViewsWithIds.put(R.id.textView13, 21);
        sViewsWithIds.put(R.id.office_phone_picker, 22);
        sViewsWithIds.put(R.id.phone_office_search, 23);
        sViewsWithIds.put(R.id.textView11, 24);
        sViewsWithIds.put(R.id.tv_AddCustom_job, 25);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Clicks on this image fire mCallback8 (id 1, chooseImg), and executeBindings loads user.img
     * into it through CustomEntity.loadImage.
     */
    @NonNull
    private final com.mikhaellopez.circularimageview.CircularImageView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Callback id 2, attached to the isMarried check box; a click calls handlers.onCheckedChanged.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Callback id 1, attached to mboundView1; a click calls handlers.chooseImg.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Callback id 3, attached to the isOwner check box; like id 2, a click calls
     * handlers.onCheckedChanged, so the handler can tell the two boxes apart only by the view it
     * receives.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private InverseBindingListener accountNoandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher that executeBindings attaches to accountNo on a full pass; it
        // copies the field's current text into user.account.
        @Override
        public void onChange() {
            // Inverse of user.account
            //         is user.setAccount((java.lang.String) newValue)
            // accountNo.getText()
            java.lang.String accountNotext = TextViewBindingAdapter.getTextString(accountNo);
            // user
            SalesmanEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = (user) != (null);
            // mUser is read once into a local. While no user is bound, the typed text stays only
            // in the view and nothing is stored.
            if (userJavaLangObjectNull) {
                user.setAccount(accountNotext);
            }
        }
    };
    /**
     * Writes edits of the code field into user.code; skipped while mUser is null.
     */
    private InverseBindingListener codeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.code
            //         is user.setCode((java.lang.String) newValue)
            // code.getText()
            java.lang.String codeText = TextViewBindingAdapter.getTextString(code);
            // user
            SalesmanEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setCode(codeText);
            }
        }
    };
    /**
     * Writes edits of edAddCustomAddress into user.address; skipped while mUser is null.
     */
    private InverseBindingListener edAddCustomAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.address
            //         is user.setAddress((java.lang.String) newValue)
            // edAddCustomAddress.getText()
            java.lang.String edAddCustomAddressTextString = TextViewBindingAdapter.getTextString(edAddCustomAddress);
            // user
            SalesmanEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setAddress(edAddCustomAddressTextString);
            }
        }
    };
    /**
     * Writes edits of edAddCustomCnic into user.cnic; skipped while mUser is null.
     */
    private InverseBindingListener edAddCustomCnicandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.cnic
            //         is user.setCnic((java.lang.String) newValue)
            // edAddCustomCnic.getText()
            java.lang.String edAddCustomCnicTextString = TextViewBindingAdapter.getTextString(edAddCustomCnic);
            // user
            SalesmanEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setCnic(edAddCustomCnicTextString);
            }
        }
    };
    /**
     * Writes edits of edAddCustomDate into user.createDate, so this field is the two-way view of
     * the create date; skipped while mUser is null.
     */
    private InverseBindingListener edAddCustomDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.createDate
            //         is user.setCreateDate((java.lang.String) newValue)
            // edAddCustomDate.getText()
            java.lang.String edAddCustomDateTextString = TextViewBindingAdapter.getTextString(edAddCustomDate);
            // user
            SalesmanEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setCreateDate(edAddCustomDateTextString);
            }
        }
    };
    /**
     * Writes edits of edAddCustomInfo into user.infoDesc; skipped while mUser is null.
     */
    private InverseBindingListener edAddCustomInfoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.infoDesc
            //         is user.setInfoDesc((java.lang.String) newValue)
            // edAddCustomInfo.getText()
            java.lang.String edAddCustomInfoTextString = TextViewBindingAdapter.getTextString(edAddCustomInfo);
            // user
            SalesmanEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setInfoDesc(edAddCustomInfoTextString);
            }
        }
    };
    /**
     * Writes edits of edAddCustomJob into user.job; skipped while mUser is null.
     */
    private InverseBindingListener edAddCustomJobandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.job
            //         is user.setJob((java.lang.String) newValue)
            // edAddCustomJob.getText()
            java.lang.String edAddCustomJobTextString = TextViewBindingAdapter.getTextString(edAddCustomJob);
            // user
            SalesmanEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setJob(edAddCustomJobTextString);
            }
        }
    };
    /**
     * Writes edits of edAddCustomName into user.name; skipped while mUser is null.
     */
    private InverseBindingListener edAddCustomNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.name
            //         is user.setName((java.lang.String) newValue)
            // edAddCustomName.getText()
            java.lang.String edAddCustomNameTextString = TextViewBindingAdapter.getTextString(edAddCustomName);
            // user
            SalesmanEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setName(edAddCustomNameTextString);
            }
        }
    };
    /**
     * Writes edits of the occupation field into user.occupation; skipped while mUser is null.
     */
    private InverseBindingListener occupationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.occupation
            //         is user.setOccupation((java.lang.String) newValue)
            // occupation.getText()
            java.lang.String occupationText = TextViewBindingAdapter.getTextString(occupation);
            // user
            SalesmanEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setOccupation(occupationText);
            }
        }
    };
    /**
     * Writes edits of officeAddress into user.offAddress; skipped while mUser is null.
     */
    private InverseBindingListener officeAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.offAddress
            //         is user.setOffAddress((java.lang.String) newValue)
            // officeAddress.getText()
            java.lang.String officeAddressTextString = TextViewBindingAdapter.getTextString(officeAddress);
            // user
            SalesmanEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setOffAddress(officeAddressTextString);
            }
        }
    };
    /**
     * Writes edits of phoneOffice into user.phoneOffice; skipped while mUser is null.
     */
    private InverseBindingListener phoneOfficeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.phoneOffice
            //         is user.setPhoneOffice((java.lang.String) newValue)
            // phoneOffice.getText()
            java.lang.String phoneOfficeText = TextViewBindingAdapter.getTextString(phoneOffice);
            // user
            SalesmanEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setPhoneOffice(phoneOfficeText);
            }
        }
    };
    /**
     * Writes edits of phoneResidence into user.phone, the same property executeBindings shows in
     * that field; skipped while mUser is null.
     */
    private InverseBindingListener phoneResidenceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.phone
            //         is user.setPhone((java.lang.String) newValue)
            // phoneResidence.getText()
            java.lang.String phoneResidenceText = TextViewBindingAdapter.getTextString(phoneResidence);
            // user
            SalesmanEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setPhone(phoneResidenceText);
            }
        }
    };
    /**
     * Writes edits of the sonOf field into user.sonOf; skipped while mUser is null.
     */
    private InverseBindingListener sonOfandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.sonOf
            //         is user.setSonOf((java.lang.String) newValue)
            // sonOf.getText()
            java.lang.String sonOfText = TextViewBindingAdapter.getTextString(sonOf);
            // user
            SalesmanEntity user = mUser;
            // user != null
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setSonOf(sonOfText);
            }
        }
    };
    // dirtyFlag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 26-slot array: tagged views go to
     * slots 0 to 17, and the ids in sViewsWithIds go to slots 18 to 25.
     */
    public ContentAddSalesmanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed fields. Only user is observed, as local
     * field 0. The array slots are passed in the order the superclass expects its view fields, so
     * the order of these arguments must not change.
     */
    private ContentAddSalesmanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[13]
            , (android.widget.Button) bindings[17]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[4]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (com.hbb20.CountryCodePicker) bindings[22]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (com.hbb20.CountryCodePicker) bindings[19]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            );
        // Once the views are mapped, the binding tags used to find them are no longer needed, so
        // each bound view's tag is cleared.
        this.accountNo.setTag(null);
        this.btnAddCustomAdd.setTag(null);
        this.code.setTag(null);
        this.edAddCustomAddress.setTag(null);
        this.edAddCustomCnic.setTag(null);
        this.edAddCustomDate.setTag(null);
        this.edAddCustomInfo.setTag(null);
        this.edAddCustomJob.setTag(null);
        this.edAddCustomName.setTag(null);
        this.isMarried.setTag(null);
        this.isOwner.setTag(null);
        // The root ScrollView and the image in slot 1 have no public field in the superclass, so
        // they are kept here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.mikhaellopez.circularimageview.CircularImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.occupation.setTag(null);
        this.officeAddress.setTag(null);
        this.phoneOffice.setTag(null);
        this.phoneResidence.setTag(null);
        this.sonOf.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback11 = new galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener(this, 4);
        mCallback9 = new galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener(this, 2);
        mCallback8 = new galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener(this, 1);
        mCallback10 = new galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener(this, 3);
        // Comes last, after every view and callback is in place, so the first full binding pass
        // finds all of them set.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to exactly 0x40000 instead of ORing it in. Every mask tested in
     * executeBindings contains 0x40000, so this one bit refreshes every view and reattaches every
     * listener.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared with setters that may run on other threads, so each read and write
        // of it holds the lock on this binding.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * True from the moment any setter, field change or invalidateAll sets a bit until
     * executeBindings takes and clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 35 and 31 are the generated ids for the user and handlers variables. Any other id returns
     * false, so the caller learns that this layout has no such variable. A value of the wrong type
     * fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setUser((galmevik.devtros.installmentsbookkeeper.entities.SalesmanEntity) variable);
        }
        else if (31 == variableId) {
            setHandlers((galmevik.devtros.installmentsbookkeeper.AddSalesman.MyClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound salesman and schedules a rebind of all user-driven views.
     */
    @Override
    public void setUser(@Nullable galmevik.devtros.installmentsbookkeeper.entities.SalesmanEntity User) {
        // Registers the new entity as observed field 0, so its change notifications come back
        // through onFieldChange case 0. Passing null clears the observation.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 stands for "the whole user changed", and every per-view mask includes it, so
            // each field is re-read from the new entity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * The handlers object is not observed, and its bit 0x2 is left out of the 0x7fffd gate in
     * executeBindings. Changing handlers alone therefore updates no view. Clicks read mHandlers at
     * click time, so the new object takes effect on the next click.
     */
    @Override
    public void setHandlers(@Nullable galmevik.devtros.installmentsbookkeeper.AddSalesman.MyClickHandlers Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Only local field 0, the user, is observed; any other id returns false, meaning no rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((galmevik.devtros.installmentsbookkeeper.entities.SalesmanEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed property id of the user to its own dirty bit, from 0x4 for img up to
     * 0x20000 for infoDesc. Example: fieldId 32 (name) sets 0x20, and in executeBindings 0x20 &
     * 0x40021 is nonzero, so only edAddCustomName is refreshed.
     */
    private boolean onChangeUser(galmevik.devtros.installmentsbookkeeper.entities.SalesmanEntity User, int fieldId) {
        // Id 0 means every property changed, so the whole-user bit 0x1 is set instead of a single
        // property bit.
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // user.img
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // user.createDate
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // user.code
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // user.name
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // user.sonOf
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 29) {
            // user.phone
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // user.phoneOffice
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // user.cnic
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // user.address
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // user.isMarried
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // user.isResOwner
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // user.offAddress
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 38) {
            // user.account
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 7) {
            // user.occupation
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 33) {
            // user.job
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // user.infoDesc
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // Ids not listed here belong to properties this layout does not show, so they set no bit
        // and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them in one locked step. A change that arrives
        // while the views are being written then sets fresh bits for the next pass and is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when user is null or its bit is clear, so a null user
        // leaves the text fields with null text and both check boxes unchecked.
        java.lang.String account = null;
        galmevik.devtros.installmentsbookkeeper.entities.SalesmanEntity user = mUser;
        boolean isResOwner = false;
        java.lang.String code = null;
        java.lang.String phoneOffice = null;
        java.lang.String cnic = null;
        java.lang.String job = null;
        java.lang.String name = null;
        java.lang.String img = null;
        java.lang.String infoDesc = null;
        boolean userJavaLangObjectNullIsIsMarried = false;
        java.lang.String userAddress = null;
        java.lang.String userSonOf = null;
        java.lang.String userPhone = null;
        java.lang.String userOccupation = null;
        java.lang.String userOffAddress = null;
        java.lang.String userCreateDate = null;
        galmevik.devtros.installmentsbookkeeper.AddSalesman.MyClickHandlers handlers = mHandlers;

        // 0x7fffd covers bits 0 to 18 except bit 1 (handlers), so the getters run only when
        // something user-related is dirty.
        if ((dirtyFlags & 0x7fffdL) != 0) {


            // Each read mask is full pass 0x40000, plus whole user 0x1, plus one property bit;
            // here 0x4000 is account. Example: after onChangeUser sets only 0x4000, 0x4000 &
            // 0x44001 is nonzero, so account is read, while a mask such as 0x40011 gives zero and
            // code is not re-read.
            if (((dirtyFlags & 0x44001L) != 0) && (user != null)) {
                    // read user.account
                    account = user.getAccount();
            }
            if (((dirtyFlags & 0x41001L) != 0) && (user != null)) {
                    // read user.isResOwner
                    isResOwner = user.isResOwner();
            }
            if (((dirtyFlags & 0x40011L) != 0) && (user != null)) {
                    // read user.code
                    code = user.getCode();
            }
            if (((dirtyFlags & 0x40101L) != 0) && (user != null)) {
                    // read user.phoneOffice
                    phoneOffice = user.getPhoneOffice();
            }
            if (((dirtyFlags & 0x40201L) != 0) && (user != null)) {
                    // read user.cnic
                    cnic = user.getCnic();
            }
            if (((dirtyFlags & 0x50001L) != 0) && (user != null)) {
                    // read user.job
                    job = user.getJob();
            }
            if (((dirtyFlags & 0x40021L) != 0) && (user != null)) {
                    // read user.name
                    name = user.getName();
            }
            // img uses bit 0x4, and the value is used only for the image view's loadImage call.
            if (((dirtyFlags & 0x40005L) != 0) && (user != null)) {
                    // read user.img
                    img = user.getImg();
            }
            if (((dirtyFlags & 0x60001L) != 0) && (user != null)) {
                    // read user.infoDesc
                    infoDesc = user.getInfoDesc();
            }
            // isMarried uses bit 0x800; the result drives the isMarried check box.
            if (((dirtyFlags & 0x40801L) != 0) && (user != null)) {
                    // read user.isMarried
                    userJavaLangObjectNullIsIsMarried = user.isMarried();
            }
            if (((dirtyFlags & 0x40401L) != 0) && (user != null)) {
                    // read user.address
                    userAddress = user.getAddress();
            }
            if (((dirtyFlags & 0x40041L) != 0) && (user != null)) {
                    // read user.sonOf
                    userSonOf = user.getSonOf();
            }
            if (((dirtyFlags & 0x40081L) != 0) && (user != null)) {
                    // read user.phone
                    userPhone = user.getPhone();
            }
            if (((dirtyFlags & 0x48001L) != 0) && (user != null)) {
                    // read user.occupation
                    userOccupation = user.getOccupation();
            }
            if (((dirtyFlags & 0x42001L) != 0) && (user != null)) {
                    // read user.offAddress
                    userOffAddress = user.getOffAddress();
            }
            if (((dirtyFlags & 0x40009L) != 0) && (user != null)) {
                    // read user.createDate
                    userCreateDate = user.getCreateDate();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x44001L) != 0) {
            // Views are written only after all values have been read; each view uses the same mask
            // as its read, so a view is refreshed exactly when its value was read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNo, account);
        }
        // Only the full pass (0x40000, from invalidateAll) attaches the text watchers and click
        // listeners, so partial rebinds from property changes do not attach them again. Each
        // watcher gets null before, on and after hooks and only the inverse listener, which pushes
        // the text back into user.
        if ((dirtyFlags & 0x40000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountNoandroidTextAttrChanged);
            // The add button triggers callback id 4, which calls handlers.Save.
            this.btnAddCustomAdd.setOnClickListener(mCallback11);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAddCustomAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAddCustomAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAddCustomCnic, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAddCustomCnicandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAddCustomDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAddCustomDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAddCustomInfo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAddCustomInfoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAddCustomJob, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAddCustomJobandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edAddCustomName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edAddCustomNameandroidTextAttrChanged);
            // Both check boxes use click listeners rather than checked-change listeners, so a
            // checked state set by binding does not call the handler; only a user click does.
            this.isMarried.setOnClickListener(mCallback9);
            this.isOwner.setOnClickListener(mCallback10);
            // The image view triggers callback id 1, which calls handlers.chooseImg.
            this.mboundView1.setOnClickListener(mCallback8);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.occupation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, occupationandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.officeAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, officeAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneOffice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneOfficeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneResidence, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneResidenceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sonOf, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sonOfandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x40011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, code);
        }
        if ((dirtyFlags & 0x40401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edAddCustomAddress, userAddress);
        }
        if ((dirtyFlags & 0x40201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edAddCustomCnic, cnic);
        }
        if ((dirtyFlags & 0x40009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edAddCustomDate, userCreateDate);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edAddCustomInfo, infoDesc);
        }
        if ((dirtyFlags & 0x50001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edAddCustomJob, job);
        }
        if ((dirtyFlags & 0x40021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edAddCustomName, name);
        }
        if ((dirtyFlags & 0x40801L) != 0) {
            // Shows user.isMarried; the state only goes back into the entity if
            // handlers.onCheckedChanged writes it there.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.isMarried, userJavaLangObjectNullIsIsMarried);
        }
        if ((dirtyFlags & 0x41001L) != 0) {
            // isOwner shows user.isResOwner under bit 0x1000.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.isOwner, isResOwner);
        }
        if ((dirtyFlags & 0x40005L) != 0) {
            // The image is loaded through the static CustomEntity.loadImage, given the view and
            // the img string; with a null user the string passed is null.
            galmevik.devtros.installmentsbookkeeper.entities.CustomEntity.loadImage(this.mboundView1, img);
        }
        if ((dirtyFlags & 0x48001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.occupation, userOccupation);
        }
        if ((dirtyFlags & 0x42001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.officeAddress, userOffAddress);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneOffice, phoneOffice);
        }
        if ((dirtyFlags & 0x40081L) != 0) {
            // The residence phone field shows user.phone, matching what its inverse listener
            // writes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneResidence, userPhone);
        }
        if ((dirtyFlags & 0x40041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sonOf, userSonOf);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with in the constructor, and
        // callbackArg_0 is the clicked view.
        switch(sourceId) {
            // mHandlers and mUser are copied into locals once, so a concurrent setHandlers or
            // setUser cannot swap them between the null check and the call.
            case 1: {
                // localize variables for thread safety
                // handlers
                galmevik.devtros.installmentsbookkeeper.AddSalesman.MyClickHandlers handlers = mHandlers;
                // user
                galmevik.devtros.installmentsbookkeeper.entities.SalesmanEntity user = mUser;
                // handlers != null
                boolean handlersJavaLangObjectNull = (handlers) != (null);
                // With no handlers set, the click is ignored. The user is passed on even when it
                // is null, so the handler must accept a null user.
                if (handlersJavaLangObjectNull) {
                    handlers.chooseImg(callbackArg_0, user);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handlers
                galmevik.devtros.installmentsbookkeeper.AddSalesman.MyClickHandlers handlers = mHandlers;
                // user
                galmevik.devtros.installmentsbookkeeper.entities.SalesmanEntity user = mUser;
                // handlers != null
                boolean handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // Both check boxes reach this same handler method; the view argument is what
                    // tells isMarried apart from isOwner.
                    handlers.onCheckedChanged(callbackArg_0, user);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handlers
                galmevik.devtros.installmentsbookkeeper.AddSalesman.MyClickHandlers handlers = mHandlers;
                // user
                galmevik.devtros.installmentsbookkeeper.entities.SalesmanEntity user = mUser;
                // handlers != null
                boolean handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // The isOwner box, which shows user.isResOwner, also calls onCheckedChanged.
                    handlers.onCheckedChanged(callbackArg_0, user);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // user
                galmevik.devtros.installmentsbookkeeper.entities.SalesmanEntity user = mUser;
                // handlers
                galmevik.devtros.installmentsbookkeeper.AddSalesman.MyClickHandlers handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    // The add button passes the current user, with the edits already written into
                    // it by the inverse listeners, to Save.
                    handlers.Save(callbackArg_0, user);
                }
                break;
            }
        }
    }
}
