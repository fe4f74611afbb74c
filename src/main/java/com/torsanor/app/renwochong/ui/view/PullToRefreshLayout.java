/*
 * Intercepts every touch in dispatchTouchEvent and turns vertical drags into offsets, pullDownY at
 * the top edge and pullUpY at the bottom, once the content reports it is at that edge. Each move
 * updates the offset and the state, and changeState sets the texts and calls applyOffset, which
 * shifts the content, head and foot together. On release past the threshold the offset is held at
 * pullDistance and the listener runs. The layout stays in REFRESHING or LOADING until
 * refreshFinish or loadmoreFinish puts it in DONE, and a delayed reset then returns it to INIT.
 */
package com.torsanor.app.renwochong.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torsanor.app.renwochong.R;
import com.torsanor.app.renwochong.pullableview.Pullable;

/**
 * Holds one content view (its first child, best a Pullable one). Pulling the content down past
 * the head's height and letting go refreshes, pulling it up past the foot's height loads more;
 * the listener is called and the layout stays open until refreshFinish / loadmoreFinish.
 */
public class PullToRefreshLayout extends FrameLayout {

    /**
     * Result codes for refreshFinish and loadmoreFinish; any value other than SUCCEED shows the
     * failure text.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /**
     * Gesture states: INIT and the two RELEASE states follow the finger, REFRESHING and LOADING
     * wait for the caller, and DONE covers the 500 ms before the reset.
     */
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;

    /** Finger travel is divided by this, so the content moves slower than the finger. */
    private static final float RATIO = 2f;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnRefreshListener listener;
    private View contentView;
    private TextView headView;
    private TextView footView;
    /**
     * Pull threshold, and also the height of head and foot, in pixels: 60 dp, so 180 px at density
     * 3.
     */
    private final float pullDistance;
    private int state = INIT;
    /**
     * Zero or positive while pulling down; pullUpY is zero or negative, and at most one of the two
     * is nonzero.
     */
    private float pullDownY = 0;
    private float pullUpY = 0;
    private float lastY;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read before the head and foot are added, so child 0 is the content view from the layout
        // file.
        contentView = getChildCount() > 0 ? getChildAt(0) : null;
        headView = addEdgeView(Gravity.TOP);
        footView = addEdgeView(Gravity.BOTTOM);
        headView.setText(R.string.ptr_pull_down);
        footView.setText(R.string.ptr_pull_up);
        // With both offsets at zero this hides the head one full height above the top and the foot
        // one full height below the bottom.
        applyOffset();
    }

    private TextView addEdgeView(int gravity) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(getResources().getColor(R.color.gray));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, (int) pullDistance, gravity));
        return view;
    }

    /** Closes the head after a refresh; result is SUCCEED or FAIL. */
    public void refreshFinish(int result) {
        if (headView != null) {
            headView.setText(result == SUCCEED ? R.string.ptr_refresh_succeed : R.string.ptr_refresh_fail);
        }
        finish();
    }

    /** Closes the foot after a load; result is SUCCEED or FAIL. */
    public void loadmoreFinish(int result) {
        if (footView != null) {
            footView.setText(result == SUCCEED ? R.string.ptr_load_succeed : R.string.ptr_load_fail);
        }
        finish();
    }

    /**
     * DONE makes ACTION_MOVE ignore the finger; after 500 ms both offsets return to zero and INIT
     * restores the texts and positions.
     */
    private void finish() {
        state = DONE;
        postDelayed(() -> {
            pullDownY = 0;
            pullUpY = 0;
            changeState(INIT);
        }, 500);
    }

    private boolean canPullDown() {
        if (contentView instanceof Pullable) {
            return ((Pullable) contentView).canPullDown();
        }
        // Without Pullable, the content may pull down only when it cannot scroll further toward
        // its top.
        return contentView != null && !contentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (contentView instanceof Pullable) {
            return ((Pullable) contentView).canPullUp();
        }
        return contentView != null && !contentView.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger travel is halved: 100 px of movement moves the content 50 px.
                float dy = (ev.getY() - lastY) / RATIO;
                lastY = ev.getY();
                if (state == REFRESHING || state == LOADING || state == DONE) {
                    break;
                }
                // Once pullDownY is positive, every move, up or down, adjusts it until it reaches
                // zero, and only then can a pull-up start. At density 3, 360 px of finger travel
                // gives 180 px and RELEASE_TO_REFRESH.
                if (pullDownY > 0 || (dy > 0 && pullUpY == 0 && canPullDown())) {
                    pullDownY = Math.max(0, pullDownY + dy);
                    changeState(pullDownY >= pullDistance ? RELEASE_TO_REFRESH : INIT);
                } else if (pullUpY < 0 || (dy < 0 && pullDownY == 0 && canPullUp())) {
                    pullUpY = Math.min(0, pullUpY + dy);
                    changeState(-pullUpY >= pullDistance ? RELEASE_TO_LOAD : INIT);
                } else {
                    break;
                }
                // While pulling, the content gets a cancel instead of the move, so it neither
                // scrolls nor takes a click.
                ev.setAction(MotionEvent.ACTION_CANCEL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snapping to exactly pullDistance keeps the head fully in view while the listener
                // works.
                if (state == RELEASE_TO_REFRESH) {
                    pullDownY = pullDistance;
                    changeState(REFRESHING);
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    pullUpY = -pullDistance;
                    changeState(LOADING);
                    if (listener != null) {
                        listener.onLoadMore(this);
                    }
                } else if (state == INIT) {
                    pullDownY = 0;
                    pullUpY = 0;
                    applyOffset();
                }
                break;
            default:
                break;
        }
        // Every event still reaches the children, possibly turned into a cancel above, and
        // returning true keeps the rest of the gesture coming to this layout.
        super.dispatchTouchEvent(ev);
        return true;
    }

    private void changeState(int newState) {
        state = newState;
        // The head and foot exist only after onFinishInflate.
        if (headView != null) {
            switch (state) {
                case INIT:
                    headView.setText(R.string.ptr_pull_down);
                    footView.setText(R.string.ptr_pull_up);
                    break;
                case RELEASE_TO_REFRESH:
                    headView.setText(R.string.ptr_release_refresh);
                    break;
                case REFRESHING:
                    headView.setText(R.string.ptr_refreshing);
                    break;
                case RELEASE_TO_LOAD:
                    footView.setText(R.string.ptr_release_load);
                    break;
                case LOADING:
                    footView.setText(R.string.ptr_loading);
                    break;
                default:
                    break;
            }
        }
        applyOffset();
    }

    private void applyOffset() {
        float offset = pullDownY + pullUpY;
        if (contentView != null) {
            contentView.setTranslationY(offset);
        }
        if (headView != null) {
            // At pullDownY 0 the head sits one full height above the top, and at pullDistance it
            // is fully shown; the foot mirrors this with pullUpY.
            headView.setTranslationY(pullDownY - pullDistance);
            footView.setTranslationY(pullDistance + pullUpY);
        }
    }
}
