package app.screens2;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

/**
 * A ScrollPane that keeps only the items near the viewport attached to its
 * content. Items are taken from an {@link ActorPool} as they scroll into view
 * and released back to it once they scroll out.
 */
public class VirtualListPane extends ScrollPane {
    // Indices of the first and last items currently attached to the content.
    protected int firstVisibleIndex = 0;
    /**
     * With firstVisibleIndex at 0 and this at -1, no item is bound, and the first append binds
     * index 0.
     */
    protected int lastVisibleIndex = -1;
    /**
     * The scroll axis; every size and scroll position in this class is read along it.
     */
    boolean vertical=true;

	/**
	 * -1 means no request is pending; set by scrollToIndexWithOffset before the first layout and
	 * replayed in H1.
	 */
	private int pendingScrollIndex = -1;
    private int pendingScrollOffset;
    /**
     * -1 means no request is pending; set by scrollToIndex before the first layout and replayed in
     * H1.
     */
    private int pendingIndex = -1;

	/**
	 * Once the scroll position passes this size, the first child is out of view and gets released.
	 */
	private float topThreshold;
    /**
     * The last child is released once more than this size lies between the scroll position and the
     * content end.
     */
    private float bottomThreshold;

    // Puts the filler spacer on the addChild side instead of the insertChild side.
    private boolean fillEmpty = false;

	// Splits the filler space into two spacers, one at each end of the content.
    private boolean centered = false;
    // Resizes the pane to its content instead of adding filler spacers.
    private boolean smoothFill = false;
    // True while a filler spacer sits ahead of the last bound item, shifting
    // child indices by one.
    private boolean hasGapAbove = false;
    // When true, layout appends items after the last bound one; otherwise the
    // list is rebuilt from its last item.
    private boolean autoFill = true;

	/*
	 * Set once the first layout has run. Scroll requests made before that
	 * are stored and replayed from layout.
	 */
	private boolean laidOut;

    protected AxisLayout content;
    protected ActorPool source;
    // The content is drawn only when this is 0 or equals Counter.count.
    int mode;
    // Passed to Counter.setLimit while the content is drawn.
    int groupId;
    private float prefSize;

	/**
     * @param source  pool that supplies the item actors
     * @param mode    draw mode checked against {@link Counter#count}
     * @param groupId limit handed to {@link Counter} while drawing
     */
    public VirtualListPane(ActorPool source, int mode, int groupId) {
        // The content widget is created afterwards by createContent.
        super(null);
        this.source = source;

        this.mode=mode;
        this.groupId=groupId;

        U2(vertical, !vertical);

		V2(true);
        N2(0.7f);
        O2(vertical,!vertical);

        initScrolling();
        createContent(true);
        x1(0, 0);
    }

    /** Resizes the pane along the scroll axis to the size of its content. */
    private void fitToContent() {
        if (vertical) {
            n1(content.getMainAxisSize());
        } else {
            setWidth(content.getMainAxisSize());
        }
    }

    private void appendNextItem() {
		// bind the item after the last bound one, if any
        if (lastVisibleIndex < source.getItemCount() - 1) {
            // The index is advanced before obtain; for example, last 4 with 10 items binds 5. With
            // no items, -1 < -1 fails and nothing is bound.
            Actor actor = source.obtain(++lastVisibleIndex);
            // A leading spacer goes first, so the item joins the others; the filler is made anew.
            if (hasGapAbove) {
                content.removeFirstChild();
                hasGapAbove = false;
            }
            content.insertChild(actor);
            fillToViewport();
            k2();
            updateBottomThreshold();
        }
    }

    /**
     * Fills the space left between the content and the viewport with spacers:
     * two half-size spacers, one at each end, when {@code centered}; otherwise
     * a single spacer on the side chosen by {@code fillEmpty}.
     */
    private void addSpacers() {
		// Truncated to int: a view of 500 and content of 333.7 give 166. Centered halves it with
		// integer division, so 167 becomes 83 per spacer.
		int extraSpace = (int) ((getViewSize() - content.getMainAxisSize()));
        if (centered) {
			extraSpace/=2;
            content.addChild(newSpacer(extraSpace));
            hasGapAbove=true;
        } else {
            if(fillEmpty) {
				content.addChild(newSpacer(extraSpace));
				return;
			}else {
				hasGapAbove=true;
			}
        }
        content.insertChild(newSpacer(extraSpace));
    }

	private void prependPreviousItem() {
		// bind the item before the first bound one, if any
        if (firstVisibleIndex > source.getPreloadCount()) {
            Actor actor = source.obtain(--firstVisibleIndex);
            content.addChild(actor);
            k2();
            updateTopThreshold();
            // the new item was added at the front, so add its length to the scroll pos to align it
            setScrollPos(this.getScrollPos() + (vertical ? actor.u0() : actor.G0()));
            X2();
        }
    }

