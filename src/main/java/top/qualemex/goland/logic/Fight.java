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
    boolean actionAvailable;
    boolean actionPending;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setUsePots(boolean usePots) {
        this.usePots = usePots;
    }

    public void setShieldState(boolean shieldState) {
        this.shieldState = shieldState;
    }

    public void setSblowsCount(int sblowsCount) {
        this.sblowsCount = sblowsCount;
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
}
