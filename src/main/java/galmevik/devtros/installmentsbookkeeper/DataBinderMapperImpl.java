/*
 * Matches Android layout resource ids to the binding classes that wrap a view inflated from them,
 * following the data binding library's DataBinderMapper contract. A static SparseIntArray turns
 * each of 29 R.layout ids into a local constant from 1 to 29. getDataBinder switches on that
 * constant, checks the root view's tag string and builds the matching BindingImpl. getLayoutId
 * works in the other direction, from a tag such as "layout/model_cheque_0" back to the R.layout
 * id, and convertBrIdToString turns a numeric variable id into its name. Static initializers fill
 * every table once, and after that the tables are only read, so the methods share no state that
 * can change.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import galmevik.devtros.installmentsbookkeeper.databinding.ActivityAddChequeBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityAddCustomerBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityAddFirmBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityAddGuarrantorBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityAddProductBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityAddSalesmanBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityExpenseBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityManageBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityShowChequeBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityShowCustomerBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityShowFirmsBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityShowGuarantorBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityShowProductsBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ActivityShowSalesmanBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ContentAddChequeBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ContentAddCustomerBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ContentAddFirmBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ContentAddGuarrantorBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ContentAddProductBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ContentAddSalesmanBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ContentShowCustomerBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ContentShowExpenseBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ModelAdapterBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ModelChequeBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ModelCustomerBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ModelExpenseBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ModelGuarantorBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ModelProductBindingImpl;
import galmevik.devtros.installmentsbookkeeper.databinding.ModelSalesmanBindingImpl;

/**
 * The only state is the static tables, so calls can come in any order and one instance can serve
 * every lookup; collectDependencies adds the base adapters mapper so that lookups can cover that
 * library's bindings too.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_* values are dense local indices from 1 to 29. Zero is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "not a layout of
   * this module". Adding a layout takes four matching edits: a new constant here, a put in the
   * static block, a case in the switch, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADDCHEQUE = 1;

  private static final int LAYOUT_ACTIVITYADDCUSTOMER = 2;

  private static final int LAYOUT_ACTIVITYADDFIRM = 3;

  private static final int LAYOUT_ACTIVITYADDGUARRANTOR = 4;

  private static final int LAYOUT_ACTIVITYADDPRODUCT = 5;

  private static final int LAYOUT_ACTIVITYADDSALESMAN = 6;

  private static final int LAYOUT_ACTIVITYEXPENSE = 7;

  private static final int LAYOUT_ACTIVITYMANAGE = 8;

  private static final int LAYOUT_ACTIVITYSHOWCHEQUE = 9;

  private static final int LAYOUT_ACTIVITYSHOWCUSTOMER = 10;

  private static final int LAYOUT_ACTIVITYSHOWFIRMS = 11;

  private static final int LAYOUT_ACTIVITYSHOWGUARANTOR = 12;

  private static final int LAYOUT_ACTIVITYSHOWPRODUCTS = 13;

  private static final int LAYOUT_ACTIVITYSHOWSALESMAN = 14;

  private static final int LAYOUT_CONTENTADDCHEQUE = 15;

  private static final int LAYOUT_CONTENTADDCUSTOMER = 16;

  private static final int LAYOUT_CONTENTADDFIRM = 17;

  private static final int LAYOUT_CONTENTADDGUARRANTOR = 18;

  private static final int LAYOUT_CONTENTADDPRODUCT = 19;

  private static final int LAYOUT_CONTENTADDSALESMAN = 20;

  private static final int LAYOUT_CONTENTSHOWCUSTOMER = 21;

  private static final int LAYOUT_CONTENTSHOWEXPENSE = 22;

  private static final int LAYOUT_MODELADAPTER = 23;

  private static final int LAYOUT_MODELCHEQUE = 24;

  private static final int LAYOUT_MODELCUSTOMER = 25;

  private static final int LAYOUT_MODELEXPENSE = 26;

  private static final int LAYOUT_MODELGUARANTOR = 27;

  private static final int LAYOUT_MODELPRODUCT = 28;

  private static final int LAYOUT_MODELSALESMAN = 29;

  /**
   * Keys are R.layout ids and values are the LAYOUT_* constants. The capacity of 29 matches the
   * number of puts below, so the array does not have to grow while the class initializes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put pairs one resource id with its local constant. If two resource ids were equal, the
    // later put would replace the earlier one and that layout would resolve to the wrong case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_cheque, LAYOUT_ACTIVITYADDCHEQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_customer, LAYOUT_ACTIVITYADDCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_firm, LAYOUT_ACTIVITYADDFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_guarrantor, LAYOUT_ACTIVITYADDGUARRANTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_product, LAYOUT_ACTIVITYADDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_salesman, LAYOUT_ACTIVITYADDSALESMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expense, LAYOUT_ACTIVITYEXPENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage, LAYOUT_ACTIVITYMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_cheque, LAYOUT_ACTIVITYSHOWCHEQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_customer, LAYOUT_ACTIVITYSHOWCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_firms, LAYOUT_ACTIVITYSHOWFIRMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_guarantor, LAYOUT_ACTIVITYSHOWGUARANTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_products, LAYOUT_ACTIVITYSHOWPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_salesman, LAYOUT_ACTIVITYSHOWSALESMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_add_cheque, LAYOUT_CONTENTADDCHEQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_add_customer, LAYOUT_CONTENTADDCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_add_firm, LAYOUT_CONTENTADDFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_add_guarrantor, LAYOUT_CONTENTADDGUARRANTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_add_product, LAYOUT_CONTENTADDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_add_salesman, LAYOUT_CONTENTADDSALESMAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_show_customer, LAYOUT_CONTENTSHOWCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_show_expense, LAYOUT_CONTENTSHOWEXPENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_adapter, LAYOUT_MODELADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_cheque, LAYOUT_MODELCHEQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_customer, LAYOUT_MODELCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_expense, LAYOUT_MODELEXPENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_guarantor, LAYOUT_MODELGUARANTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_product, LAYOUT_MODELPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_salesman, LAYOUT_MODELSALESMAN);
  }

  /**
   * Builds a binding for a layout with a single root view. It returns null when layoutId is not in
   * the table. It throws RuntimeException when the view has no tag, and IllegalArgumentException
   * when the tag is not the exact "layout/<name>_0" string expected for that layout. For example,
   * R.layout.model_cheque maps to 24, the tag "layout/model_cheque_0" matches, and a new
   * ModelChequeBindingImpl comes back.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get without a default returns 0 for an id that was never put, and the > 0 test below uses
    // that to skip foreign layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read and checked before the switch, so every mapped layout whose root has no
      // tag fails with the same message, whichever case it would have reached.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCHEQUE: {
          // equals is called on the string literal, not on the tag. A tag that is not a String
          // therefore just fails the comparison and ends in the IllegalArgumentException, with no
          // ClassCastException.
          if ("layout/activity_add_cheque_0".equals(tag)) {
            return new ActivityAddChequeBindingImpl(component, view);
          }
          // A view whose tag names another layout is rejected instead of being wrapped by this
          // binding class, and the message includes the tag that was received.
          throw new IllegalArgumentException("The tag for activity_add_cheque is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCUSTOMER: {
          if ("layout/activity_add_customer_0".equals(tag)) {
            return new ActivityAddCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFIRM: {
          if ("layout/activity_add_firm_0".equals(tag)) {
            return new ActivityAddFirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_firm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDGUARRANTOR: {
          if ("layout/activity_add_guarrantor_0".equals(tag)) {
            return new ActivityAddGuarrantorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_guarrantor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPRODUCT: {
          if ("layout/activity_add_product_0".equals(tag)) {
            return new ActivityAddProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSALESMAN: {
          if ("layout/activity_add_salesman_0".equals(tag)) {
            return new ActivityAddSalesmanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_salesman is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPENSE: {
          if ("layout/activity_expense_0".equals(tag)) {
            return new ActivityExpenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expense is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGE: {
          if ("layout/activity_manage_0".equals(tag)) {
            return new ActivityManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWCHEQUE: {
          if ("layout/activity_show_cheque_0".equals(tag)) {
            return new ActivityShowChequeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_cheque is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWCUSTOMER: {
          if ("layout/activity_show_customer_0".equals(tag)) {
            return new ActivityShowCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWFIRMS: {
          if ("layout/activity_show_firms_0".equals(tag)) {
            return new ActivityShowFirmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_firms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWGUARANTOR: {
          if ("layout/activity_show_guarantor_0".equals(tag)) {
            return new ActivityShowGuarantorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_guarantor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWPRODUCTS: {
          if ("layout/activity_show_products_0".equals(tag)) {
            return new ActivityShowProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_products is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWSALESMAN: {
          if ("layout/activity_show_salesman_0".equals(tag)) {
            return new ActivityShowSalesmanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_salesman is invalid. Received: " + tag);
        }
        // The content_* cases work the same way as the activity_* cases above: one exact tag
        // literal per constant, and a throw on mismatch.
        case  LAYOUT_CONTENTADDCHEQUE: {
          if ("layout/content_add_cheque_0".equals(tag)) {
            return new ContentAddChequeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_add_cheque is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTADDCUSTOMER: {
          if ("layout/content_add_customer_0".equals(tag)) {
            return new ContentAddCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_add_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTADDFIRM: {
          if ("layout/content_add_firm_0".equals(tag)) {
            return new ContentAddFirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_add_firm is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTADDGUARRANTOR: {
          if ("layout/content_add_guarrantor_0".equals(tag)) {
            return new ContentAddGuarrantorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_add_guarrantor is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTADDPRODUCT: {
          if ("layout/content_add_product_0".equals(tag)) {
            return new ContentAddProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_add_product is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTADDSALESMAN: {
          if ("layout/content_add_salesman_0".equals(tag)) {
            return new ContentAddSalesmanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_add_salesman is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSHOWCUSTOMER: {
          if ("layout/content_show_customer_0".equals(tag)) {
            return new ContentShowCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_show_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSHOWEXPENSE: {
          if ("layout/content_show_expense_0".equals(tag)) {
            return new ContentShowExpenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_show_expense is invalid. Received: " + tag);
        }
        // The model_* cases use the same tag rule. Each literal here must match the key for the
        // same layout in InnerLayoutIdLookup, or getLayoutId and getDataBinder would disagree
        // about that tag.
        case  LAYOUT_MODELADAPTER: {
          if ("layout/model_adapter_0".equals(tag)) {
            return new ModelAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELCHEQUE: {
          if ("layout/model_cheque_0".equals(tag)) {
            return new ModelChequeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_cheque is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELCUSTOMER: {
          if ("layout/model_customer_0".equals(tag)) {
            return new ModelCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELEXPENSE: {
          if ("layout/model_expense_0".equals(tag)) {
            return new ModelExpenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_expense is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELGUARANTOR: {
          if ("layout/model_guarantor_0".equals(tag)) {
            return new ModelGuarantorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_guarantor is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELPRODUCT: {
          if ("layout/model_product_0".equals(tag)) {
            return new ModelProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_product is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELSALESMAN: {
          if ("layout/model_salesman_0".equals(tag)) {
            return new ModelSalesmanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_salesman is invalid. Received: " + tag);
        }
      }
    }
    // Only ids absent from INTERNAL_LAYOUT_ID_LOOKUP get here, because each of the 29 mapped cases
    // either returns a binding or throws.
    return null;
  }

  /**
   * Variant that takes an array of root views. A null or empty array gives null before any lookup,
   * and only views[0] supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels are present, so for any mapped id whose first view has a tag, control
      // leaves the switch and reaches the final return.
      switch(localizedLayoutId) {
      }
    }
    // Returns null for unmapped ids, and also for mapped ids once the tag check has passed.
    return null;
  }

  /**
   * Returns the R.layout id for a tag string, or 0 when the tag is null or unknown. For example,
   * "layout/activity_manage_0" gives R.layout.activity_manage. The 0 result follows the same "no
   * match" convention that getDataBinder uses for local ids.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checking for null before the map lookup keeps the null-tag result at 0 and makes it
    // independent of how HashMap handles a null key.
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup, which runs its static block. The map is built
    // on first use and is not built when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Without the null test, an unknown tag would throw NullPointerException when the missing
    // Integer is unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a variable id: for example 26 gives "pay" and 0 gives "_all". Ids outside
   * 0 to 38 give null, because SparseArray.get returns null for a missing key, and callers must
   * allow for that.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call creates a new list holding a new base adapters mapper. The capacity of 1 matches
   * that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of variable names keyed by dense ids from 0 to 38, which is 39 entries in an array sized
   * for 40. This order must match the ids that convertBrIdToString is called with, or names will
   * be reported against the wrong numbers.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      // Key 0 holds "_all". Because the keys are dense, no id between 0 and 38 is ever unmapped.
      sKeys.put(0, "_all");
      sKeys.put(1, "date");
      sKeys.put(2, "sonOf");
      sKeys.put(3, "img");
      sKeys.put(4, "monthlyInstallment");
      sKeys.put(5, "archives");
      sKeys.put(6, "code");
      sKeys.put(7, "occupation");
      sKeys.put(8, "saleprice");
      sKeys.put(9, "phoneOffice");
      sKeys.put(10, "idCreditor");
      sKeys.put(11, "infoDesc");
      sKeys.put(12, "account_no");
      sKeys.put(13, "amountCost");
      sKeys.put(14, "total");
      sKeys.put(15, "late");
      sKeys.put(16, "resOwner");
      sKeys.put(17, "details");
      sKeys.put(18, "id");
      sKeys.put(19, "createDate");
      sKeys.put(20, "offAddress");
      sKeys.put(21, "amount");
      sKeys.put(22, "address");
      sKeys.put(23, "quantity");
      sKeys.put(24, "edit");
      sKeys.put(25, "chequeNo");
      sKeys.put(26, "pay");
      sKeys.put(27, "cnic");
      sKeys.put(28, "purchaseprice");
      sKeys.put(29, "phone");
      sKeys.put(30, "isEdit");
      sKeys.put(31, "handlers");
      sKeys.put(32, "name");
      sKeys.put(33, "job");
      sKeys.put(34, "category");
      sKeys.put(35, "user");
      sKeys.put(36, "married");
      sKeys.put(37, "age");
      sKeys.put(38, "account");
    }
  }

  /**
   * Holds the same 29 layouts as INTERNAL_LAYOUT_ID_LOOKUP, but keyed by tag string instead of
   * resource id. A layout added in one table and not in the other would be found by getDataBinder
   * and not by getLayoutId, or the other way round.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Values are written with the fully qualified R class. The keys use the same
      // "layout/<name>_0" form that getDataBinder compares against, including the "_0" suffix on
      // every entry.
      sKeys.put("layout/activity_add_cheque_0", galmevik.devtros.installmentsbookkeeper.R.layout.activity_add_cheque);
      sKeys.put("layout/activity_add_customer_0", galmevik.devtros.installmentsbookkeeper.R.layout.activity_add_customer);
      sKeys.put("layout/activity_add_firm_0", galmevik.devtros.installmentsbookkeeper.R.layout.activity_add_firm);
      sKeys.put("layout/activity_add_guarrantor_0", galmevik.devtros.installmentsbookkeeper.R.layout.activity_add_guarrantor);
      sKeys.put("layout/activity_add_product_0", galmevik.devtros.installmentsbookkeeper.R.layout.activity_add_product);
      sKeys.put("layout/activity_add_salesman_0", galmevik.devtros.installmentsbookkeeper.R.layout.activity_add_salesman);
      sKeys.put("layout/activity_expense_0", galmevik.devtros.installmentsbookkeeper.R.layout.activity_expense);
      sKeys.put("layout/activity_manage_0", galmevik.devtros.installmentsbookkeeper.R.layout.activity_manage);
      sKeys.put("layout/activity_show_cheque_0", galmevik.devtros.installmentsbookkeeper.R.layout.activity_show_cheque);
      sKeys.put("layout/activity_show_customer_0", galmevik.devtros.installmentsbookkeeper.R.layout.activity_show_customer);
      sKeys.put("layout/activity_show_firms_0", galmevik.devtros.installmentsbookkeeper.R.layout.activity_show_firms);
      sKeys.put("layout/activity_show_guarantor_0", galmevik.devtros.installmentsbookkeeper.R.layout.activity_show_guarantor);
      sKeys.put("layout/activity_show_products_0", galmevik.devtros.installmentsbookkeeper.R.layout.activity_show_products);
      sKeys.put("layout/activity_show_salesman_0", galmevik.devtros.installmentsbookkeeper.R.layout.activity_show_salesman);
      sKeys.put("layout/content_add_cheque_0", galmevik.devtros.installmentsbookkeeper.R.layout.content_add_cheque);
      sKeys.put("layout/content_add_customer_0", galmevik.devtros.installmentsbookkeeper.R.layout.content_add_customer);
      sKeys.put("layout/content_add_firm_0", galmevik.devtros.installmentsbookkeeper.R.layout.content_add_firm);
      sKeys.put("layout/content_add_guarrantor_0", galmevik.devtros.installmentsbookkeeper.R.layout.content_add_guarrantor);
      sKeys.put("layout/content_add_product_0", galmevik.devtros.installmentsbookkeeper.R.layout.content_add_product);
      sKeys.put("layout/content_add_salesman_0", galmevik.devtros.installmentsbookkeeper.R.layout.content_add_salesman);
      sKeys.put("layout/content_show_customer_0", galmevik.devtros.installmentsbookkeeper.R.layout.content_show_customer);
      sKeys.put("layout/content_show_expense_0", galmevik.devtros.installmentsbookkeeper.R.layout.content_show_expense);
      sKeys.put("layout/model_adapter_0", galmevik.devtros.installmentsbookkeeper.R.layout.model_adapter);
      sKeys.put("layout/model_cheque_0", galmevik.devtros.installmentsbookkeeper.R.layout.model_cheque);
      sKeys.put("layout/model_customer_0", galmevik.devtros.installmentsbookkeeper.R.layout.model_customer);
      sKeys.put("layout/model_expense_0", galmevik.devtros.installmentsbookkeeper.R.layout.model_expense);
      sKeys.put("layout/model_guarantor_0", galmevik.devtros.installmentsbookkeeper.R.layout.model_guarantor);
      sKeys.put("layout/model_product_0", galmevik.devtros.installmentsbookkeeper.R.layout.model_product);
      sKeys.put("layout/model_salesman_0", galmevik.devtros.installmentsbookkeeper.R.layout.model_salesman);
    }
  }
}
