/*
 * Gives typed access to four views of the content_show_expense layout: the message text, the
 * progress bar, the recycler list and the totalExpense text. It also provides static ways to
 * inflate that layout or wrap an already inflated view. All inflate and bind overloads pass
 * R.layout.content_show_expense to ViewDataBinding, and the overloads without a component fall
 * back to DataBindingUtil's default. The concrete subclass supplies the four final view references
 * through the protected constructor.
 */
package galmevik.devtros.installmentsbookkeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import galmevik.devtros.installmentsbookkeeper.R;

public abstract class ContentShowExpenseBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView totalExpense;

  /**
   * Receives the views already located by the subclass, and _localFieldCount sets how many
   * observed slots the base class reserves.
   */
  protected ContentShowExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, ProgressBar progressBar, RecyclerView recycler, TextView totalExpense) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.totalExpense = totalExpense;
  }

  @NonNull
  public static ContentShowExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params, so the caller must add the
    // returned root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentShowExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ContentShowExpenseBinding>inflateInternal(inflater, R.layout.content_show_expense, parent, attachToParent, component);
  }

  @NonNull
  public static ContentShowExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentShowExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attach leaves the root detached and without parent layout
    // params.
    return ViewDataBinding.<ContentShowExpenseBinding>inflateInternal(inflater, R.layout.content_show_expense, null, false, component);
  }

  public static ContentShowExpenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentShowExpenseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view is the root of content_show_expense, because that layout id
    // selects the binding class.
    return (ContentShowExpenseBinding)bind(component, view, R.layout.content_show_expense);
  }
}
