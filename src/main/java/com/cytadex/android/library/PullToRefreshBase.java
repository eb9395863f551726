/*
 * Hosts a subclass-made view between two labels hidden by negative padding, and turns a vertical
 * drag at its edge into a scroll of this whole layout. onInterceptTouchEvent takes the gesture
 * once the finger passes the touch slop at an edge the mode permits. onTouchEvent then scrolls by
 * half the finger's travel and switches between PULL_TO_REFRESH and RELEASE_TO_REFRESH at one
 * label height; on lift it either refreshes or resets. setState updates labels, scroll and
 * listener together; while REFRESHING neither touch handler takes events until onRefreshComplete.
 */
package com.cytadex.android.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A view that refreshes when pulled down at its top (and, in mode BOTH or PULL_FROM_END, loads more
 * when pulled up at its bottom). The pulled view is the refreshable view, made by the subclass; a
 * label above and below it tells what letting go will do. The listener is told on release, and
 * onRefreshComplete puts the view back.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        /**
         * DISABLED permits neither direction; BOTH permits both.
         */
        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Finger travel is divided by this, so the view moves half as far as the finger.
     */
    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final LoadingLabel headerLabel;
    private final LoadingLabel footerLabel;
    /**
     * Height of each label in pixels, 60 dp: on a screen of density 2 that is 120 px. It is also
     * the pull distance that switches to RELEASE_TO_REFRESH, and the scroll held while refreshing.
     */
    private final int labelHeight;
    /**
     * Distance in pixels a finger must move before a drag counts, so taps and small jitters still
     * reach the child.
     */
    private final int touchSlop;

    private Mode mode = Mode.PULL_FROM_START;
    private State state = State.RESET;
    /**
     * Direction of the current or last drag: it picks the label, the scroll sign and which
     * OnRefreshListener2 method runs. It starts false, so REFRESHING set before any drag uses the
     * footer.
     */
    private boolean pullingFromStart;
    /**
     * Set by onInterceptTouchEvent once a drag at an edge is recognised; onTouchEvent only scrolls
     * while it is true.
     */
    private boolean beingDragged;
    private float initialY;

    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        labelHeight = (int) (60 * context.getResources().getDisplayMetrics().density);

        headerLabel = new LoadingLabel(context, "下拉刷新", "松开刷新");
        footerLabel = new LoadingLabel(context, "上拉加载更多", "松开加载更多");
        // createRefreshableView is called from this constructor, so it runs before the subclass's
        // own field initialisers and must not rely on them.
        refreshableView = createRefreshableView(context, attrs);
        // It took the layout's attributes (columns, dividers), but the id and the visibility stay
        // with this view.
        refreshableView.setId(View.NO_ID);
        refreshableView.setVisibility(View.VISIBLE);
        FrameLayout refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Children go in the order header, wrapper, footer; the wrapper has height 0 and weight 1,
        // so it takes all the room left between the labels.
        addView(headerLabel, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, labelHeight));
        addView(refreshableViewWrapper, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLabel, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, labelHeight));
        // The labels sit just outside the visible area until the view is pulled.
        setPadding(0, -labelHeight, 0, -labelHeight);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public boolean isRefreshing() {
        return state == State.REFRESHING;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener2 = listener;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        headerLabel.setSubLabel(label);
        footerLabel.setSubLabel(label);
    }

    /**
     * Only acts while REFRESHING, so a call during a drag or at rest changes nothing.
     */
    public void onRefreshComplete() {
        if (isRefreshing()) {
            setState(State.RESET);
        }
    }

    /**
     * RESET puts the view back; REFRESHING keeps the label showing and tells the listener.
     */
    public void setState(State state) {
        // The state is stored before the switch, so isRefreshing is already true when the listener
        // runs under REFRESHING.
        this.state = state;
        switch (state) {
            case RESET:
                beingDragged = false;
                headerLabel.reset();
                footerLabel.reset();
                // Scroll 0, together with the negative padding, hides both labels again.
                scrollTo(0, 0);
                break;
            case PULL_TO_REFRESH:
                labelFor(pullingFromStart).pullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                labelFor(pullingFromStart).releaseToRefresh();
                break;
            case REFRESHING:
                labelFor(pullingFromStart).refreshing();
                // A negative scroll moves the content down to show the header, a positive one
                // moves it up to show the footer, each by exactly one label height.
                scrollTo(0, pullingFromStart ? -labelHeight : labelHeight);
                callRefreshListener();
                break;
        }
    }

    private LoadingLabel labelFor(boolean fromStart) {
        return fromStart ? headerLabel : footerLabel;
    }

    /**
     * An OnRefreshListener takes precedence: when both kinds are set, only it is told.
     */
    private void callRefreshListener() {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (pullingFromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, touches are not taken, so the view below scrolls normally.
        if (mode == Mode.DISABLED || isRefreshing()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture: the start point is kept and any earlier drag is forgotten.
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                // dy is measured from the down point and is positive for a finger moving down.
                // Example: touch slop 16, finger 20 px lower, mode PULL_FROM_START and the first
                // row fully shown gives a pull from the start.
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    pullingFromStart = true;
                    beingDragged = true;
                } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    pullingFromStart = false;
                    beingDragged = true;
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the child; the following events go to
        // onTouchEvent.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || isRefreshing()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for the down keeps this gesture's later events coming here when
                // no child took the down.
                initialY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (beingDragged) {
                    // Example: labelHeight 120 and finger 260 px below its start give dy 130 and
                    // scroll -130; since 130 >= 120 the state becomes RELEASE_TO_REFRESH. 200 px
                    // gives 100 and PULL_TO_REFRESH.
                    float dy = (event.getY() - initialY) / FRICTION;
                    // The clamp keeps the pull on its own side: a finger brought back past its
                    // start leaves scroll 0 instead of showing the other label.
                    int scroll = pullingFromStart ? (int) -Math.max(0, dy) : (int) -Math.min(0, dy);
                    scrollTo(0, scroll);
                    State next = Math.abs(scroll) >= labelHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
                    // setState runs only on a change, so the label text is not set again on every
                    // move.
                    if (next != state) {
                        setState(next);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // A cancel is handled like a lift: past one label height the view refreshes,
                    // below it the view springs back.
                    setState(state == State.RELEASE_TO_REFRESH ? State.REFRESHING : State.RESET);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * The label above (or below) the pulled view.
     */
    static class LoadingLabel extends LinearLayout {
        private final TextView label;
        private final TextView subLabel;
        private final String pullText;
        private final String releaseText;

        /**
         * pullText shows at rest and while pulling; releaseText shows once letting go would
         * refresh.
         */
        LoadingLabel(Context context, String pullText, String releaseText) {
            super(context);
            this.pullText = pullText;
            this.releaseText = releaseText;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            label = new TextView(context);
            subLabel = new TextView(context);
            subLabel.setVisibility(GONE);
            addView(label);
            addView(subLabel);
            reset();
        }

        void setSubLabel(CharSequence text) {
            subLabel.setText(text);
            // The line under the label is hidden when the text is null or empty, so the label
            // stays centred on its own.
            subLabel.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        }

        void reset() {
            label.setText(pullText);
        }

        void pullToRefresh() {
            label.setText(pullText);
        }

        void releaseToRefresh() {
            label.setText(releaseText);
        }

        /**
         * The refreshing text is the same for header and footer.
         */
        void refreshing() {
            label.setText("正在加载...");
        }
    }
}
