/*
 * Opens the fight log for the given fight id, always passing true as FightLogScreen's second
 * argument.
 */
package app.screens;

import app.fights.FightLogScreen;

/**
 * A clan fight of a land (opened from ClanFightCard by its fight id): the fight's view of
 * FightLogScreen, asked for as a fight gathering fighters.
 */
public class FightScreen extends FightLogScreen {
    public FightScreen(long fightId) {
        super(fightId, true);
    }
}
