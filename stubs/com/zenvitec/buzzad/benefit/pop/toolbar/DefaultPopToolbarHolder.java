// Stand-in for the rewards SDK's default pop toolbar: the cash point and the potto and pedometer
// menu items (each shown only when allowed); the pedometer item opens the pedometer over the bus.
package com.zenvitec.buzzad.benefit.pop.toolbar;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.pop.R;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopNavigateToPedometer;
import com.zenvitec.lib.rxbus.RxBus;

import java.util.EnumMap;
import java.util.Map;

public class DefaultPopToolbarHolder implements PopToolbarHolder {
    public boolean shouldShowPotto;
    public boolean shouldShowPedometer;
    public PopEventTracker popEventTracker;
    public PopEventSession popEventSession;
    private LinearLayout view;
    private TextView cashPointView;
    private final Map<PopMenuItemType, PopMenuImageView> menuItems = new EnumMap<>(PopMenuItemType.class);

    public void setShouldShowPotto(boolean show) {
        shouldShowPotto = show;
    }

    public void setShouldShowPedometer(boolean show) {
        shouldShowPedometer = show;
    }

    public void setPopEventTracker(PopEventTracker tracker) {
        popEventTracker = tracker;
    }

    public void setPopEventSession(PopEventSession session) {
        popEventSession = session;
    }

    @Override
    public View getView(Activity activity, String unitId) {
        view = new LinearLayout(activity);
        cashPointView = new TextView(activity);
        view.addView(cashPointView);
        if (shouldShowPotto) addItem(activity, PopMenuItemType.Potto);
        if (shouldShowPedometer) {
            addItem(activity, PopMenuItemType.Pedometer).setOnClickListener(v -> RxBus.INSTANCE.publish(new PopNavigateToPedometer(true)));
        }
        return view;
    }

    private View addItem(Activity activity, PopMenuItemType type) {
        PopMenuImageView item = new PopMenuImageView(activity, R.drawable.bz_default_pop_icon, PopMenuImageView.RESOURCE_ID_NOT_SET);
        menuItems.put(type, item);
        view.addView(item);
        return item;
    }

    @Override
    public void setVisibility(boolean visible) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCashPoint(int point) {
        if (cashPointView != null) cashPointView.setText(String.valueOf(point));
    }

    @Override
    public void setNotificationDotVisibility(PopMenuItemType type, boolean visible) {
        PopMenuImageView item = menuItems.get(type);
        if (item == null) return;
        if (visible) item.showNotificationDot();
        else item.hideNotificationDot();
    }
}
