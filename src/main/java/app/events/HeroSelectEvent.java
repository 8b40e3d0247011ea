/*
 * Carries one FightHero in a public final field set by the constructor.
 */
package app.events;

import top.qualemex.goland.logic.packets.FightHero;

/**
 * The opponent shown in HeroPanel.
 */
public class HeroSelectEvent {
    public final FightHero hero;

    public HeroSelectEvent(FightHero hero) {
        this.hero = hero;
    }
}