	/** Releases every attached item back to the pool. */
	private void recycleAll() {
        Actor old;
        // Spacers are removed too and still advance firstVisibleIndex; callers set both indices
        // afterwards.
        while ((old = content.removeFirstChild()) != null) {
            source.release(old);
            ++this.firstVisibleIndex;
        }
        // Every child was removed, so no leading spacer is left.
        this.hasGapAbove = false;
    }

	private void createContent(boolean v) {
        L2(content = new AxisLayout(v) {
            @Override public void o0(Batch b, float parentAlpha) {
                // draw repeatedly while the counter advances, then restore its value
                int g = VirtualListPane.this.mode;
                // Mode 0 always draws; otherwise only a matching Counter.count does. The saved
                // value is restored because the advance loop changes it.
                if (g==0 || g==Counter.count) {
                    int saved = Counter.count;
                    Counter.setLimit(VirtualListPane.this.groupId);
                    while (Counter.advance())
                        super.o0(b, parentAlpha);
                    Counter.count=saved;
                }
            }
        });
    }

	/**
     * Creates an empty actor with the given size along the scroll axis and the
     * pane's size across it. Its size can be set only once.
     *
     * @param desiredSize size along the scroll axis
     */
    private Actor newSpacer(int desiredSize) {
		Actor spacer= new Actor() {
			@Override
			public void x1(float width, float height) {
				if(this.G0() == 0 && this.u0() == 0)  {
					super.x1(width, height);
				}
			}
		};
        if (vertical) spacer.x1(this.G0(), desiredSize);
        else                                           spacer.x1(desiredSize, this.u0());

        return spacer;
    }

	/**
	 * For example, last 9 and p 7 give child 2, or 3 with a leading spacer.
	 */
	private int indexToChild(int p) {
        // children run from the last bound item down; a leading spacer shifts them by one
		return lastVisibleIndex - p + (hasGapAbove ? 1 : 0);
    }

	private boolean isAtTop() {
        return this.getScrollPos() == 0;
    }

	/** Detaches and releases off-screen items to the pool so only visible items stay. */
    private void recycleOutOfView() {
		// Each pass drops one first child; a position of 250 with a 100 first child drops it and
		// leaves 150.
		while (topThreshold < this.getScrollPos()) {
            source.release(content.removeFirstChild());
            ++firstVisibleIndex;
            // re-anchor against the shrunk content
            this.setScrollPos(this.getScrollPos() - this.topThreshold);
            updateTopThreshold();
            X2();
            k2();
        }

        // The last child stays while the space from the scroll position to the content end is no
        // more than its size.
        while (bottomThreshold < this.getContentEnd() - this.getScrollPos()) {
            source.release(content.removeLastChild());
            --lastVisibleIndex;
            updateBottomThreshold();
            k2();
        }
    }

	/**
     * Lays the content out for the given size and binds items until the
     * viewport is filled. Does nothing unless the size changed and is positive
     * along the scroll axis.
     */
    private void layoutItems(float contentW, float contentH) {
        // Null until the constructor has run createContent.
        if (content == null) {
            return;
        }

		// rebuild only when the container size actually changed
		if(contentW != content.G0() || contentH != content.u0()){
			if(vertical){
            	// Returns before laidOut is set, so pending scroll requests stay stored.
            	if(contentH<=0) return;
			}else{
				if(contentW<=0) return;
			}

			content.relayout(contentW, contentH);

			int nextIdx;

			if(autoFill) {
				// append items after the last bound one until the viewport is filled
				nextIdx = lastVisibleIndex + 1;

				// With <=, an exactly filled viewport still binds one more item; binding resumes
				// after the last bound item.
				while (content.getMainAxisSize() <= getViewSize() && nextIdx < source.getItemCount()) {
					Actor actor = source.obtain(nextIdx);
					content.insertChild(actor);
					lastVisibleIndex = nextIdx++;

				}
			} else {
				// rebuild from the last item backwards
				this.recycleAll();
				nextIdx = source.getItemCount()-1;
				if(nextIdx >= source.getPreloadCount()) {
					lastVisibleIndex = nextIdx;
					firstVisibleIndex = nextIdx;
					content.insertChild(source.obtain(nextIdx));
					// Stops once the content is at least one unit longer than the view, or the
					// first index reaches the preload count.
					while (content.getMainAxisSize()<getViewSize() +1 && firstVisibleIndex > source.getPreloadCount()) {
						content.addChild(source.obtain(--firstVisibleIndex));
					}
				}
			}

			fillToViewport();
			updateTopThreshold();
			updateBottomThreshold();

            if(!autoFill) {
                k2();
                P2(1);
                Q2(1);
                X2();
            }

			// Set only after an actual rebuild; H1 replays pending requests only from then on.
			this.laidOut=true;
		}
	}

