/*
 * Binds a payment screen: three text views show the Payment's SKU description, price text and
 * title, and the buy button shows a second price string and starts a purchase when tapped.
 * setActivity and setPayment store their variable, set its dirty bit (1 for the activity, 2 for
 * the payment) and request a rebind, while invalidateAll sets bit 4. executeBindings takes and
 * clears the flags under the lock and updates only what those bits select. The click path reads
 * the stored activity and payment at tap time and launches the billing flow through the activity's
 * billing client.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.ui.payment.activity.PaymentActivity;
import com.selmerex.koreamapv2.renew.vo.Payment;

import app.ui.click.ItemClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;



public class ActivityPaymentBindingImpl extends ActivityPaymentBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Maps the toolbar's id to slot 5 for mapBindings; slots 1 to 4 hold the views with binding
     * expressions and are not in this table.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.toolbar, 5);
    }

    public final ConstraintLayout rootLayout;
    public final MaterialButton buyButton;
    public final View.OnClickListener callback;
    public long mDirtyFlags = -1L;

    public ActivityPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 root, 1 to 3 the text views, 4 the buy button, 5 the toolbar. The array is
        // built here because the private constructor must pass typed views to super as its first
        // statement.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private ActivityPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialToolbar) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buyButton = (MaterialButton) bindings[4];
        this.buyButton.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Wraps this binding as the click callback with source id 1; onItemClick ignores the id.
        this.callback = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String displayItemPriceCase3 = null;
        String description;
        String title;
        String displayItemPrice;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Payment payment = this.mPayment;
        // Bit 2 (payment) or bit 4 (all) means the payment's strings must be read again; a null
        // payment or a null SKU leaves them null, which clears the texts.
        if ((dirtyFlags & 6) != 0) {
            SkuDetails item;
            if (payment != null) {
                item = payment.getItem();
                displayItemPrice = payment.displayItemPrice();
                displayItemPriceCase3 = payment.displayItemPriceCase3();
            } else {
                displayItemPriceCase3 = null;
                item = null;
                displayItemPrice = null;
            }
            if (item != null) {
                description = item.getDescription();
                title = item.getTitle();
            } else {
                title = null;
                description = null;
            }
        } else {
            description = null;
            title = null;
            displayItemPrice = null;
        }
        // Only a full invalidate sets bit 4, so the listener is attached on the first bind after
        // construction and not on each setPayment.
        if ((dirtyFlags & 4) != 0) {
            this.buyButton.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.buyButton, displayItemPriceCase3);
            TextViewBindingAdapter.setText(this.textFirst, description);
            TextViewBindingAdapter.setText(this.textSecond, displayItemPrice);
            TextViewBindingAdapter.setText(this.textThird, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(PaymentActivity payment) {
        this.mActivity = payment;
        synchronized (this) {
            // Bit 1 alone selects neither branch in executeBindings, because the activity is only
            // read when the button is tapped.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public void setPayment(Payment payment) {
        this.mPayment = payment;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    // Launches the billing flow for the bound payment item
    @Override
    public final void onItemClick(int sourceId, View view) {
        PaymentActivity activity = this.mActivity;
        Payment payment = this.mPayment;
        if (activity == null) return;
        // Throws if no payment was set, so a tap before setPayment fails instead of launching a
        // flow.
        Intrinsics.checkNotNullParameter(payment, "item");
        SkuDetails item = payment.getItem();
        // Starts the purchase of the subscription through the activity's billing client.
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(item).build();
        activity.billingClient.launchBillingFlow(activity, flowParams);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
