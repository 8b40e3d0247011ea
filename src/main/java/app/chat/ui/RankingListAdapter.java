/*
 * Maps positions of a virtual list onto a RankingList: createActor builds a PlayerCardContainer or
 * a SpacingGroup for the key keyFor gives, and bindActor hands entry position-1 to that
 * container's PlayerCard. clansMode is read once, in the constructor, and passed to every card
 * built and bound.
 */
package app.chat.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

import app.screens2.ActorPool;
import top.qualemex.goland.chat.SpacingGroup;

/**
 * Feeds players or clans from a RankingList into a virtual list, with one spacer before the
 * first row.
 */
public class RankingListAdapter extends ActorPool {
    RankingList source;
    boolean clansMode;

    public RankingListAdapter(RankingList source) {
        this.source = source;
        clansMode = source.getType() == RankType.CLANS;
    }

    @Override
    public Actor createActor(String type) {
        if ("item".equals(type)) {
            return new PlayerCardContainer(clansMode);
        }
        return new SpacingGroup();
    }

    @Override
    public String keyFor(int position) {
        // Positions outside 1..size give spacers, and bindActor skips them too.
        if (position<=0 || position>source.size()) {
            return "space";
        }
        return "item";
    }

    @Override
    public void bindActor(Actor actor, int position) {
        // Same range as keyFor, so only PlayerCardContainer actors reach the cast below.
        if (position<=0 || position>source.size()) {
            return;
        }
        PlayerCardContainer cardContainer = (PlayerCardContainer) actor;
        ((PlayerCard) cardContainer.getActor()).setPlayer(source.entryAt(position-1), clansMode, position);
        cardContainer.c0();
    }

    @Override
    public int getItemCount() {
        // With 3 entries there are 4 rows: one spacer and three cards.
        return source.size()+1; // position 0 is an empty spacer
    }
}
