/*
 * Holds the fight flags set from the server's fight packets and from the player's own moves, and
 * drives the arena step counter through AppState.connection. setActive(true) opens a round: input
 * becomes available and no move is awaited. makeMove and useStock then close input and mark a move
 * pending until the next round opens. AppState.connection must be set before setSblowsCount,
 * makeMove or useStock run.
 */
package top.qualemex.goland.logic;

/**
 * The current fight as FIGHT_STATE, FIGHT_SBLOWS and FIGHT_KILLED leave it, and whether the
 * player may act.
 */
public class Fight {
    boolean active;
    boolean usePots;
    boolean shieldState;
    int sblowsCount;
    boolean sblow;
    int mana;
    boolean killed;
    /**
     * After setActive(true), makeMove or useStock these two flags are opposites; setActive(false)
     * leaves both as they were.
     */
    boolean actionAvailable;
    boolean actionPending;

    public void setActive(boolean active) {
        this.active = active;
        // A new round opens input again: the move of the last round is no longer awaited.
        if (active) {
            this.actionAvailable = true;
            this.actionPending = false;
        }
    }

    public void setUsePots(boolean usePots) {
        this.usePots = usePots;
    }

    public void setShieldState(boolean shieldState) {
        this.shieldState = shieldState;
    }

    public void setSblowsCount(int sblowsCount) {
        this.sblowsCount = sblowsCount;
        // The step counter reads the stock as its attempts (StepIndicator, BattleState.increaseStep).
        AppState.connection.getSession().getLogic().getArenaState().setAttempts(sblowsCount);
    }

    public void setSblow(boolean sblow) {
        this.sblow = sblow;
    }

    public void setMana(int mana) {
        this.mana = mana;
    }

    public void onKilled() {
        this.killed = true;
    }

    public void setActionAvailable(boolean actionAvailable) {
        this.actionAvailable = actionAvailable;
    }

    public void setActionPending(boolean actionPending) {
        this.actionPending = actionPending;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isUsePots() {
        return this.usePots;
    }

    /**
     * The super blow button acts only while the server allows a super blow and one is in stock.
     */
    public boolean isAvailable() {
        return this.sblow && this.sblowsCount > 0;
    }

    public int getStockCount() {
        return this.sblowsCount;
    }

    /**
     * A strike: the player has acted this round and waits for the blow; the step counter moves on.
     */
    public void makeMove() {
        this.actionAvailable = false;
        this.actionPending = true;
        AppState.connection.getSession().getLogic().getArenaState().increaseStep();
    }

    /**
     * A super blow takes one from the stock and starts the step counter again.
     */
    public void useStock() {
        // The stock falls by one per call; with 2 in stock, one call leaves 1, so isAvailable
        // still holds while sblow is set.
        this.sblowsCount--;
        this.actionAvailable = false;
        this.actionPending = true;
        AppState.connection.getSession().getLogic().getArenaState().retry();
    }

    public boolean isRoundOver() {
        return !this.active;
    }

    public boolean isAwaitingBlow() {
        return this.actionPending;
    }
}
