package top.qualemex.goland.logic;

/**
 * Step, attempt counter and a set of flags of the arena.
 */
public class BattleState {

    /**
     * Initially set to {@code false}.
     */
    boolean ready;

    /**
     * Initially set to {@code false}.
     */
    boolean blocked;

    /**
     * Starts at {@code 0}.
     */
    int attempts;

    /**
     * Starts at {@code 1}.
     */
    int step = 1;

    /**
     * Initially set to {@code false}.
     */
    boolean finished;
    boolean visible;
    boolean active;
    boolean locked;
    boolean shown;
    boolean enabled;

    /**
     * Clears the ready flag and shows the state. Only resetIfReady calls it, so a state that is
     * not ready keeps its flags.
     */
    private void reset() {
        setReady(false);
        setVisible(true);
    }

    /**
     * Takes one attempt (never below zero), marks the state as finished and goes back to the first step.
     */
    public void retry() {
        attempts = Math.max(0, attempts - 1);
        finished = true;
        setStep(1);
    }

    public int getStep() {
        return step;
    }

    public int getAttempts() {
        return attempts;
    }

    /**
     * Moves one step forward, capped by the limit from the player's session minus the used attempts.
     */
    public void increaseStep() {
        int maxAttempts = AppState.connection.getSession().getLogic().getSblows();
        // The cap is the limit minus used attempts plus 2. For example, a limit of 5 with 1
        // attempt used gives a cap of 6, so step 3 becomes 4 and step 6 stays 6. A limit of zero
        // or below gives a cap of 0, so the step drops to 0.
        int stage = (maxAttempts <= 0)? 0 : ((AppState.connection.getSession().getLogic().getSblows() - getAttempts()) + 2);
        setStep(Math.min(step + 1, stage));
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public boolean isActive() {
        return this.active;
    }

    public boolean isReady() {
        return this.ready;
    }

    public boolean isBlocked() {
        return this.blocked;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void resetIfReady() {
        if (isReady()) {
            reset();
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setActive(boolean active) {
        this.active = active;
        // Only activation clears the finished flag. Deactivating leaves it as it was.
        if (active) {
            setFinished(false);
        }
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isShown() {
        return shown;
    }
}
