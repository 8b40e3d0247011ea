/*
 * Keeps the interface's palette as shared, fully opaque libGDX Color constants grouped by role:
 * plain and dimmed text, titles, state accents, buttons and counters, chat and player sides, and
 * item styles. Each value is built once when the class loads, and every user reads that same
 * instance. Several names hold near-identical shades and some hold exactly equal ones, yet each is
 * a separate object.
 */
package ui;

import com.badlogic.gdx.graphics.Color;

/**
 * The colours of the interface. The game clears the screen to {@link #background}, a dark brown,
 * so text colours are light and each role has its own shade.
 */
public class Colors {

    // screen
    public static final Color background = new Color(0.09f, 0.07f, 0.05f, 1f);

    // text
    public static final Color TEXT = new Color(0.96f, 0.91f, 0.80f, 1f);
    /**
     * Every colour here is (red, green, blue, alpha) in the 0 to 1 range with alpha 1. The light
     * text shades of this group keep red at or above green and green above blue, so they read as
     * warm tints on the brown background.
     */
    public static final Color TEXT_MAIN = new Color(0.94f, 0.89f, 0.78f, 1f);
    public static final Color TEXT_LIGHT = new Color(1f, 0.97f, 0.90f, 1f);
    /**
     * A libGDX Color is mutable, so a caller that scales or sets one of these shared constants in
     * place changes it for every other user. Copying it first with new Color(...) or cpy() keeps
     * the palette as declared.
     */
    public static final Color TEXT_DIM = new Color(0.62f, 0.57f, 0.48f, 1f);
    /**
     * Accent shade of full red with low blue (1, 0.80, 0.30), close to ACCENT (1, 0.76, 0.20)
     * further down.
     */
    public static final Color TEXT_ACCENT = new Color(1f, 0.80f, 0.30f, 1f);
    public static final Color SMALL_TEXT = new Color(0.92f, 0.86f, 0.72f, 1f);
    public static final Color primaryText = new Color(0.95f, 0.90f, 0.81f, 1f);
    public static final Color secondaryText = new Color(0.70f, 0.64f, 0.54f, 1f);
    public static final Color SECONDARY = new Color(0.78f, 0.72f, 0.62f, 1f);
    public static final Color INFO_TEXT = new Color(0.80f, 0.75f, 0.65f, 1f);
    public static final Color NAME_TEXT = new Color(0.78f, 0.70f, 0.58f, 1f);
    public static final Color VALUE_TEXT = new Color(0.98f, 0.93f, 0.82f, 1f);
    public static final Color value = new Color(1f, 0.92f, 0.70f, 1f);
    public static final Color caption = new Color(0.75f, 0.68f, 0.55f, 1f);
    public static final Color LIGHT = new Color(0.98f, 0.94f, 0.84f, 1f);
    public static final Color DEFAULT = new Color(0.85f, 0.80f, 0.70f, 1f);
    public static final Color MUTED = new Color(0.55f, 0.50f, 0.43f, 1f);
    /**
     * The dim greys run in red from dim at 0.45 to DIMMED at 0.50 to MUTED and HINT at 0.55, so
     * dim is the darkest, and HINT differs from MUTED only in green and blue.
     */
    public static final Color dim = new Color(0.45f, 0.41f, 0.35f, 1f);
    public static final Color DIMMED = new Color(0.50f, 0.46f, 0.40f, 1f);
    public static final Color HINT = new Color(0.55f, 0.51f, 0.45f, 1f);
    public static final Color fontColor = new Color(0.93f, 0.89f, 0.80f, 1f);
    public static final Color cursorColor = new Color(1f, 0.90f, 0.50f, 1f);
    public static final Color CHECKBOX_TEXT = new Color(0.92f, 0.87f, 0.76f, 1f);
    public static final Color checkTint = new Color(1f, 0.90f, 0.60f, 1f);
    public static final Color l = new Color(0.93f, 0.88f, 0.76f, 1f);
    public static final Color k = new Color(1f, 0.84f, 0.35f, 1f);
    public static final Color g = new Color(1f, 0.90f, 0.55f, 1f);
    public static final Color n = new Color(1f, 0.98f, 0.74f, 1f);

    // titles and headers
    public static final Color TITLE = new Color(1f, 0.85f, 0.45f, 1f);
    public static final Color titleColor = new Color(1f, 0.88f, 0.56f, 1f);
    public static final Color HEADER = new Color(0.98f, 0.82f, 0.50f, 1f);
    public static final Color headerText = new Color(0.90f, 0.84f, 0.70f, 1f);
    public static final Color LABEL = new Color(0.85f, 0.74f, 0.55f, 1f);

    // states and accents
    public static final Color ACCENT = new Color(1f, 0.76f, 0.20f, 1f);
    public static final Color HIGHLIGHT = new Color(1f, 0.93f, 0.30f, 1f);
    /**
     * ACTIVE is green (0.55, 0.90, 0.40), while INACTIVE keeps the same red with flat green and
     * blue, so the two differ in hue more than in brightness.
     */
    public static final Color ACTIVE = new Color(0.55f, 0.90f, 0.40f, 1f);
    public static final Color INACTIVE = new Color(0.55f, 0.52f, 0.48f, 1f);
    public static final Color LINK = new Color(0.45f, 0.75f, 1f, 1f);
    public static final Color PRICE = new Color(1f, 0.84f, 0.10f, 1f);
    public static final Color LVL_BAD = new Color(1f, 0.40f, 0.35f, 1f);
    public static final Color effectText = new Color(0.50f, 1f, 0.50f, 1f);

