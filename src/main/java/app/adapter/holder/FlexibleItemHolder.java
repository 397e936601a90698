package app.adapter.holder;

import android.animation.Animator;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 * FlexibleAdapter's view holder as the rows use it. The adapter is kept as {@code adapter}, and the
 * holders written against the older names (getElevation, addAnimators, onStateChanged) are joined
 * to the library's getActivationElevation, scrollAnimators and onActionStateChanged, so the adapter
 * reaches whichever name a holder overrides.
 */
public abstract class FlexibleItemHolder extends FlexibleViewHolder {
    protected final FlexibleAdapter adapter;

    public FlexibleItemHolder(View view, FlexibleAdapter adapter) {
        this(view, adapter, false);
    }

    /**
     * With stickyHeader the view is wrapped in a FrameLayout, so it can be lifted out as the sticky
     * header.
     */
    public FlexibleItemHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view, adapter, stickyHeader);
        this.adapter = adapter;
    }

    @Override
    public float getActivationElevation() {
        return getElevation();
    }

    /**
     * No elevation unless a holder asks for one, as in the library.
     */
    public float getElevation() {
        return 0f;
    }

    @Override
    public void scrollAnimators(List<Animator> animators, int position, boolean isForward) {
        addAnimators(animators, position, isForward);
    }

    /**
     * No scroll animation unless a holder adds one.
     */
    public void addAnimators(List animators, int position, boolean isForward) {
    }

    @Override
    public void onActionStateChanged(int position, int actionState) {
        onStateChanged(position, actionState);
    }

    public void onStateChanged(int position, int actionState) {
        super.onActionStateChanged(position, actionState);
    }

    /**
     * The adapter position, or the one saved while the holder was detached.
     */
    public final int getSafePosition() {
        return getFlexibleAdapterPosition();
    }
}
