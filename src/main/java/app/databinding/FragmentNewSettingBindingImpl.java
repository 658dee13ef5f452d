/*
 * Binds the settings screen to a SettingViewModel: it shows the view model's app version LiveData
 * in a text view and sends taps on seven views to matching view-model methods. Each clickable view
 * gets an ItemClickListener holding a fixed id, and onItemClick switches on that id. setViewModel,
 * onFieldChange and invalidateAll record what changed in mDirtyFlags and request a rebind.
 * executeBindings then consumes those flags to refresh the version text and, on a full
 * invalidation, attach the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.selmerex.koreamapv2.R;
import com.selmerex.koreamapv2.renew.viewmodel.setting.SettingViewModel;

import app.ui.click.ItemClickListener;

public class FragmentNewSettingBindingImpl extends FragmentNewSettingBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Gives the toolbar, profile progress bar and version label slots 9, 10 and 11, so mapBindings
     * finds them by id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 means the version LiveData changed, bit 2 means setViewModel ran, and bit 4 means a
     * full bind; the constructor's invalidateAll replaces the -1 start value with 4.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mSettingLayout;

    public final AppCompatTextView mVersionText;

    /**
     * The seven listeners wrap this binding with ids that onItemClick maps to calls: profile 1, my
     * info 2, visit history 3, send mail 4, payment 5, terms 6, review 7.
     */
    public final View.OnClickListener mReviewListener;

    public final View.OnClickListener mPaymentListener;

    public final View.OnClickListener mTermsListener;

    public final View.OnClickListener mVisitHistoryListener;

    public final View.OnClickListener mSendMailListener;

    public final View.OnClickListener mProfileListener;

    public final View.OnClickListener mMyInfoListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.pb_profile, 10);
        sViewsWithIds.put(R.id.tv_app_version, 11);
    }

    public FragmentNewSettingBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into a 12-slot array, using sViewsWithIds for slots 9 to
        // 11 and binding tags for the rest.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    private FragmentNewSettingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 1 because one observable, the version LiveData, is tracked as local
        // field 0.
        super(bindingComponent, view, 1, (AppCompatImageView) bindings[1], (ContentLoadingProgressBar) bindings[10], (MaterialToolbar) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6]);
        this.ivProfile.setTag((Object) null);
        this.mSettingLayout = (ConstraintLayout) bindings[0];
        this.mSettingLayout.setTag((Object) null);
        this.mVersionText = (AppCompatTextView) bindings[7];
        this.mVersionText.setTag((Object) null);
        this.reviewView.setTag((Object) null);
        this.sendMailView.setTag((Object) null);
        this.myInfoView.setTag((Object) null);
        this.visitHistoryView.setTag((Object) null);
        this.paymentView.setTag((Object) null);
        this.termsView.setTag((Object) null);
        // Storing the binding on the root under R.id.dataBinding lets code holding only the root
        // view fetch this instance.
        view.setTag(R.id.dataBinding, this);

        this.mReviewListener = new ItemClickListener(this, 7);
        this.mPaymentListener = new ItemClickListener(this, 5);
        this.mTermsListener = new ItemClickListener(this, 6);
        this.mVisitHistoryListener = new ItemClickListener(this, 3);
        this.mSendMailListener = new ItemClickListener(this, 4);
        this.mProfileListener = new ItemClickListener(this, 1);
        this.mMyInfoListener = new ItemClickListener(this, 2);
        this.invalidateAll();
    }

    /**
     * Reads the view model once into a local, so the null check and the call use the same
     * reference; a tap with no view model set, or an id outside 1 to 7, does nothing.
     */
    @Override
    public final void onItemClick(int i, View view) {
        SettingViewModel viewModel;
        switch(i) {
            case 1:
                viewModel = this.viewModel;
                boolean viewModelNotNull1 = viewModel != null;
                if (viewModelNotNull1) {
                    viewModel.clickProfile();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                boolean viewModelNotNull2 = viewModel != null;
                if (viewModelNotNull2) {
                    viewModel.clickMyInfo();
                }
                break;
            case 3:
                viewModel = this.viewModel;
                boolean viewModelNotNull3 = viewModel != null;
                if (viewModelNotNull3) {
                    viewModel.clickVisitHistory();
                }
                break;
            case 4:
                viewModel = this.viewModel;
                boolean viewModelNotNull4 = viewModel != null;
                if (viewModelNotNull4) {
                    viewModel.clickSendMail();
                }
                break;
            case 5:
                viewModel = this.viewModel;
                boolean viewModelNotNull5 = viewModel != null;
                if (viewModelNotNull5) {
                    viewModel.clickPayment();
                }
                break;
            case 6:
                viewModel = this.viewModel;
                boolean viewModelNotNull6 = viewModel != null;
                if (viewModelNotNull6) {
                    viewModel.clickTerms();
                }
                break;
            case 7:
                viewModel = this.viewModel;
                boolean viewModelNotNull7 = viewModel != null;
                if (viewModelNotNull7) {
                    viewModel.clickReview();
                }
        }

    }

    @Override
    public void executeBindings() {
        long flag;
        // Copies and clears the flags under the lock, so a change made during binding sets fresh
        // bits for the next pass.
        synchronized(this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String version = null;
        SettingViewModel viewModel = this.viewModel;
        // Any of the three bits re-reads the LiveData; for example, setViewModel leaves flag 2, 2
        // & 7 is 2, and the new view model's version is registered and shown.
        if ((flag & 7L) != 0L) {
            LiveData<String> liveData = viewModel != null ? viewModel.getAppVersionName() : null;
            // Observes the LiveData as local field 0 in place of any earlier registration; with a
            // null view model, null is registered, version stays null and the label is set to
            // null.
            this.updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                version = (String)liveData.getValue();
            }
        }

        // Click listeners are attached only on the initial bind
        if ((flag & 4L) != 0L) {
            this.ivProfile.setOnClickListener(this.mProfileListener);
            this.reviewView.setOnClickListener(this.mReviewListener);
            this.sendMailView.setOnClickListener(this.mSendMailListener);
            this.myInfoView.setOnClickListener(this.mMyInfoListener);
            this.visitHistoryView.setOnClickListener(this.mVisitHistoryListener);
            this.paymentView.setOnClickListener(this.mPaymentListener);
            this.termsView.setOnClickListener(this.mTermsListener);
        }

        if ((flag & 7L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mVersionText, version);
        }

    }

    /**
     * True from a setViewModel, LiveData change or invalidateAll until the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Assigns 4 over any pending bits; 4 passes both the 4 and 7 masks, so the listeners are
     * attached and the version is re-read.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * Only a change for local field 0 with fieldId 0 sets bit 1 and returns true, which makes the
     * base class request a rebind; any other combination returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model's app version name
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The new view model's LiveData is registered on the next executeBindings, through bit 2.
     */
    @Override
    public void setViewModel(SettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(5);
        this.requestRebind();
    }

    /**
     * Always false, so the view model can be set only through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
