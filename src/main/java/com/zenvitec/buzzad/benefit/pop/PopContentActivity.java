/*
 * Hosts the pop feed screen, which can show over the lock screen. onCreate injects dependencies,
 * reads the unit id from the extras or from a deep-link query, and builds the feed and toolbar
 * from PopConfig. It also wires event-bus subscriptions, a screen-off receiver and tracking.
 * rotateLayout counter-rotates the root layout so its content stays portrait-shaped; the top inset
 * comes from the status bar or, on API 28+, from display-cutout insets that InsetsHandler
 * collects. handleCloseRequest either finishes or starts an exit interstitial, whose RESULT_OK
 * under request code 32400 finishes the activity. onStart publishes the HIDE pop icon state and
 * onStop publishes COLLAPSE; onDestroy releases the subscriptions and the receiver.
 */
package com.zenvitec.buzzad.benefit.pop;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher;
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore;
import com.zenvitec.buzzad.benefit.pop.application.BuzzAdPopInternal;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventSession;
import com.zenvitec.buzzad.benefit.pop.bi.PopEventTracker;
import com.zenvitec.buzzad.benefit.pop.di.PopUnitId;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopContentActivityCloseButton;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopContentActivityFinish;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopControlServicePopIconState;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopIconState;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopNavigateToPedometer;
import com.zenvitec.buzzad.benefit.pop.eventbus.PopNavigateToPedometerHistory;
import com.zenvitec.buzzad.benefit.pop.feedutility.DefaultPopUtilityLayoutHandler;
import com.zenvitec.buzzad.benefit.pop.feedutility.PopUtilityLayoutHandler;
import com.zenvitec.buzzad.benefit.pop.feedutility.PopUtilityLayoutHandlerFactory;
import com.zenvitec.buzzad.benefit.pop.navigation.PopNavigator;
import com.zenvitec.buzzad.benefit.pop.pedometer.BuzzAdPopPedometer;
import com.zenvitec.buzzad.benefit.pop.pedometer.PedometerStateUseCase;
import com.zenvitec.buzzad.benefit.pop.permission.OverlayPermissionUseCase;
import com.zenvitec.buzzad.benefit.pop.potto.PottoStateUseCase;
import com.zenvitec.buzzad.benefit.pop.toolbar.DefaultPopToolbarHolder;
import com.zenvitec.buzzad.benefit.pop.toolbar.PopMenuItemType;
import com.zenvitec.buzzad.benefit.pop.toolbar.PopToolbarHolder;
import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.bi.FeedActivityEventTracker;
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker;
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor;
import com.zenvitec.buzzad.benefit.presentation.feed.CardViewLandingFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory;
import com.zenvitec.buzzad.benefit.presentation.feed.interstitial.FeedInterstitialAdExhibitor;
import com.zenvitec.buzzad.benefit.presentation.feed.interstitial.FeedInterstitialDialog;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.FeedToolbarHolder;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel;
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint;
import com.zenvitec.lib.BuzzLog;
import com.zenvitec.lib.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

/**
 * Besides its own lifecycle, this activity is the FeedFragment event listener (profile banner
 * tracking) and the interstitial exhibitor used by handleCloseRequest.
 */
