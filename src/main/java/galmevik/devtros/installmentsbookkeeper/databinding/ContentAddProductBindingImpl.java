/*
 * Keeps the add-product form and a ProductEntity in sync in both directions, and sends three
 * clicks to AddProduct.MyClickHandlers. setUser, setHandlers and observed product property changes
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits under the
 * lock and refreshes only the views they select. Edits typed into the six text fields flow back
 * through the InverseBindingListener fields into the product's setters. Clicks arrive at
 * _internalCallbackOnClick carrying a source id. Every read or write of mDirtyFlags happens while
 * synchronized on this.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import galmevik.devtros.installmentsbookkeeper.R;

public class ContentAddProductBindingImpl extends ContentAddProductBinding implements galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 10 to 13 in the 14-slot
        // array that mapBindings fills. Slots 0 to 9 come from the views the layout marks for
        // binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView10, 10);
        sViewsWithIds.put(R.id.textView11, 11);
        sViewsWithIds.put(R.id.quantity_layout, 12);
        sViewsWithIds.put(R.id.attributes_layout, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.mikhaellopez.circularimageview.CircularImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener codeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.Code
            //         is user.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(code);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ProductEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the code listener: the createDate text goes to setCreateDate, and it is
     * dropped while no product is bound.
     */
    private androidx.databinding.InverseBindingListener createDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.CreateDate
            //         is user.setCreateDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(createDate);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ProductEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setCreateDate(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern: the name text goes to setName, and it is dropped while no product is bound.
     */
    private androidx.databinding.InverseBindingListener nameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.Name
            //         is user.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ProductEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern: the purchasePrice text goes to setPurchaseprice, and it is dropped while no
     * product is bound.
     */
    private androidx.databinding.InverseBindingListener purchasePriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.Purchaseprice
            //         is user.setPurchaseprice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(purchasePrice);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ProductEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setPurchaseprice(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern: the quantity text goes to setQuantity as a String, and it is dropped while no
     * product is bound.
     */
    private androidx.databinding.InverseBindingListener quantityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.Quantity
            //         is user.setQuantity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(quantity);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ProductEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setQuantity(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern: the salePrice text goes to setSaleprice, and it is dropped while no product is
     * bound.
     */
    private androidx.databinding.InverseBindingListener salePriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.Saleprice
            //         is user.setSaleprice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(salePrice);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            galmevik.devtros.installmentsbookkeeper.entities.ProductEntity user = mUser;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setSaleprice(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    public ContentAddProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 14 must exceed the highest slot used, which is 13 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ContentAddProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means only one observable value is tracked: the product in local field 0. Handlers
        // are not observed. The array indices must line up with the superclass parameter order;
        // for example, slot 8 is add and slot 9 is btnAddCustomAdd.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // The tags that were used to find these views during mapping are cleared, so getTag on
        // them returns null afterwards.
        this.add.setTag(null);
        this.btnAddCustomAdd.setTag(null);
        this.code.setTag(null);
        this.createDate.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.mikhaellopez.circularimageview.CircularImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.purchasePrice.setTag(null);
        this.quantity.setTag(null);
        this.salePrice.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback4 = new galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener(this, 2);
        mCallback5 = new galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener(this, 3);
        mCallback3 = new galmevik.devtros.installmentsbookkeeper.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning, rather than OR-ing, replaces the all-ones start value with flag 9
                // alone. Every view mask in executeBindings includes 0x200 (for example 0x241 and
                // 0x221), so this one bit refreshes all seven values. It is also the only bit that
                // installs the click listeners and text watchers.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 and 31 are the same ids that setUser and setHandlers pass to notifyPropertyChanged.
        // Any other id changes nothing and returns false, which tells the caller this layout has
        // no such variable.
        if (35 == variableId) {
            setUser((galmevik.devtros.installmentsbookkeeper.entities.ProductEntity) variable);
        }
        else if (31 == variableId) {
            setHandlers((galmevik.devtros.installmentsbookkeeper.AddProduct.MyClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable galmevik.devtros.installmentsbookkeeper.entities.ProductEntity User) {
        // Moves the observer in local slot 0 to the new product before the field is replaced, so
        // that product's property changes reach onFieldChange. Passing null leaves nothing
        // observed.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // 0x1 appears in every refresh mask, so a new product, or null, rewrites all seven
            // bound values on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setHandlers(@Nullable galmevik.devtros.installmentsbookkeeper.AddProduct.MyClickHandlers Handlers) {
        // Handlers are not registered, and 0x2 appears in neither 0x3fd nor any view mask, so this
        // change refreshes no view. Clicks read mHandlers when they happen, so the new handlers
        // still take effect.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the product registered in setUser. The boolean tells the base class
        // whether a rebind is needed, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((galmevik.devtros.installmentsbookkeeper.entities.ProductEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(galmevik.devtros.installmentsbookkeeper.entities.ProductEntity User, int fieldId) {
        // Each recognised fieldId sets one bit from the flag mapping below. fieldId 0 sets 0x1,
        // the same bit as replacing the product, so every view refreshes. For example, fieldId 6
        // sets 0x20 (user.Code), and only mask 0x221 matches, so only the code field is rewritten.
        // An unrecognised fieldId returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked block means a change that arrives while
        // views are being updated sets fresh bits and gets its own pass, instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These start as null and stay null when no product is set, so the views then receive null
        // text and loadImage receives a null string.
        java.lang.String userSaleprice = null;
        java.lang.String userCode = null;
        java.lang.String userName = null;
        java.lang.String UserPurchaseprice = null;
        java.lang.String UserQuantity = null;
        galmevik.devtros.installmentsbookkeeper.entities.ProductEntity user = mUser;
        // Handlers are read here but not used in this method; clicks read mHandlers themselves.
        galmevik.devtros.installmentsbookkeeper.AddProduct.MyClickHandlers handlers = mHandlers;
        java.lang.String userImg = null;
        java.lang.String userCreateDate = null;

        // 0x3fd covers every flag except handlers (0x2), so a pass caused only by setHandlers
        // skips all product reads.
        if ((dirtyFlags & 0x3fdL) != 0) {


            // Each mask is the init bit 0x200, plus the product bit 0x1, plus one property bit.
            // For example, 0x241 = 0x200 | 0x40 | 0x1, so the sale price is read on the first
            // pass, when the product is replaced, or when Saleprice alone changes.
            if (((dirtyFlags & 0x241L) != 0)) {

                    if (user != null) {
                        // read user.Saleprice
                        userSaleprice = user.getSaleprice();
                    }
            }

            if (((dirtyFlags & 0x221L) != 0)) {

                    if (user != null) {
                        // read user.Code
                        userCode = user.getCode();
                    }
            }

            if (((dirtyFlags & 0x211L) != 0)) {

                    if (user != null) {
                        // read user.Name
                        userName = user.getName();
                    }
            }

            if (((dirtyFlags & 0x281L) != 0)) {

                    if (user != null) {
                        // read user.Purchaseprice
                        UserPurchaseprice = user.getPurchaseprice();
                    }
            }

            if (((dirtyFlags & 0x301L) != 0)) {

                    if (user != null) {
                        // read user.Quantity
                        UserQuantity = user.getQuantity();
                    }
            }

            if (((dirtyFlags & 0x205L) != 0)) {

                    if (user != null) {
                        // read user.Img
                        userImg = user.getImg();
                    }
            }

            if (((dirtyFlags & 0x209L) != 0)) {

                    if (user != null) {
                        // read user.CreateDate
                        userCreateDate = user.getCreateDate();
                    }
            }
        }
        // Runs only when flag 9 is set, which only invalidateAll does. Listeners and text watchers
        // are therefore attached on the first pass, and again only if invalidateAll is called
        // later. The inverse listeners become the watcher's attribute-changed callback; the
        // before, on and after hooks are null.
        if ((dirtyFlags & 0x200L) != 0) {

            this.add.setOnClickListener(mCallback4);
            this.btnAddCustomAdd.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.createDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, createDateandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.purchasePrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, purchasePriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.quantity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, quantityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.salePrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, salePriceandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // The library's setText returns early when the text already matches. So a value that
            // has just come back through codeandroidTextAttrChanged does not reset the field or
            // start a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, userCode);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createDate, userCreateDate);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // The image view has no named field and is filled by ProductEntity.loadImage. It only
            // runs when the init, product or Img bit is set.
            galmevik.devtros.installmentsbookkeeper.entities.ProductEntity.loadImage(this.mboundView1, userImg);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userName);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchasePrice, UserPurchaseprice);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, UserQuantity);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salePrice, userSaleprice);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // user != null
        boolean userJavaLangObjectNull = false;
        // handlers
        galmevik.devtros.installmentsbookkeeper.AddProduct.MyClickHandlers handlers = mHandlers;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        // user
        galmevik.devtros.installmentsbookkeeper.entities.ProductEntity user = mUser;



        // The source id is the one given to each listener in the constructor. Handlers and the
        // product are read once, at click time. With null handlers a click does nothing, while a
        // null product is still passed on.
        switch(sourceId) {
            case 2: {
                // handlers != null
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    // Source 2 is the add button.
                    handlers.onAddAttribute(callbackArg_0, user);
                }
                break;
            }
            case 3: {
                // handlers != null
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    // Source 3 is btnAddCustomAdd, whose click calls Save.
                    handlers.Save(callbackArg_0, user);
                }
                break;
            }
            case 1: {
                // handlers != null
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {




                    // Source 1 is the image view, whose click calls chooseImg.
                    handlers.chooseImg(callbackArg_0, user);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): handlers
        flag 2 (0x4L): user.Img
        flag 3 (0x8L): user.CreateDate
        flag 4 (0x10L): user.Name
        flag 5 (0x20L): user.Code
        flag 6 (0x40L): user.Saleprice
        flag 7 (0x80L): user.Purchaseprice
        flag 8 (0x100L): user.Quantity
        flag 9 (0x200L): null
    flag mapping end*/
}