    // buttons and badges
    public static final Color BUTTON = new Color(1f, 0.97f, 0.88f, 1f);
    public static final Color buttonText = new Color(1f, 0.95f, 0.80f, 1f);
    public static final Color badgeText = new Color(1f, 1f, 1f, 1f);
    public static final Color levelText = new Color(1f, 0.93f, 0.60f, 1f);
    public static final Color scoreText = new Color(1f, 0.95f, 0.85f, 1f);
    /**
     * The bright and dark members of each pair are roughly two to one in red: counterValue 0.98
     * against counterZero 0.50, and statValue 0.97 against statZero 0.48.
     */
    public static final Color counterValue = new Color(0.98f, 0.93f, 0.80f, 1f);
    public static final Color counterZero = new Color(0.50f, 0.46f, 0.40f, 1f);
    public static final Color statValue = new Color(0.97f, 0.92f, 0.78f, 1f);
    public static final Color statZero = new Color(0.48f, 0.44f, 0.38f, 1f);

    // chat and players
    public static final Color CHAT_TEXT = new Color(0.93f, 0.90f, 0.84f, 1f);
    public static final Color CHAT_TIME = new Color(0.60f, 0.56f, 0.50f, 1f);
    public static final Color INCOMING_TEXT = new Color(0.85f, 0.92f, 1f, 1f);
    public static final Color INCOMING_TIME = new Color(0.55f, 0.62f, 0.72f, 1f);
    public static final Color OUTGOING_TIME = new Color(0.62f, 0.58f, 0.50f, 1f);
    public static final Color userNameColor = new Color(1f, 0.85f, 0.50f, 1f);
    /**
     * RACE_FIRST is blue and RACE_SECOND red, with values close to ARMOR (0.42, 0.70, 1) and
     * DAMAGE (1, 0.42, 0.32) below.
     */
    public static final Color RACE_FIRST = new Color(0.45f, 0.70f, 1f, 1f);
    public static final Color RACE_SECOND = new Color(1f, 0.45f, 0.40f, 1f);

    // items and item styles (colour, lighter and darker tint)
    public static final Color item = new Color(0.90f, 0.86f, 0.76f, 1f);
    /**
     * empty has the same components as DIMMED and counterZero (0.50, 0.46, 0.40) but is its own
     * object, so Color.equals is true between them while == is false.
     */
    public static final Color empty = new Color(0.50f, 0.46f, 0.40f, 1f);
    public static final Color NEUTRAL = new Color(0.88f, 0.84f, 0.74f, 1f);
    public static final Color NEUTRAL_LITE = new Color(0.97f, 0.94f, 0.88f, 1f);
    public static final Color NEUTRAL_TINT = new Color(0.55f, 0.52f, 0.46f, 1f);
    /**
     * Each style is a triple: the base colour, a _LITE that moves every component toward 1, and a
     * darker _TINT. For DAMAGE, red goes 1 / 1 / 0.55, green 0.42 / 0.70 / 0.20 and blue 0.32 /
     * 0.62 / 0.15.
     */
    public static final Color DAMAGE = new Color(1f, 0.42f, 0.32f, 1f);
    public static final Color DAMAGE_LITE = new Color(1f, 0.70f, 0.62f, 1f);
    public static final Color DAMAGE_TINT = new Color(0.55f, 0.20f, 0.15f, 1f);
    public static final Color ARMOR = new Color(0.42f, 0.70f, 1f, 1f);
    public static final Color ARMOR_LITE = new Color(0.70f, 0.85f, 1f, 1f);
    public static final Color ARMOR_TINT = new Color(0.18f, 0.33f, 0.55f, 1f);
    public static final Color DODGE = new Color(0.45f, 0.90f, 0.45f, 1f);
    public static final Color DODGE_LITE = new Color(0.72f, 0.97f, 0.72f, 1f);
    public static final Color DODGE_TINT = new Color(0.18f, 0.45f, 0.18f, 1f);
    public static final Color ELITE = new Color(0.85f, 0.50f, 1f, 1f);
    public static final Color ELITE_LITE = new Color(0.93f, 0.76f, 1f, 1f);
    public static final Color ELITE_TINT = new Color(0.42f, 0.22f, 0.52f, 1f);
    /**
     * Each STYLE_ shade sits between its base and the matching _LITE. For example, STYLE_DAMAGE
     * green 0.50 lies between DAMAGE 0.42 and DAMAGE_LITE 0.70.
     */
    public static final Color STYLE_DAMAGE = new Color(1f, 0.50f, 0.38f, 1f);
    public static final Color STYLE_ARMOR = new Color(0.50f, 0.76f, 1f, 1f);
    public static final Color STYLE_DODGE = new Color(0.52f, 0.94f, 0.52f, 1f);
    public static final Color STYLE_ELITE = new Color(0.90f, 0.58f, 1f, 1f);
}
