/*
 * Holds typed references to the transaction screen's views and inflates its layout into a concrete
 * binding. inflate passes the layout id and the default binding component to
 * ViewDataBinding.inflateInternal, which returns the concrete subclass. That subclass's
 * constructor then hands each view to the protected constructor here, in parameter order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.driver.baarnet.R;

/**
 * Binding for fragment_financial_transactions: the paged transaction list under a swipe refresh.
 */
public abstract class FragmentFinancialTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  /**
   * Despite its name, this is not the layout root. It is the view with id root_view, while the
   * SwipeRefreshLayout in swipeRefresh is the root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView transactionsList;

  /**
   * Subclasses pass the views by position, so this parameter order is the contract they must
   * follow.
   */
  protected FragmentFinancialTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, ConstraintLayout rootView, SwipeRefreshLayout swipeRefresh,
      RecyclerView transactionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.transactionsList = transactionsList;
  }

  @NonNull
  public static FragmentFinancialTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentFinancialTransactionsBinding>inflateInternal(inflater, R.layout.fragment_financial_transactions, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
