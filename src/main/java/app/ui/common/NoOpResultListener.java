package app.ui.common;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Shared stateless listener whose onPurchasesUpdated() ignores both the result and the list.
 */
public final class NoOpResultListener implements PurchasesUpdatedListener {

    public static final NoOpResultListener instance = new NoOpResultListener();

    @Override
    public final void onPurchasesUpdated(BillingResult result, List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "$noName_0");
    }
}
