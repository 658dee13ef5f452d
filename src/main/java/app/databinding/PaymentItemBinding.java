package app.databinding;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.ui.payment.activity.PaymentActivity;
import com.selmerex.koreamapv2.renew.vo.Payment;

import app.ui.click.ItemClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import f.f.a.a.f0;
import f.f.a.a.i_2;
import f.f.a.a.t;
import f.f.a.a.z;
import f.k.b.d.g.k.a;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binding for the payment item layout. It fills three texts and the buy button label from Payment,
 * and the buy button starts the billing flow in onItemClick.
 */
public class PaymentItemBinding extends ActivityPaymentBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Only the toolbar is found by id. It has no bound expression and lands in slot 5 of the
     * bindings array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.toolbar, 5);
    }

    public final ConstraintLayout rootLayout;
    public final MaterialButton buyButton;
    public final View.OnClickListener callback;
    /**
     * Dirty bits: 1 = activity, 2 = payment, 4 = full rebind. The constructor replaces this -1
     * with 4 through invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public PaymentItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the number of view slots, indices 0 to 5, that the constructor reads below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, VIEWS_WITH_IDS));
    }

    private PaymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view gets which text: textFirst is slot 2, textSecond slot 3
        // and textThird slot 1.
        super(bindingComponent, root, 0, (MaterialToolbar) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buyButton = (MaterialButton) bindings[4];
        this.buyButton.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        // Tags the root so this binding can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is what onItemClick receives for the buy button.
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
        // Flags are read and cleared under the lock, so a setter running during a bind leaves its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Payment payment = this.payment;
        // Mask 6 is payment or full rebind. Bit 1 (activity) alone never rewrites text, because
        // activity is only read on click.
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
                // optString returns "" for a missing key, so a present item never yields null
                // here.
                description = item.b.optString("description");
                title = item.b.optString("title");
            } else {
                title = null;
                description = null;
            }
        } else {
            description = null;
            title = null;
            displayItemPrice = null;
        }
        // The listener is attached only on a full rebind. The callback reads activity and payment
        // at click time, so later changes to them need no rebinding.
        if ((dirtyFlags & 4) != 0) {
            this.buyButton.setOnClickListener(this.callback);
        }
        // A null payment sends null to all four views.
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
            // This replaces any pending bits with 4, which satisfies both masks in
            // executeBindings, so everything is rebound.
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
        this.activity = payment;
        synchronized (this) {
            // No bound expression depends on activity, so a bind triggered only by this bit writes
            // nothing.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public void setPayment(Payment payment) {
        this.payment = payment;
        synchronized (this) {
            // Bit 2 makes the next bind rewrite the button label and the three texts.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    // Launches the billing flow for the bound payment item
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both fields are read at click time. Without an activity the click does nothing.
        PaymentActivity activity = this.activity;
        Payment payment = this.payment;
        if (activity == null) return;
        // Throws when no payment is set, before any billing work.
        Intrinsics.checkNotNullParameter(payment, "item");
        SkuDetails item = payment.getItem();
        ArrayList<SkuDetails> updateSkuDetailsList = new ArrayList<>();
        updateSkuDetailsList.add(item);
        if (updateSkuDetailsList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        } else {
            for (SkuDetails d : updateSkuDetailsList) {
                // A null item from payment.getItem() ends here with IllegalArgumentException.
                if (d == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            if (updateSkuDetailsList.size() > 1) {
                String skuType = updateSkuDetailsList.get(0).c();
                String packageName = updateSkuDetailsList.get(0).d();
                for (SkuDetails skuDetails2 : updateSkuDetailsList) {
                    if (!skuType.equals("play_pass_subs") && !skuDetails2.c().equals("play_pass_subs") && !skuType.equals(skuDetails2.c())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                for (SkuDetails skuDetails2 : updateSkuDetailsList) {
                    if (!skuType.equals("play_pass_subs") && !skuDetails2.c().equals("play_pass_subs") && !packageName.equals(skuDetails2.d())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            f.f.a.a.h_2 flowParams = new f.f.a.a.h_2();
            // a depends only on whether the first SKU's d() is non-empty. It feeds the
            // extra-params check below.
            flowParams.a = !updateSkuDetailsList.get(0).d().isEmpty();
            flowParams.b = null;
            flowParams.d = null;
            flowParams.c = null;
            flowParams.e = 0;
            flowParams.f = updateSkuDetailsList;
            flowParams.g = false;
            Intrinsics.checkNotNullExpressionValue(flowParams, "newBuilder()\n                .setSkuDetails(item.item)\n                .build()");
            f.f.a.a.c client = activity.billingClient;
            if (client != null) {
                f.f.a.a.DataBindingComponent clientImpl = (f.f.a.a.DataBindingComponent) client;

                // Every early exit below reports its result through clientImpl.d(...) and returns
                // without starting any activity.
                if (!clientImpl.b()) {
                    clientImpl.d(t.l);
                    return;
                }

                final ArrayList skuDetailsList = new ArrayList();
                skuDetailsList.addAll(flowParams.f);
                SkuDetails skuDetails = (SkuDetails)skuDetailsList.get(0);
                final String skuType = skuDetails.c();
                if (skuType.equals("subs") && !clientImpl.h) {
                    a.f("BillingClient", "Current client doesn't support subscriptions.");
                    clientImpl.d(t.n);
                    return;
                }

                // b, c and d are null, e is 0 and g is false here, so this reduces to
                // flowParams.a. A SKU with non-empty d() therefore needs j.
                boolean extraParamsPresent = !flowParams.g && flowParams.b == null && flowParams.d == null && flowParams.e == 0 &&
                        !flowParams.a ? false : true;
                if (extraParamsPresent && !clientImpl.j) {
                    a.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                    clientImpl.d(t.g);
                    return;
                }
                if (skuDetailsList.size() > 1 && !clientImpl.o) {
                    a.f("BillingClient", "Current client doesn't support multi-item purchases.");
                    clientImpl.d(t.o);
                    return;
                }
                String sku;
                sku = "";
                // Joins each SKU's string form with ", ". One SKU gives just its own string. The
                // result is used only in log messages.
                for (int i = 0; i < skuDetailsList.size(); i++) {
                    sku = String.valueOf(sku);
                    String skuIterator = String.valueOf(skuDetailsList.get(i));
                    sku = f.f.b.a.a.R(new StringBuilder(sku.length() + skuIterator.length()), sku, skuIterator);
                    if (i < skuDetailsList.size() - 1) {
                        sku = String.valueOf(sku).concat(", ");
                    }
                }
                // 41 is the length of the fixed text: "Constructing buy intent for " (28) plus ",
                // item type: " (13).
                a.e("BillingClient", f.f.b.a.a.U(new StringBuilder(sku.length() + 41 + skuType.length()),
                        "Constructing buy intent for ",
                        sku, ", item type: ", skuType));
                Future exceptionRunnable;
                // Without j the request goes through z with no extras bundle. Otherwise it goes
                // through f0 with the bundle built below. Both calls use a 5000 ms limit.
                if (!clientImpl.j) {
                    exceptionRunnable = clientImpl.f(new z(clientImpl, skuDetails, skuType),5000L,null, clientImpl.c);
                } else {
                    boolean enablePendingPurchases = clientImpl.k;
                    boolean enableAutonomousAccountHolding = clientImpl.p;
                    Bundle bundle = f.f.b.a.a.A0("playBillingLibraryVersion", clientImpl.b);
                    int prorationMode = flowParams.e;
                    // Optional keys are added only when set, so an unset value leaves no key in
                    // the bundle.
                    if (prorationMode != 0) {
                        bundle.putInt("prorationMode", prorationMode);
                    }
                    if (!TextUtils.isEmpty(flowParams.b)) {
                        bundle.putString("accountId", flowParams.b);
                    }
                    if (!TextUtils.isEmpty(flowParams.d)) {
                        bundle.putString("obfuscatedProfileId", flowParams.d);
                    }
                    if (flowParams.g) {
                        bundle.putBoolean("vr", true);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList(new String[]{null})));
                    }
                    if (!TextUtils.isEmpty(flowParams.c)) {
                        bundle.putString("oldSkuPurchaseToken", flowParams.c);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("oldSkuPurchaseId", null);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("paymentsPurchaseParams", null);
                    }
                    // Sent only when both k and p are true.
                    if (enablePendingPurchases && enableAutonomousAccountHolding) {
                        bundle.putBoolean("enablePendingPurchases", true);
                    }
                    ArrayList skuSerializedDocidList = new ArrayList();
                    ArrayList skuDetailsTokens = new ArrayList();
                    ArrayList offerTokenIds = new ArrayList();
                    ArrayList offerIds = new ArrayList();
                    ArrayList offerTypeIds = new ArrayList();
                    boolean hasOfferTokenId = false;
                    boolean hasOfferIds = false;
                    boolean hasOfferTypeIds = false;
                    boolean hasSkuSerializedDocids = false;

                    // Every SKU adds one entry to each offer list and the docid list, "" or 0 when
                    // missing, so index i matches SKU i. skuDetailsTokens skips empty tokens and
                    // is not aligned this way.
                    for (int index = 0; index < skuDetailsList.size(); ++index) {
                        SkuDetails skuDetail = (SkuDetails) skuDetailsList.get(index);
                        String offerId;
                        String offerToken;
                        if (!skuDetail.b.optString("skuDetailsToken").isEmpty()) {
                            skuDetailsTokens.add(skuDetail.b.optString("skuDetailsToken"));
                        }
                        String offerTokenId = skuDetail.a;
                        offerToken = "";
                        // If a is not valid JSON, the offer token stays "".
                        try {
                            offerToken = new JSONObject(offerTokenId).optString("offer_id_token");
                        } catch (JSONException e) { }
                        offerId = skuDetail.b.optString("offer_id");
                        // optInt gives 0 for a missing key, and 0 counts as no offer type.
                        int typeId = skuDetail.b.optInt("offer_type");
                        String skuserialized = skuDetail.b.optString("serializedDocid");
                        offerTokenIds.add(offerToken);
                        hasOfferTokenId |= !TextUtils.isEmpty(offerToken);
                        offerIds.add(offerId);
                        hasOfferIds |= !TextUtils.isEmpty(offerId);
                        offerTypeIds.add(typeId);
                        hasOfferTypeIds |= typeId != 0;
                        hasSkuSerializedDocids |= !TextUtils.isEmpty(skuserialized);
                        skuSerializedDocidList.add(skuserialized);
                    }
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                    }
                    // An offer token when m is false aborts the flow with t.h.
                    if(hasOfferTokenId){
                        if (!clientImpl.m) {
                            clientImpl.d(t.h);
                            return;
                        }
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokenIds);
                    }
                    if (hasOfferIds) {
                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                    }

                    if (hasOfferTypeIds) {
                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypeIds);
                    }

                    if (hasSkuSerializedDocids) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", skuSerializedDocidList);
                    }

                    // supportsPackageName is true only when d() is non-empty. It is needed for
                    // apiVersion 15 below.
                    boolean supportsPackageName = false;
                    if (!TextUtils.isEmpty(skuDetails.d())) {
                        bundle.putString("skuPackageName", skuDetails.d());
                        supportsPackageName = true;
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("accountName", null);
                    }

                    if (skuDetailsList.size() > 1) {
                        ArrayList additionalSkuList = new ArrayList(skuDetailsList.size() - 1);
                        ArrayList additionalSkuTypeList = new ArrayList(skuDetailsList.size() - 1);

                        for (int j = 1; j < skuDetailsList.size(); ++j) {
                            additionalSkuList.add(((SkuDetails) skuDetailsList.get(j)).b());
                            additionalSkuTypeList.add(((SkuDetails) skuDetailsList.get(j)).c());
                        }
                        bundle.putStringArrayList("additionalSkus", additionalSkuList);
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypeList);
                    }
                    // PROXY_PACKAGE comes from the launching activity's intent. If the version
                    // lookup fails, "package not found" is recorded instead of aborting.
                    if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                        String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                        bundle.putString("proxyPackage", proxyPackage);

                        try {
                            String proxyPackageVersionName = clientImpl.e.getPackageManager().getPackageInfo(proxyPackage,0).versionName;
                            bundle.putString("proxyPackageVersion", proxyPackageVersionName);
                        } catch (PackageManager.NameNotFoundException e) {
                            bundle.putString("proxyPackageVersion", "package not found");
                        }
                    }

                    int apiVersion;
                    // Precedence: 15 needs n and a package name, then 9 when k is set, else 7 or 6
                    // by g. Example: n true, empty d() and k true gives 9.
                    if (clientImpl.n && supportsPackageName) {
                        apiVersion = 15;
                    } else if (clientImpl.k) {
                        apiVersion = 9;
                    } else {
                        apiVersion = flowParams.g ? 7 : 6;
                    }
                    exceptionRunnable = clientImpl.f(new f0(clientImpl, apiVersion, skuDetails, skuType, flowParams, bundle),5000L,
                            null,clientImpl.c);
                }
                try {
                    // Waits up to 5000 ms for the result bundle. Cancellation or timeout reports
                    // t.m; any other exception reports t.l.
                    Bundle result = (Bundle) exceptionRunnable.get(5000L, TimeUnit.MILLISECONDS);
                    int responseCode = a.a(result, "BillingClient");
                    a.d(result, "BillingClient");
                    // A non-zero code is passed on as a new i_2 carrying only that code.
                    if (responseCode != 0) {
                        a.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                        i_2 billingResult = new i_2();
                        billingResult.a = responseCode;
                        clientImpl.d(billingResult);
                        return;
                    } else {
                        // On success the PendingIntent is handed to ProxyBillingActivity to
                        // launch.
                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                        intent.putExtra("BUY_INTENT", (PendingIntent) result.getParcelable("BUY_INTENT"));
                        activity.startActivity(intent);
                    }
                } catch (CancellationException | TimeoutException e) {
                    a.f("BillingClient", "Time out while launching billing flow: ; for sku: " + sku + "; try to reconnect");
                    clientImpl.d(t.m);
                    return;
                } catch (Exception e) {
                    a.f("BillingClient", "Exception while launching billing flow: ; for sku: " + sku + "; try to reconnect");
                    clientImpl.d(t.l);
                    return;
                }
                // billing result of a successful launch, not used
                i_2 launchResult = t.k;

            } else {
                // A null billingClient throws here, so the return after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                return;
            }

        }
    }
}
