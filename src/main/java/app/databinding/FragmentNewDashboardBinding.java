/*
 * Base binding that keeps four dashboard card views and a frame for subclasses to reach. The views
 * arrive as constructor arguments, and the toolbar argument is accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.selmerex.koreamapv2.renew.ui.custom.DashBoardCardView;

/**
 * Abstract base for the home dashboard: four cards and a container frame.
 */
public abstract class FragmentNewDashboardBinding extends ViewDataBinding {

    public final DashBoardCardView cardFirst;
    public final DashBoardCardView cardSecond;
    public final DashBoardCardView cardThird;
    public final DashBoardCardView cardFourth;
    public final FrameLayout container;

    /**
     * The arguments are positional and all four cards share a type, so any order a subclass passes
     * still compiles. FragmentNewDashboardBindingImpl passes slots 3, 6, 5 and 2 as first to
     * fourth.
     */
    public FragmentNewDashboardBinding(Object component, View root, int n,
                                DashBoardCardView cardFirst,
                                DashBoardCardView cardSecond,
                                DashBoardCardView cardThird,
                                DashBoardCardView cardFourth,
                                FrameLayout container,
                                MaterialToolbar toolbar) {
        super(component, root, n);
        // Cards are stored in the order they are passed, first to fourth.
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.container = container;
    }
}
