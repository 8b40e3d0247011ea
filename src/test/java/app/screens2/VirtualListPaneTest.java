/*
 * Builds a VirtualListPane over a stub ActorPool whose obtain hands back ready-made Table items by
 * position, so no actor is created or bound. The tests check that getActorAt maps each position to
 * its own item for a centered short list, and again after an item is added to an uncentered one.
 */
package app.screens2;

import static org.junit.Assert.assertSame;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The list under the mail and friends lists: a list shorter than its view gets a filler spacer,
 * and each item is still found at its own child.
 */
public class VirtualListPaneTest {
    /** Items 20 high, named by their position. */
    final List<Actor> items = new ArrayList<>();
    /**
     * createActor returns null and bindActor does nothing, so the pane has to take every item from
     * obtain.
     */
    final ActorPool pool = new ActorPool() {
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void bindActor(Actor actor, int position) {
        }

        @Override
        public Actor createActor(String id) {
            return null;
        }

        @Override
        public Actor obtain(int position) {
            return items.get(position);
        }
    };

    VirtualListPane shortList(boolean centered) {
        // JUnit makes a new instance for each test, so items starts empty and holds just these
        // two.
        for (int i = 0; i < 2; i++) add();
        VirtualListPane pane = new VirtualListPane(pool, 0, 0);
        pane.setCentered(centered);
        pane.x1(100, 200);
        return pane;
    }

    void add() {
        Actor item = new Table();
        item.x1(100, 20);
        items.add(item);
    }

    @Test
    public void aCenteredShortListFindsItsItems() {
        VirtualListPane pane = shortList(true);
        assertSame(items.get(1), pane.getActorAt(1));
        assertSame(items.get(0), pane.getActorAt(0));
    }

    @Test
    public void anItemAddedToAShortListIsFoundAfterTheOthers() {
        VirtualListPane pane = shortList(false);
        // The third item is added after the pane was built; d0(0) is called before the lookups,
        // and index 2 must resolve to that item rather than the spacer.
        add();
        pane.d0(0);
        assertSame(items.get(2), pane.getActorAt(2));
        assertSame(items.get(0), pane.getActorAt(0));
    }
}
