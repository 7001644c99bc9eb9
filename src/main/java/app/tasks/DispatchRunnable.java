/*
 * One Runnable type that carries out one of many unrelated tasks for widgets, fragments and a
 * measurement service. taskId picks the task, and each case casts target to the type it expects.
 * taskId and target must match: a target of another type makes the cast throw ClassCastException.
 * Most cases act once and return, while case 1 reposts itself each animation frame until its stop
 * check passes. Three constructors fix the id to 4, 10 or 12 from their argument types.
 */
package app.tasks;

import android.animation.ValueAnimator;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import f.J;

import i1.A1_2;
import i1.E1;
import i1.E_2;
import i1.J0;
import i1.L1_2;
import i1.N1_2;
import i1.P_2;
import i1.T_2;
import i1.X_2;
import i1.b0_2;
import i1.c1_2;
import i1.d0_2;
import i1.g0_2;
import i1.g1_2;
import i1.m1_2;
import i1.n0_2;
import i1.n1_2;
import i1.q0_2;
import i1.q1_2;
import i1.r1;
import i1.v1_2;

import l.v0_2;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(); any value other than 0 to 21 falls to the default case.
     */
    public final int taskId;
    /**
     * The object each case casts and acts on; the one-argument constructor leaves it null.
     */
    public Object target;

    public DispatchRunnable(int i) {
        this.taskId = i;
    }

    public DispatchRunnable(int i, Object o) {
        this.taskId = i;
        this.target = o;
    }

    /**
     * Id 4, with callback stored as target.
     */
    public DispatchRunnable(T0.h source, L.i_2 callback) {
        this.taskId = 4;
        this.target = callback;
    }

    public DispatchRunnable(X_2 store, boolean flag) {
        this.taskId = 10;
        this.target = store;
    }

    public DispatchRunnable(A1_2 service, F0.k_2 config) {
        this.taskId = 12;
        this.target = service;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Finds the end icon by the Material library's id and clicks it in code. It then
                // jumps the icon's drawables to their current state, so no pressed-state
                // transition plays.
                View view = ((TextInputLayout) this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                view.performClick();
                view.jumpDrawablesToCurrentState();
                break;
            case 1:
                R.d helper = (R.d) this.target;
                // Runs only while B is set; each pass either clears B and stops or reposts this
                // runnable for the next frame.
                if (helper.B) {
                    boolean needsReset = helper.z;
                    R.a_2 scroller = helper.n;
                    // A pending reset restarts the timing from the current time; g of -1 keeps the
                    // g > 0 stop test below false.
                    if (needsReset) {
                        helper.z = false;
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.e = startTime;
                        scroller.g = -1L;
                        scroller.f = startTime;
                        scroller.h = 0.5f;
                    }
                    // Stops when a stop time g is set and more than i ms have passed since it, or
                    // when e() returns false. Clearing B and not reposting ends the frame loop.
                    if ((scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i) || !helper.e()) {
                        helper.B = false;
                        break;
                    } else {
                        boolean needsCancel = helper.A;
                        View targetView = helper.p;
                        if (needsCancel) {
                            helper.A = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL, sent once so the target view aborts its
                            // current gesture before scrolling starts.
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            targetView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // f of 0 means no start time was recorded, and the elapsed time below
                        // needs one.
                        if (scroller.f == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.a(currentTime);
                        long elapsed = currentTime - scroller.f;
                        scroller.f = currentTime;
                        // Example: a value of 0.25 gives -4(0.0625) + 1 = 0.75, and 0.5 gives 1.
                        // The delta is elapsed ms times this times d_2, so 16 ms at 0.75 with d_2
                        // of 2 scrolls by 24, truncated to int.
                        float multiplier = ((-4.0f) * value * value) + (4.0f * value);
                        helper.D.scrollListBy((int) (elapsed * multiplier * scroller.d_2));
                        // Runs again on the target view's next animation frame; the loop ends only
                        // through the stop branch above.
                        targetView.postOnAnimation(this);
                        break;
                    }
                }
                break;
            case 2:
                ((T0.j_2) this.target).h();
                break;
            case 3:
                S0.a_2 client = ((T0.j_2) ((G2.c_2) this.target).o).b;
                client.i(client.getClass().getName() + " disconnecting because it was signed out.");
                break;
            case 4:
                throw null;
            case 5:
                ((U.e_2) this.target).n(0);
                break;
            case 6:
                DialogFragment dialogFragment = (DialogFragment) this.target;
                // Calls onDismiss only while a dialog exists; with no dialog, nothing happens.
                if (dialogFragment.getDialog() != null) dialogFragment.onDismiss(dialogFragment.getDialog());
                break;
            case 7:
                androidx.fragment.app.w_2 fragment = (androidx.fragment.app.w_2) this.target;
                if (fragment.X != null) {
                    fragment.f().getClass();
                    return;
                }
                return;
            case 8:
                ((FragmentManager) this.target).executePendingTransactions();
                break;
            case 9:
                J appDelegate = (J) this.target;
                Window.Callback windowCallback = appDelegate.f;
                Menu menu = appDelegate.b0();
                // If the menu is a MenuBuilder, its item-change dispatch is stopped for the rebuild,
                // and the finally block restarts it even when a callback throws.
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // Panel 0 is rebuilt by onCreatePanelMenu and then onPreparePanel. If either
                    // returns false, the menu is cleared again so no half-built items remain.
                    if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                        return;
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            case 10:
                ((X_2) this.target).a.H();
                break;
            case 11:
                q1_2 backgroundTask = (q1_2) this.target;
                com.google.android.gms.internal.measurement.b_2 holder = backgroundTask.p;
                ((n1_2) holder.p_3).k();
                n1_2 lifecycle = (n1_2) holder.p_3;
                lifecycle.f().z.c("Application going to the background");
                lifecycle.i().G.a(true);
                lifecycle.k();
                lifecycle.q = true;
                n0_2 measurement = (n0_2) lifecycle.n;
                // Session handling is skipped when x() is true. Otherwise flag O0 decides whether
                // sessionTracker.a runs before or after c.a(); both use the timestamp o.
                if (!measurement.t.x()) {
                    boolean flushFirst = measurement.t.v(null, i1.w_2.O0);
                    long timestamp = backgroundTask.o;
                    r1 sessionTracker = lifecycle.s;
                    if (flushFirst) {
                        sessionTracker.a(false, false, timestamp);
                        sessionTracker.c.a();
                    } else {
                        sessionTracker.c.a();
                        sessionTracker.a(false, false, timestamp);
                    }
                }
                lifecycle.f().y.b(backgroundTask.n, "Application backgrounded at: timestamp_millis");
                i1.d config = measurement.t;
                E_2 flag = i1.w_2.c1;
                // The snapshot step needs flag c1 to be on, checked once on measurement.t and
                // again on the registrar's host.
                if (config.v(null, flag)) {
                    J0 registrar = lifecycle.l();
                    registrar.k();
                    registrar.o();
                    n0_2 registrarHost = (n0_2) registrar.n;
                    if (registrarHost.t.v(null, flag)) {
                        c1_2 serviceCheck = o0.a_2.g(registrarHost);
                        // The snapshot is taken and handed to t() only when A() is false or o0()
                        // is at least 242600.
                        if (!serviceCheck.A() || serviceCheck.j().o0() >= 242600) {
                            c1_2 serviceClient = o0.a_2.g(registrarHost);
                            E1 snapshot = serviceClient.D(true);
                            serviceClient.t(new g1_2(serviceClient, snapshot, 2));
                        }
                    }
                    break;
                }
                break;
            case 12:
                A1_2 service = (A1_2) this.target;
                service.g().k();
                // Each component has p() called before it is stored on service, so the fields are
                // never set to a component that was not prepared.
                service.x = new d0_2(service);
                i1.h storage = new i1.h(service);
                storage.p();
                service.p = storage;
                i1.d settings = service.T();
                g0_2 provider = service.n;
                U0.v_2.h(provider);
                settings.q = provider;
                m1_2 preferencesComponent = new m1_2(service);
                preferencesComponent.p();
                service.v = preferencesComponent;
                N1_2 sessionComponent = new N1_2(service);
                sessionComponent.p();
                service.s = sessionComponent;
                T_2 uploadComponent = new T_2(service, 1);
                uploadComponent.p();
                service.u = uploadComponent;
                v1_2 schedulerComponent = new v1_2(service);
                schedulerComponent.p();
                service.r = schedulerComponent;
                service.q = new X_2(service);
                // A mismatch between E and F is only logged with both values; setup continues and
                // z is set to true either way.
                if (service.E != service.F) {
                    service.f().s.a(service.E, service.F, "Not all upload components initialized");
                }
                service.z = true;
                service.g().k();
                i1.h loadedStore = service.p;
                A1_2.v(loadedStore);
                loadedStore.x0();
                i1.h triggerStore = service.p;
                A1_2.v(triggerStore);
                triggerStore.k();
                triggerStore.o();
                if (triggerStore.X()) {
                    E_2 retention = i1.w_2.h0;
                    // A retention of 0 turns the stale-trigger cleanup off.
                    if (((Long) retention.a(null)).longValue() != 0) {
                        SQLiteDatabase sqlDatabase = triggerStore.s();
                        ((n0_2) triggerStore.n).A.getClass();
                        // Deletes rows whose timestamp is more than the retention away from now,
                        // in either direction. Example: retention 1000 and now 5000 remove a row
                        // at 3500 (gap 1500) or 6500 but keep one at 4200. The count is logged
                        // only when positive.
                        int deleted = sqlDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(retention.a(null))});
                        if (deleted > 0) {
                            triggerStore.f().A.b(Integer.valueOf(deleted), "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The first-open time is written only while its stored value is 0, so later runs
                // keep the first value.
                if (service.v.u.a() == 0) {
                    b0_2 firstOpenTime = service.v.u;
                    service.h().getClass();
                    firstOpenTime.b(System.currentTimeMillis());
                }
                service.H();
                break;
            case 13:
                n0_2 measurementHost = (n0_2) this.target;
                L1_2 eligibility = measurementHost.y;
                n0_2.d(eligibility);
                eligibility.k();
                // Only a t0() of 1 starts the registration, on a new plain thread running a q0_2
                // task of kind 3 with the registrar attached; any other value logs that the app is
                // not eligible.
                if (eligibility.t0() == 1) {
                    J0 triggerRegistrar = measurementHost.C;
                    n0_2.e(triggerRegistrar);
                    q0_2 registerTask = new q0_2(3);
                    registerTask.o = triggerRegistrar;
                    new Thread(registerTask).start();
                } else {
                    P_2 logger = measurementHost.v;
                    n0_2.i(logger);
                    logger.v.c("registerTrigger called but app not eligible");
                }
                break;
            case 14:
                v0_2 listView = (v0_2) this.target;
                listView.y = null;
                listView.drawableStateChanged();
                break;
            case 15:
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) this.target;
                // The keyboard is requested only if the field still has focus when this runs.
                if (autoComplete.hasFocus()) {
                    ((InputMethodManager) autoComplete.getContext().getSystemService("input_method")).showSoftInput(autoComplete, 0);
                    break;
                }
                break;
            case 16:
                ((Toolbar) this.target).showOverflowMenu();
                break;
            case 17:
                ((m0.c_2) this.target).d0();
                break;
            case 18:
                ViewGroup viewGroup = ((PreferenceFragmentCompat) this.target).getListView();
                // Tells the list's parents that a focusable view is available, so focus can move
                // to the list if nothing else holds it.
                viewGroup.focusableViewAvailable(viewGroup);
                break;
            case 19:
                ((m0.u_2) this.target).k();
                break;
            case 20:
                t0.s_2 fastScroller = (t0.s_2) this.target;
                // An A of 1 cancels the animator first, 2 goes straight on, and any other value
                // returns with no change.
                int animationState = fastScroller.A;
                ValueAnimator valueAnimator = fastScroller.z;
                if (animationState == 1) {
                    valueAnimator.cancel();
                } else if (animationState != 2) {
                    return;
                }
                fastScroller.A = 3;
                // A becomes 3 and the value animates from where it is now down to 0 over 500 ms,
                // so an animation cut short carries on from its current value.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                break;
            case 21:
                ((StaggeredGridLayoutManager) this.target).requestLayout();
                break;
            default:
                // Every id not listed above lands here. When the bottom sheet's state is 2
                // (STATE_SETTLING), it is set to b; c is cleared in either case.
                N1.f_2 settleTask = (N1.f_2) this.target;
                settleTask.c = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleTask.e;
                U.e_2 dragHelper = null;
                if (dragHelper != null && dragHelper.f()) {
                    settleTask.a(settleTask.b);
                    break;
                } else {
                    if (bottomSheetBehavior.getState() == 2) {
                        bottomSheetBehavior.setState(settleTask.b);
                        return;
                    }
                    return;
                }
        }
    }
}
