/*
 * Reacts to a history detail loaded from the database: it sets the toolbar title, then either
 * refreshes the options menu when the signed-in user owns the record, or asks the view model to
 * check whether the record is a favorite.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.selmerex.koreamapv2.db.vo.DBHistoryDetail;
import com.selmerex.koreamapv2.ui.activity.HistoryDetailActivity;

import java.util.Objects;

import app.util.AppUtils;

/**
 * database에서 상세 히스토리의 내용을 observe
 */
public final class HistoryDetailInfoObserver implements Observer<DBHistoryDetail> {
    public final HistoryDetailActivity activity;

    public HistoryDetailInfoObserver(HistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(DBHistoryDetail detail) {
        // The title joins the region name looked up from the code, an @ sign and the stored name,
        // so name N and stored name R give "N@R".
        activity.getBinding().toolbar.setTitle(AppUtils.getRegionNameForCode(detail.getRegion_code()) + "@" + detail.getRegion_name());
        String userId = detail.getUser_id();
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user the right side is null, so this branch is taken only when the
        // record's user_id is also null.
        if (Objects.equals(userId, currentUser == null ? null : currentUser.getUid())) { // 유저 본인의 컨텐츠일 때 메뉴 갱신
            activity.invalidateOptionsMenu();
        } else { // 유저 본인의 컨텐츠가 아닐 때 '좋아요'한 컨텐츠인지 체크
            activity.getViewModel().isFavoriteContents();
        }
    }
}