	/** Sets the scroll position along the pane's scroll axis. */
    public void setScrollPos(float pos) {
		if (vertical) {
            S2(pos);
        } else {
            R2(pos);
        }
    }

    /** Stores the size of the last bound child along the scroll axis. */
    protected void updateBottomThreshold() {
        if (content.hasChildren())
            bottomThreshold = vertical ? content.getLastChild().u0() : content.getLastChild().G0();
    }

	/** Stores the size of the first bound child along the scroll axis. */
    protected void updateTopThreshold() {
        if (content.hasChildren())
            topThreshold = vertical ? content.getFirstChild().u0() : content.getFirstChild().G0();
    }

	/** Enables / disables auto-fill on layout (see {@link VirtualListPane#autoFill}). */
    public void setAutoFill(boolean v) { this.autoFill = v; }

    /**
     * Re-binds each currently bound item. Items whose key changed are replaced
     * by a new actor from the pool; the others are rebound in place.
     */
    public void refreshItems() {
        for (int p = lastVisibleIndex; p >= firstVisibleIndex; p--) {
            Actor actor = this.getActorAt(p);
            // If key is changed, make new actors at a position
            if(!source.keyFor(p).equals(actor.v0()))
            {
                this.content.replaceChild(indexToChild(p), source.obtain(p));
				actor.c1();
                this.source.release(actor);
            }
            else // same key, refresh current actor with updated data
            {
                this.source.bindActor(actor, p);
            }
        }

        updateTopThreshold();
        updateBottomThreshold();
    }

	// lays out the items, then replays scroll requests made before the first layout
	@Override
    protected void H1() {
        super.H1();
        this.layoutItems(G0(), u0());

		n();

		// The offset request runs first; if both are pending, scrollToIndex rebinds afterwards and
		// sets the final position.
		if (pendingScrollIndex >= 0 && laidOut) {
            this.scrollToIndexWithOffset(pendingScrollIndex, pendingScrollOffset);
            pendingScrollIndex = -1;
        }
		if (pendingIndex >= 0 && laidOut) {
            this.scrollToIndex(pendingIndex);
            pendingIndex = -1;
        }
    }

	@Override
    public float J() {
        return prefSize;
    }

	/**
     * Once scrolling has settled after the first layout, binds one more item
     * at whichever end is reached and releases items that left the view.
     */
    @Override
    public void d0(float v) {
        super.d0(v);
		// Nothing is bound or released before the first layout or while scrolling is still moving.
		if (!this.isScrollSettled() || !laidOut) {
            return;
        }

        // When the position is both at the end and at the top, only the append runs.
        if (this.isAtEnd()) {
            appendNextItem();
        } else if (this.isAtTop()) {
            prependPreviousItem();
        }

		// Runs after binding, so a newly bound item can push an old one out in the same call.
		this.recycleOutOfView();
    }

	public Actor getActorAt(int p) {
        if (p < firstVisibleIndex || p > lastVisibleIndex) {
            return null;
        }
        return (Actor) content.getLaidOutChildren().get(indexToChild(p));
    }

	public int getLastVisibleIndex() {
        return lastVisibleIndex;
    }

	public float getContentEnd() {
        return vertical ? w2() : v2();
    }

	public float getScrollPos() {
        return vertical ? C2() : B2();
    }

	protected float getViewSize() {
		return vertical ? u0() : G0();
	}

	public int getFirstVisibleIndex() {
        return firstVisibleIndex;
    }

	protected void initScrolling() {
        M2(true);
    }

	public boolean isAtEnd() {
        // Exact float equality; a position a fraction short does not count as the end.
        return this.getScrollPos() == getContentEnd();
    }
	
	/** True when the visual scroll position has caught up with the target one. */
    public boolean isScrollSettled() {
        return vertical ? H2() == C2() : G2() == B2();
    }

	// fills the space the content leaves in the viewport
    protected void fillToViewport() {
        // Strict <: content exactly as long as the view gets no filler.
        if (content.getMainAxisSize() < getViewSize()) {
            if (smoothFill) {
                this.fitToContent();
            } else {
                this.addSpacers();
            }
        }
    }

	public void scrollToEnd() {
        // With no items this passes -1, which binds nothing and sets both indices to -1.
        this.scrollToIndex(source.getItemCount() - 1);
    }