public class PopContentActivity extends AppCompatActivity
        implements FeedFragment.FeedEventListener, FeedInterstitialAdExhibitor {

    public static final String EXTRA_UNIT_ID =
            "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_UNIT_ID";
    /**
     * Key of a nested Bundle in the launch intent; onCreate reads the event session and the entry
     * point from this bundle, not from the top-level extras.
     */
    public static final String EXTRA_BUNDLE = "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_BUNDLE";
    public static final String EXTRA_POP_EVENT_SESSION =
            "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_POP_EVENT_SESSION";
    public static final String EXTRA_POP_ENTRY_POINT =
            "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_POP_ENTRY_POINT";
    /**
     * Drawable resource id for the close button; when the key is absent, bz_default_pop_icon is
     * used.
     */
    public static final String EXTRA_CLOSE_BUTTON_RESOURCE_ID =
            "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_CLOSE_BUTTON_RESOURCE_ID";
    /**
     * Value must be a Class serialized into the extras; anything else falls back to
     * DefaultPopUtilityLayoutHandler.
     */
    public static final String EXTRA_UTILITY_HANDLER_CLASS =
            "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_UTILITY_HANDLER_CLASS";
    /**
     * Boolean extra that onResume consumes once to open a landing page for the unit's stored
     * article.
     */
    public static final String EXTRA_SHOW_LANDING =
            "com.zenvitec.buzzad.benefit.pop.PopContentActivity.EXTRA_SHOW_LANDING";
    /**
     * Passed to the overlay permission request in onResume and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_OVERLAY_PERMISSION = 201;

    /**
     * The activity parameter is not read; the method only cancels an animator that is non-null and
     * currently running, so it can be called with null or idle animators.
     */
    public static void cancelAnimator(PopContentActivity popContentActivity, ValueAnimator animator) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @PopUnitId
    public String unitId;
    public int systemWindowInsetTop = 0;
    public boolean isFirstLayout = true;
    /**
     * Stays null below API 28, where no cutout insets listener is installed.
     */
    public InsetsHandler insetsHandler = null;
    /**
     * Every event-bus subscription made in onCreate is collected here so onDestroy can dispose
     * them together.
     */
    public ArrayList<Disposable> disposables = new ArrayList<>();

    public PopConfig popConfig;
    public PopEventTracker popEventTracker;
    public FeedViewModelFactory viewModelFactory;
    public PottoStateUseCase pottoStateUseCase;
    public PedometerStateUseCase pedometerStateUseCase;
    public OverlayPermissionUseCase overlayPermissionUseCase;

    public ViewGroup toolbarContainer;
    public ImageView closeButton;
    public BroadcastReceiver screenOffReceiver;

    public PopEventSession popEventSession;
    public FeedEventTracker feedEventTracker;

    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;

    public FeedFragment feedFragment;
    public FeedToolbarHolder toolbarHolder;

    /**
     * Extras win over the URI: a unit id passed as EXTRA_UNIT_ID is used even if the intent data
     * also carries a unit_id query parameter. Returns null when neither source has one, which
     * makes onCreate finish early.
     */
    public final String getUnitId() {
        Bundle extras = getIntent().getExtras();

        if (extras != null && extras.getString(EXTRA_UNIT_ID) != null) {
            return extras.getString(EXTRA_UNIT_ID);
        } else {
            Uri uri = getIntent().getData();
            if (uri != null && uri.getQueryParameter("unit_id") != null) {
                return uri.getQueryParameter("unit_id");
            }
        }
        return null;
    }

    /**
     * super.finish runs first, then closeInterstitialAd, which ends any exit interstitial started
     * under request code 32400 so it does not outlive this screen.
     */
    @Override
    public void finish() {
        super.finish();
        closeInterstitialAd();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-runs the rotation math because the display rotation and size change with the
        // configuration.
        super.onConfigurationChanged(newConfig);
        rotateLayout(getStatusBarHeight());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The show-when-locked and dismiss-keyguard window settings are applied before
        // super.onCreate, so they are already in place when the window is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        super.onCreate(savedInstanceState);

        // If injection fails, the injected fields (popConfig, trackers, use cases) would be null,
        // so the activity finishes instead of continuing.
        try {
            BuzzAdPopInternal.getComponent().inject(this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            finish();
            return;
        }

        @PopUnitId
        String unitId = getUnitId();
        // A missing or empty unit id ends the activity before any layout or subscriptions are
        // created; onDestroy's null checks cover this early exit.
        if (TextUtils.isEmpty(unitId)) {
            finish();
            return;
        }

        setContentView(R.layout.bz_activity_pop_feed);
        // First layout pass uses the status bar height as the inset; on API 28+ the cutout
        // listener below may later call rotateLayout again with cutout-derived values.
        rotateLayout(getStatusBarHeight());

        if (Build.VERSION.SDK_INT >= 28) {
            // The callback runs only after applyInsets sees both hasInsets and insetTop set.
            // Landscape uses the top inset directly. Portrait with insets stores the inset in
            // preferences and lays out with 0. Portrait without insets lays out with insetTop,
            // which is 0 in that case.
            insetsHandler = new InsetsHandler(new InsetsCallback() {
                @Override
                public void onInsetsReady() {
                    if (insetsHandler == null) {
                        return;
                    }

                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        rotateLayout(insetsHandler.insetTop);
                    } else if (insetsHandler.hasInsets) {
                        int inset = insetsHandler.insetTop;
                        BuzzLog.d("PopContentActivity", "setSystemWindowInsetTop insetTop = " + inset);
                        // insetTop 값을 변경하고 아래와 같이 0을 넣어준다.
                        new PreferenceStore(BuzzAdBenefitBase.getInstance().getCore().getApplicationContext(), BuzzAdBenefitBase.getInstance().getCore().getAppId()).set("buzzad-pop-system-window-inset-top", inset);
                        rotateLayout(0);
                    } else {
                        rotateLayout(insetsHandler.insetTop);
                    }
                }
            });

            // When the root layout leaves the window, the show and hide animators are cancelled.
            findViewById(R.id.popActivityLayout).addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) { }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    PopContentActivity.cancelAnimator(PopContentActivity.this, PopContentActivity.this.showAnimator);
                    PopContentActivity.cancelAnimator(PopContentActivity.this, PopContentActivity.this.hideAnimator);
                }
            });

            // Installed on the decor's root view; cutout handling only happens when the insets
            // report a DisplayCutout.
            getWindow().getDecorView().getRootView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @TargetApi(28)
                @Override
                public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();

                    if (displayCutout != null) {
                        // The view receives system window insets rebuilt from the cutout's safe
                        // left, top and right plus the original bottom. The insets returned to the
                        // caller are the unmodified originals.
                        view.onApplyWindowInsets(windowInsets.replaceSystemWindowInsets(
                                displayCutout.getSafeInsetLeft(), displayCutout.getSafeInsetTop(),
                                displayCutout.getSafeInsetRight(), windowInsets.getSystemWindowInsetBottom()));

                        if (windowInsets.hasSystemWindowInsets()) {
                            insetsHandler.hasInsets = true;
                            // insetTop is read from the original insets, not the cutout-adjusted
                            // copy passed to the view.
                            insetsHandler.insetTop = windowInsets.getSystemWindowInsetTop();
                        } else {
                            insetsHandler.hasInsets = false;
                            insetsHandler.insetTop = 0;
                        }
                        insetsHandler.applyInsets();
                    }

                    return windowInsets;
                }
            });
        }

        toolbarContainer = findViewById(R.id.toolbarLayout);
        feedEventTracker = new FeedEventTracker(unitId);
        // The class loader is set so getParcelable can rebuild PopEventSession. The instanceof
        // check then falls back to a fresh session when the key is missing or holds another type.
        Bundle extraBundle = getIntent().getBundleExtra(EXTRA_BUNDLE);
        if (extraBundle != null) {
            extraBundle.setClassLoader(PopEventSession.class.getClassLoader());
        }
        PopEventSession popEventSession;
        if (extraBundle == null ||
                !extraBundle.containsKey(EXTRA_POP_EVENT_SESSION) ||
                !(extraBundle.getParcelable(EXTRA_POP_EVENT_SESSION) instanceof PopEventSession)) {
            popEventSession = new PopEventSession();
        } else {
            popEventSession = extraBundle.getParcelable(EXTRA_POP_EVENT_SESSION);
        }
        this.popEventSession = popEventSession;

        // Built once here and shared by the toolbar holder, the tutorial overlay rect and the feed
        // fragment; onResume builds a separate FeedConfig when it needs a launcher.
        FeedConfig feedConfig = popConfig.buildFeedConfig(this);

        // ONLY WORK IN POP
        disposables.add(com.zenvitec.buzzad.benefit.pop.eventbus.RxBus.INSTANCE.listen(PopContentActivityFinish.class)
                .subscribe(
                        event -> finish(),
                        error -> { }
                ));
        disposables.add(com.zenvitec.buzzad.benefit.pop.eventbus.RxBus.INSTANCE.listen(PopContentActivityCloseButton.class)
                .subscribe(
                        event -> handleCloseRequest(),
                        error -> { }
                ));

        // The lambda reads toolbarHolder when an event arrives, so it uses the holder assigned
        // further down, not a value captured now.
        disposables.add(com.zenvitec.buzzad.benefit.pop.eventbus.RxBus.INSTANCE.listen(PopNavigateToPedometer.class)
                .subscribe(
                        popNavigateToPedometer -> {
                            if (popNavigateToPedometer.getFromBar()) {
                                popEventTracker.trackEvent(PopEventTracker.EventType.FEED_HEADER, PopEventTracker.EventName.PEDOMETER_BUTTON, popEventTracker.buildSessionAttributeMap(this.popEventSession));
                            }
                            // replace is committed without addToBackStack. The back-stack listener
                            // therefore does not fire, and the toolbar is hidden explicitly on the
                            // next line.
                            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new BuzAdPedometerFragment()).commit();
                            toolbarHolder.setVisibility(false);
                        },
                        error -> { }
                ));

        disposables.add(com.zenvitec.buzzad.benefit.pop.eventbus.RxBus.INSTANCE.listen(PopNavigateToPedometerHistory.class)
                .subscribe(
                        popNavigateToPedometerHistory -> {
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.fragmentContainer, new BuzAdPedometerHistoryFragment())
                                    .commit();
                            toolbarHolder.setVisibility(false);
                        },
                        error -> { }
                ));

        // Potto is shown only with a potto config and the remote flag. Pedometer is shown only
        // when this is not a pedometer-mode pop, the pedometer is initialized and the remote flag
        // allows it.
        toolbarHolder = feedConfig.buildFeedToolbarHolder();
        if (toolbarHolder instanceof DefaultPopToolbarHolder) {
            ((DefaultPopToolbarHolder) toolbarHolder).setShouldShowPotto(
                    popConfig.getPottoConfig() != null && PopRemoteConfig.getInstance().getPottoAvailable());
            ((DefaultPopToolbarHolder) toolbarHolder).setShouldShowPedometer(
                    popConfig.getPopMode() != PopConfig.PopMode.PEDOMETER_POP && BuzzAdPopPedometer.isPedometerInitialized() && PopRemoteConfig.getInstance().getPedometerAvailable());

            ((DefaultPopToolbarHolder) toolbarHolder).setPopEventTracker(popEventTracker);
            ((DefaultPopToolbarHolder) toolbarHolder).setPopEventSession(popEventSession);
        }
        // A null holder leaves the toolbar container with its layout-defined visibility and adds
        // no view.
        if (toolbarHolder != null) {
            ViewGroup toolbarLayout = findViewById(R.id.toolbarLayout);
            toolbarLayout.setVisibility(View.VISIBLE);
            toolbarLayout.addView(toolbarHolder.getView(this, getUnitId()));
        }

        // Measures the toolbar container's on-screen rectangle once; the listener unregisters
        // itself on API 16+ after the first global layout.
        toolbarContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int[] location = new int[2];
                toolbarContainer.getLocationOnScreen(location);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    toolbarContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                // For example, a container at screen position (0, 120) of size 1080x168 yields
                // Rect(0, 120, 1080, 288), which is handed to the feed as the tutorial overlay
                // area.
                feedConfig.setTutorialOverlayRect(
                        Collections.singletonList(new Rect(
                                location[0],
                                location[1],
                                location[0] + toolbarContainer.getWidth(),
                                location[1] + toolbarContainer.getHeight()))
                );
            }
        });

        // The view model is scoped to this activity through the injected factory; its total reward
        // LiveData feeds the toolbar's cash point only while the activity is at least started.
        FeedViewModel feedViewModel = new ViewModelProvider(this, viewModelFactory).get(FeedViewModel.class);

        // ONLY WORK IN POP
        if (toolbarHolder != null) {
            feedViewModel.getTotalReward().observe(this, integer -> ((PopToolbarHolder) toolbarHolder).setCashPoint(integer));
        }

        // The feed fragment is declared in the layout and found by id; if it is absent, no entry
        // point is resolved and init is skipped.
        feedFragment = (FeedFragment) getSupportFragmentManager().findFragmentById(R.id.feedFragment);
        if (feedFragment != null) {
            Bundle bundle = getIntent().getBundleExtra(EXTRA_BUNDLE);
            if (bundle != null) {
                bundle.setClassLoader(EntryPoint.class.getClassLoader());
            }
            EntryPoint entryPoint;
            // As with the event session, a missing or wrongly typed entry point falls back to a
            // new POP entry point with no extra data.
            if (bundle != null && bundle.containsKey(EXTRA_POP_ENTRY_POINT) && (bundle.getParcelable(EXTRA_POP_ENTRY_POINT) instanceof EntryPoint)) {
                entryPoint = bundle.getParcelable(EXTRA_POP_ENTRY_POINT);
            } else {
                entryPoint = new EntryPoint(EntryPoint.Type.POP, null);
            }

            feedFragment.init(feedConfig, this, entryPoint);
        }

        closeButton = findViewById(R.id.popCloseButton);
        closeButton.setOnClickListener(view -> handleCloseRequest());

        Bundle bundle = getIntent().getExtras();
        closeButton.setImageResource(bundle != null ? bundle.getInt(EXTRA_CLOSE_BUTTON_RESOURCE_ID, R.drawable.bz_default_pop_icon) : R.drawable.bz_default_pop_icon);
        closeButton.setSelected(true);

        // Feed Utility for Custom Implementation
        FrameLayout utilityLayout = findViewById(R.id.utilityLayout);
        Bundle extras = getIntent().getExtras();
        // The handler class is instantiated through PopUtilityLayoutHandlerFactory, and its
        // onLayoutCreated receives the empty utilityLayout frame to fill.
        Class<? extends PopUtilityLayoutHandler> handlerClass = DefaultPopUtilityLayoutHandler.class;
        if (extras != null) {
            Serializable serializable = extras.getSerializable(EXTRA_UTILITY_HANDLER_CLASS);
            if (serializable instanceof Class<?>) {
                //noinspection unchecked
                handlerClass = (Class<? extends PopUtilityLayoutHandler>) serializable;
            }
        }
        PopUtilityLayoutHandlerFactory handlerFactory = new PopUtilityLayoutHandlerFactory(this);
        handlerFactory.create(handlerClass).onLayoutCreated(utilityLayout);

        // Any back-stack entry hides both the close button and the toolbar; popping back to zero
        // entries shows them again.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();

            if (backStackEntryCount != 0) {
                closeButton.setVisibility(View.GONE);
            } else {
                closeButton.setVisibility(View.VISIBLE);
            }

            if (toolbarContainer != null) {
                toolbarContainer.setVisibility(backStackEntryCount == 0 ? View.VISIBLE : View.GONE);
            }
        });

        // The lifecycle tracker gets the unit id plus the session attributes. The SHOW event below
        // uses only the session attributes.
        HashMap<String, Object> attributeMap = new HashMap<>();
        attributeMap.put(FeedEventTracker.EventAttributeKey.UNIT_ID.toString(), unitId);
        attributeMap.putAll(popEventTracker.buildSessionAttributeMap(popEventSession));
        getLifecycle().addObserver(new FeedActivityEventTracker(feedEventTracker, attributeMap));
        popEventTracker.trackEvent(PopEventTracker.EventType.SHOW, PopEventTracker.EventName.POP_FEED,  popEventTracker.buildSessionAttributeMap(popEventSession));

        // The current week of the year is passed in, so the use case can reset its stored open
        // information when the week changes.
        pottoStateUseCase.resetPottoOpenInformationIfNeeded(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR));
        updateNotificationDots(toolbarHolder, pottoStateUseCase, pedometerStateUseCase);

        Uri uri = getIntent().getData();
        PopNavigator navigator = new PopNavigator();

        // Deep-link URIs are handled both at creation and in onNewIntent, with the same unit id
        // field and event session.
        if (uri != null && navigator.isDeepLink(uri)) {
            navigator.launchUri(this, uri, this.unitId, popEventSession);
        }

        // On ACTION_SCREEN_OFF, the activity finishes only if the PowerManager reports the device
        // as non-interactive; isScreenOn is the pre-KitKat-watch equivalent.
        screenOffReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                boolean interactive;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    interactive = powerManager.isInteractive();
                } else {
                    //noinspection deprecation
                    interactive = powerManager.isScreenOn();
                }
                if (!interactive) {
                    finish();
                }
            }
        };

        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null or already disposed entries are skipped; disposables stays non-null because it is
        // initialised at declaration.
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        // Null when onCreate returned early; the field is cleared after unregistering so a second
        // call is a no-op.
        if (screenOffReceiver != null) {
            unregisterReceiver(screenOffReceiver);
            screenOffReceiver = null;
        }
    }

    @Override
    public void onFeedInit(boolean profileBannerVisibility) {
        // Called by the feed fragment; reports the profile banner visibility together with the
        // session attributes as a FEED event.
        HashMap<String, Object> attributeMap = new HashMap<>();
        attributeMap.put(FeedEventTracker.EventAttributeKey.VISIBILITY.toString(), profileBannerVisibility);
        attributeMap.putAll(popEventTracker.buildSessionAttributeMap(popEventSession));
        feedEventTracker.trackEvent(FeedEventTracker.EventType.FEED, FeedEventTracker.EventName.PROFILE_BANNER, attributeMap);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        PopNavigator navigator = new PopNavigator();

        if (uri != null && navigator.isDeepLink(uri)) {
            navigator.launchUri(this, uri, unitId, popEventSession);
        }
    }

    /**
     * With an exit ad unit configured, the close shows an interstitial instead of finishing; the
     * activity then finishes from onActivityResult. Requests within 1000 ms of the last shown ad
     * are dropped. Example: an ad at t=5000 blocks a request at t=5800 (diff 800), but one at
     * t=6001 (diff 1001) shows another.
     */
    public final void handleCloseRequest() {
        String popExitUnitId = popConfig.getPopExitUnitId();
        if (popExitUnitId != null && !popExitUnitId.isEmpty()) {
            // ignore repeated requests within a second
            if (System.currentTimeMillis() - lastInterstitialTime <= 1000L) {
                return;
            }
            String popExitAdUnitId = popConfig.getPopExitUnitId();
            lastInterstitialTime = System.currentTimeMillis();
            showInterstitialAd(popExitAdUnitId);
        } else {
            // finish runs before the CLOSE_BUTTON event is tracked; without an exit ad unit, every
            // close request both finishes and tracks.
            finish();
            popEventTracker.trackEvent(PopEventTracker.EventType.FEED_CLICK, PopEventTracker.EventName.CLOSE_BUTTON, popEventTracker.buildSessionAttributeMap(popEventSession));
        }
    }

    @Override
    public void onBackPressed() {
        // A card-view landing fragment gets the back press first. Otherwise back pops the fragment
        // back stack when it has entries, and at the root it goes through the same close logic as
        // the close button.
        Fragment cardViewFragment = getSupportFragmentManager().findFragmentByTag("CardViewFragment");
        boolean handled = false;
        if (cardViewFragment instanceof CardViewLandingFragment) {
            handled = ((CardViewLandingFragment) cardViewFragment).onBackPressed();
        }

        if (!handled) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                super.onBackPressed();
            } else {
                handleCloseRequest();
            }
        }
    }

    /**
     * Only PopToolbarHolder instances get dots. The potto dot depends on the current day of the
     * week; the pedometer dot depends only on the use case's state.
     */
    public final void updateNotificationDots(FeedToolbarHolder toolbarHolder,
                                             PottoStateUseCase pottoStateUseCase,
                                             PedometerStateUseCase pedometerStateUseCase) {
        if (toolbarHolder instanceof PopToolbarHolder) {
            boolean potto = pottoStateUseCase.shouldShowNotificationDot(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
            ((PopToolbarHolder) toolbarHolder).setNotificationDotVisibility(PopMenuItemType.Potto, potto);

            boolean pedometer = pedometerStateUseCase.shouldShowNotificationDot();
            ((PopToolbarHolder) toolbarHolder).setNotificationDotVisibility(PopMenuItemType.Pedometer, pedometer);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume, the overlay permission use case may start a permission request, whose
        // result comes back under REQUEST_CODE_OVERLAY_PERMISSION.
        overlayPermissionUseCase.requestPermissionIfNeeded(this, REQUEST_CODE_OVERLAY_PERMISSION);

        String unitId = getUnitId();
        Launcher launcher = null;
        Intent intent = getIntent();
        // The extra is removed from the activity's own intent, so the landing flow runs only on
        // the first resume after a launch or setIntent, not on every resume.
        boolean showLanding = intent.getBooleanExtra(EXTRA_SHOW_LANDING, false);
        if (showLanding) {
            intent.removeExtra(EXTRA_SHOW_LANDING);
            CampaignEventDispatcher dispatcher = BuzzAdBenefitBase.getInstance().getCore()
                    .getCampaignEventDispatcher();
            launcher = getUnitId() != null ? popConfig.getLauncher()
                    : popConfig.buildFeedConfig(this).getLauncher();
            CampaignInteractor campaignInteractor = new CampaignInteractor(this, dispatcher, launcher);
            // The article comes from the pop object stored for this unit id; with no object or no
            // article, nothing is clicked and no state is published.
            PopObjectHolder.PopObject popObject = Injection.providePopObjectHolder().get(unitId);
            NativeArticle nativeArticle = popObject == null ? null : (NativeArticle) popObject.getNativeArticle();
            if (nativeArticle != null) {
                campaignInteractor.click(nativeArticle,
                        landingUrl -> {
                            NavigationIntentData data = new NavigationIntentData(EntryPoint.POP, null, unitId, null);
                            Intent landingIntent = CardViewLandingFragment.Companion.buildIntent(data, nativeArticle, landingUrl, BuzzAdBenefitConstants.class.getSimpleName());
                            landingIntent.setClass(PopContentActivity.this, PopContentActivity.class);

                            PendingIntent landingPendingIntent = PendingIntent.getActivity(this, 0, landingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            // Show feed
                            PopControlServicePopIconState show = new PopControlServicePopIconState(PopIconState.COLLAPSE);
                            show.setCollapsedDetailedAction(landingPendingIntent);
                            RxBus.INSTANCE.publish(show);
                        });
            }
        }
    }

    public boolean hasPermission(@NonNull Context context) {
        return overlayPermissionUseCase.hasPermission(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The close button is made invisible on every start; the back-stack listener sets it
        // visible or gone after back-stack changes.
        closeButton.setVisibility(View.INVISIBLE);
        // Hide
        PopControlServicePopIconState collapsed = new PopControlServicePopIconState(PopIconState.HIDE);
        RxBus.INSTANCE.publish(collapsed);

        // requestDismissKeyguard exists from API 26; older devices rely on the
        // FLAG_DISMISS_KEYGUARD set in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);

            if (keyguardManager != null) {
                // Dismiss keyguard when active lock screen is available
                keyguardManager.requestDismissKeyguard(this, new KeyguardManager.KeyguardDismissCallback() {});
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Show
        PopControlServicePopIconState collapsed = new PopControlServicePopIconState(PopIconState.COLLAPSE);
        RxBus.INSTANCE.publish(collapsed);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 32400 is the request code used by showInterstitialAd. An OK result from the exit
        // interstitial closes this screen, and any other result keeps it open.
        if (requestCode == 32400) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        } else if (requestCode == REQUEST_CODE_OVERLAY_PERMISSION) {
            // Without the permission nothing happens and the activity stays. With it, the pop is
            // shown and collapsed only when a unit id is available, and the activity finishes
            // either way.
            if (hasPermission(this)) {
                if (getUnitId() != null) {
                    BuzzAdPopInternal.getComponent().showPopUseCase().showPop();
                    RxBus.INSTANCE.publish(new PopControlServicePopIconState(PopIconState.COLLAPSE));
                }
                finish();
            }
        }
    }

    /**
     * Fits the root layout to the display minus the inset and counter-rotates it so its content
     * stays portrait. Portrait 1080x2340 with inset 63 at ROTATION_0 gives height 2277, width
     * 1080, no rotation.
     */
    public final void rotateLayout(int inset) {
        ConstraintLayout layout = findViewById(R.id.popActivityLayout);
        int rotation, screenWidth, screenHeight;
        float rotate, tx, ty;
        int rotationCase = getWindowManager().getDefaultDisplay().getRotation();
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        screenWidth = screenSize.x;
        screenHeight = screenSize.y;

        tx = 0;
        ty = 0;
        // screenWidth and screenHeight are swapped or trimmed here and then assigned crosswise to
        // params.height and params.width below. In the default branch they stay unswapped and
        // still go crosswise.
        switch (rotationCase) {
            case Surface.ROTATION_0:
                rotation = screenWidth;
                screenWidth = screenHeight - inset;
                screenHeight = rotation;
                rotate = 0;
                break;

            case Surface.ROTATION_180:
                rotation = screenWidth;
                screenWidth = screenHeight - inset;
                screenHeight = rotation;
                rotate = 180;
                break;

            case Surface.ROTATION_90:
                screenHeight = screenHeight - inset;
                rotate = 270;
                // Example at ROTATION_90 on a 2340x1080 display with inset 0: the layout becomes
                // 1080 wide by 2340 tall and is rotated 270 degrees. tx = (2340-1080)/2 = 630 and
                // ty = -630 move its center back to the center of the screen.
                tx = (screenWidth - screenHeight) / 2f;
                ty = (screenHeight - screenWidth) / 2f;
                break;

            case Surface.ROTATION_270:
                screenHeight = screenHeight - inset;
                rotate = 90;
                tx = (screenWidth - screenHeight) / 2f;
                ty = (screenHeight - screenWidth) / 2f;
                break;

            default:
                rotate = 0;
                break;
        }

        layout.setRotation(rotate);
        layout.setTranslationX(tx);
        layout.setTranslationY(ty);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = screenWidth;
        params.width = screenHeight;
        layout.requestLayout();
    }

    /**
     * frame.top is 0 when the visible frame does not reach below the status bar, for example
     * before the window is laid out. The platform status_bar_height dimension is then used, and 0
     * is returned if that resource is missing.
     */
    public final int getStatusBarHeight() {
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        if (statusBarHeight == 0) {
            // fall back to the status bar dimension resource
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    /**
     * Time in milliseconds of the last exit interstitial started by handleCloseRequest; 0 lets the
     * first request through.
     */
    public long lastInterstitialTime = 0;

    @Override
    public void showInterstitialAd(String adUnitId) {
        // Starts the interstitial as an exit ad for the given unit with no transition animation,
        // under request code 32400 so the result and closeInterstitialAd can match it.
        Intent intent = new Intent(this, FeedInterstitialDialog.class);
        intent.putExtra("com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialDialog.unitId", adUnitId);
        intent.putExtra("com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialDialog.isExitAd", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        startActivityForResult(intent, 32400);
    }

    @Override
    public void closeInterstitialAd() {
        // Finishes any activity this one started with request code 32400.
        finishActivity(32400);
    }

    public interface InsetsCallback {
        void onInsetsReady();
    }

    /**
     * Holds the last cutout insets seen by the API 28+ listener. The fields start as null so
     * applyInsets does nothing until the listener has reported values at least once.
     */
    public class InsetsHandler {
        // original values from onApplyWindowInsets
        public Boolean hasInsets = null;
        public Integer insetTop = null;

        public InsetsCallback callback;

        public InsetsHandler(InsetsCallback callback) {
            this.callback = callback;
        }

        public final void applyInsets() {
            // Both values must be set, which happens only when the listener saw a DisplayCutout;
            // without a cutout the callback never fires.
            if (this.hasInsets == null || this.insetTop == null) {
                return;
            }

            if (this.callback == null) {
                return;
            }

            callback.onInsetsReady();
        }
    }
}
