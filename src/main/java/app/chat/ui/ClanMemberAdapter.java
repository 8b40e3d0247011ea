package app.chat.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

import app.screens2.ActorPool;
import top.qualemex.goland.chat.SpacingGroup;

/**
 * Feeds clan members or clans from a RankingList into a virtual list, with one spacer before the
 * first row.
 */
public class ClanMemberAdapter extends ActorPool {
    RankingList source;
    boolean clansMode;

    public ClanMemberAdapter(RankingList source) {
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
        if (position<=0 || position>source.size()) {
            return;
        }
        PlayerCardContainer c2 = (PlayerCardContainer) actor;
        ((PlayerCard) c2.getActor()).setPlayer(source.entryAt(position-1), clansMode, position);
        c2.c0();
    }

    @Override
    public int getItemCount() {
        // With 3 entries there are 4 rows: one spacer and three cards.
        return source.size()+1; // position 0 is an empty spacer
    }
}