	/**
     * Rebinds the list around the item at {@code p}, adding earlier items
     * until the viewport is filled.
     *
     * @param p index into {@link #source}
     */
    public void scrollToIndex(int p) {
        // Not laid out yet? Stash the request; layout replays it once laidOut is true
        if (!this.laidOut) {
            pendingIndex = p;
            return;
        }

        this.recycleAll();

        this.lastVisibleIndex = p;
        this.firstVisibleIndex = p;

        // A negative p binds nothing, but both indices still take its value.
        if (p >= 0) {
            content.insertChild(source.obtain(p));
        }

        // layout view again filling out the viewport
        while (content.getMainAxisSize() < getViewSize() + 1 && firstVisibleIndex > source.getPreloadCount()) {
            content.addChild(source.obtain(--firstVisibleIndex));
        }

        fillToViewport();
        updateTopThreshold();
        updateBottomThreshold();
        k2();
        P2(1);
        Q2(1);
        X2();
    }

	public void jumpToIndex(int pos) {
        this.recycleAll();
        this.lastVisibleIndex = pos;
        this.firstVisibleIndex = pos;

		// Binds the item at pos even if the view is already full. The pos assignment in the
		// condition always compares equal to itself and only moves pos along with
		// lastVisibleIndex.
		do {
			content.insertChild(source.obtain(pos));
		} while(content.getMainAxisSize() < getViewSize() && lastVisibleIndex < source.getItemCount() - 1
			&& (pos = ++lastVisibleIndex) == pos);

        // layout view again filling out the viewport
        while (content.getMainAxisSize() < getViewSize() + 1 && firstVisibleIndex > source.getPreloadCount()) {
            content.addChild(source.obtain(--firstVisibleIndex));
        }
        fillToViewport();
        updateTopThreshold();
        updateBottomThreshold();
        k2();
        P2(0);
        Q2(0);
        X2();
    }

	/**
     * Rebinds the list around the item at {@code p} and scrolls so that the
     * item sits at the given offset from the viewport edge, filling the
     * viewport with items on both sides as far as possible.
     *
     * @param p index into {@link #source}
     * @param margin offset of the item, converted through the pane's coordinates
     */
    public void scrollToIndexWithOffset(int p, int margin) {
        // not laid out yet: keep the request for layout
        if (!this.laidOut) {
            pendingScrollIndex = p;
            pendingScrollOffset = margin;
            return;
        }
        this.recycleAll();

		content.relayout(this.G0(), this.u0());

        float targetScrollPos;
        if (vertical) {
            // Both terms are truncated to int before subtracting.
            targetScrollPos = (int) u0() - (int) I1(new Vector2(0, margin)).e;
        } else {
            targetScrollPos = (int) G0() - (int) I1(new Vector2(margin, 0)).d;
        }

        this.S2(0);
        X2();

        lastVisibleIndex = p;
        firstVisibleIndex = p;

        content.insertChild(source.obtain(p));

        // Adds half the item's size; a target of 300 with an 80 item gives 340.
        targetScrollPos = (int) (targetScrollPos + content.getMainAxisSize()/2);
        // add earlier items until the content reaches the target position
        while (content.getMainAxisSize() < targetScrollPos && firstVisibleIndex > source.getPreloadCount())
            content.addChild(source.obtain(--firstVisibleIndex));

        // see how close to desired offset we can get.
        targetScrollPos = content.getMainAxisSize() - targetScrollPos;

        while (content.getMainAxisSize() <= getViewSize() && lastVisibleIndex < source.getItemCount() - 1){
            content.insertChild(source.obtain(++lastVisibleIndex));
        }

		// if the viewport is still not filled, add earlier items
		int amount= this.content.u0() <= getViewSize() && firstVisibleIndex > source.getPreloadCount() ? 1 : 0;
		while (content.getMainAxisSize() <= getViewSize() && firstVisibleIndex > source.getPreloadCount()) {
			content.addChild(source.obtain(--firstVisibleIndex));
		}

        fillToViewport();

		k2();
        updateTopThreshold();
        updateBottomThreshold();

		if(amount != 0) {
			// earlier items were added in front, shift the scroll position past them
			this.setScrollPos(vertical ? u0() : G0());
			X2();
		}
        // The offset from the target step is applied last, after any shift.
        this.setScrollPos(targetScrollPos);
        X2();
    }

	public void setCentered(boolean v) { this.centered = v; }

    /** Chooses on which side the filler spacer goes (see {@link #fillEmpty}). */
    public void setFillEmpty(boolean v) { this.fillEmpty = v; }
    public void setSmoothFill(boolean v) { this.smoothFill = v; }
}
