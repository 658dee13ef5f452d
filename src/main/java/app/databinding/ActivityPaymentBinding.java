/*
 * Exposes the payment screen's three text views and the bindable values its layout reads: the
 * payment activity, a Payment record and a purchase update listener. setActivity and setPayment
 * are abstract and left to a subclass, while the getters return the fields. setListener only
 * assigns its field.
 */
package app.databinding;

import com.android.billingclient.api.PurchasesUpdatedListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.selmerex.koreamapv2.renew.ui.payment.activity.PaymentActivity;
import com.selmerex.koreamapv2.renew.vo.Payment;

public abstract class ActivityPaymentBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView textFirst;
  @NonNull
  public final AppCompatTextView textSecond;
  @NonNull
  public final AppCompatTextView textThird;
  /**
   * Marked Bindable so layout expressions can read it; the field is public, so it can also be
   * written without going through its setter.
   */
  @Bindable
  public PaymentActivity mActivity;
  @Bindable
  public Payment mPayment;

  public ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar, AppCompatTextView textFirst, AppCompatTextView textSecond,
      AppCompatTextView textThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  /**
   * Abstract, so a subclass decides how a new activity reaches the views.
   */
  public abstract void setActivity(@Nullable PaymentActivity activity);

  public abstract void setPayment(@Nullable Payment payment);

  public PaymentActivity getActivity() {
    return mActivity;
  }

  public Payment getPayment() {
    return mPayment;
  }

  @Bindable
  public PurchasesUpdatedListener mListener;

  /**
   * Unlike setActivity and setPayment, this setter is concrete and only assigns the field; it
   * neither notifies observers nor requests a rebind, so a new listener shows up only at the next
   * rebind.
   */
  public void setListener(@Nullable PurchasesUpdatedListener listener) {
    mListener = listener;
  }

  public PurchasesUpdatedListener getListener() {
    return mListener;
  }

}
