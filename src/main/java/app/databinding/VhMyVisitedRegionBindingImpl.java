/*
 * Shows a visited region as one line of text and exposes its delete button. setAccountInfo stores
 * the region and raises bit 0x1, while invalidateAll sets bit 0x2. executeBindings rebinds the
 * text when either bit is set, joining the region's sido and name with an '@'. The constructor
 * maps a three-slot array: the id map puts the delete button at slot 2, and accountText sits at
 * slot 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.selmerex.koreamapv2.R;

public class VhMyVisitedRegionBindingImpl extends VhMyVisitedRegionBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_delete, 2);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    public final androidx.appcompat.widget.AppCompatTextView accountText;

    public VhMyVisitedRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private VhMyVisitedRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.accountText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.accountText.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding, so the data binding
        // library can later find it from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, so a pending 0x1 is dropped. Bit 0x2
                // alone still passes the 0x3 mask in executeBindings and rebinds the text.
                mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAccountInfo(app.history.model.MyVisitedRegion AccountInfo) {
        this.accountInfo = AccountInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock. A setter call that lands after
            // this point sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.history.model.MyVisitedRegion accountInfo = this.accountInfo;
        java.lang.String accountInfoAccountNumber = null;
        java.lang.String androidxDatabindingViewDataBindingUmbrellaAccountInfoSidoAccountInfoName = null;
        java.lang.String accountInfoName = null;
        java.lang.String accountInfoSido = null;

        // Mask 0x3 covers either a new accountInfo or a full invalidation. Example: sido "Busan"
        // and name "Haeundae" give "Busan@Haeundae". With a null accountInfo both parts stay null,
        // and string concatenation yields "null@null".
        if ((dirtyFlags & 0x3L) != 0) {
                if (accountInfo != null) {
                    // read accountInfo.sido
                    accountInfoSido = accountInfo.getSido();
                    // read accountInfo.name
                    accountInfoName = accountInfo.getName();
                }

                // read (accountInfo.sido) + ("@")
                androidxDatabindingViewDataBindingUmbrellaAccountInfoSidoAccountInfoName = (accountInfoSido) + ("@");

                // read ((accountInfo.sido) + ("@")) + (accountInfo.name)
                accountInfoAccountNumber = (androidxDatabindingViewDataBindingUmbrellaAccountInfoSidoAccountInfoName) + (accountInfoName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, accountInfoAccountNumber);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountInfo
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
