/*
 * Maps each constant to an asset key string and turns that key into libGDX sprites, nine-patches,
 * images and drawables by passing it to GameAssets. The key is the only state a constant holds: it
 * is set once in the constructor and read by every instance method. The methods that take a mode
 * either wrap the result in ModeImage or ModeNinePatchDrawable, or pass the mode on to GameAssets.
 * The static helpers at the end build text labels with default colors and sizes and never read a
 * constant's key.
 */
package top.qualemex.goland.resources;

import com.badlogic.gdx.graphics.Color;

import app.screens2.ModeImage;
import app.screens2.WrappingLabel;

import app.ui3.BoldLabel;
import app.ui3.BoldTitleLabel;
import app.ui3.HeaderLabel;
import app.ui3.Rubik12Label;
import app.ui3.RubikLabel;
import app.ui3.SmallBoldLabel;

import ui.Colors;

import top.qualemex.goland.chat.ModeNinePatchDrawable;

/**
 * Each constant carries only its asset key. Several constants share a key, so they load the same
 * asset: ITEM_BACK and ITEMBACK both use "itemback", RACE_1 and RACE1 use "race1", RACE_2 and
 * RACE2 use "race2", and CLAN and CLAN_ICO_DARK use "clan.2x". Editing one key leaves its twin
 * pointing at the old asset.
 */
public enum UiIcon {
    ACCURACY("accuracy.2x"),
    DAMAGE("damage.2x"),
    STUNNING("stunning.2x"),
    BLOCK("block.2x"),
    DODGE("dodge.2x"),
    ARMOR("armor.2x"),
    LIFE("life.2x"),

    /**
     * The gray group repeats the seven stat constants above in the same order, each with a "_gray"
     * key.
     */
    ACCURACY_GRAY("accuracy_gray.2x"),
    DAMAGE_GRAY("damage_gray.2x"),
    STUNNING_GRAY("stunning_gray.2x"),
    BLOCK_GRAY("block_gray.2x"),
    DODGE_GRAY("dodge_gray.2x"),
    ARMOR_GRAY("armor_gray.2x"),
    LIFE_GRAY("life_gray.2x"),

    /**
     * The light group follows the same seven-stat order, with "_light" keys.
     */
    ACCURACY_LIGHT("accuracy_light.2x"),
    DAMAGE_LIGHT("damage_light.2x"),
    STUNNING_LIGHT("stunning_light.2x"),
    BLOCK_LIGHT("block_light.2x"),
    DODGE_LIGHT("dodge_light.2x"),
    ARMOR_LIGHT("armor_light.2x"),
    LIFE_LIGHT("life_light.2x"),

    ATTACK("attack.2x"),
    BLACK04("black04Dot"),
    BLACK04r8("black04.r8"),
    BLACK05("black05Dot"),
    BLACK07("black07Dot"),
    BLACK015("black015Dot"),

    ITEM_UP("itemUp"),
    ITEM_DOWN("itemDown"),
    ITEM_ACTIVE("itemActive"),
    ITEM_CHECKED("itemChecked"),

    ITEM_UP_SMALL_9("itemUpSmall"),
    ITEM_DOWN_SMALL_9("itemDownSmall"),
    BACK_QUEST("test"),
    BACK_QUEST_PRESSED("testIN"),
    BACK_16("back16"),
    BACK_16_PRESSED("back16pressed"),

    ITEM_DARK_UP("itemDarkUp"),
    HEADER_BACK("headerBack"),
    COUNT_BACK("black02_r8"),
    STAR("star.2x"),
    RATING_ICO("ratingIco.2x"),
    GLORY("glory.2x"),

    ITEM_BACK("itemback"),
    ITEM_BACK_PRESSED("itembackPressed"),
    MSGBACK("msgback"),
    RESULTBACK("resultback"),
    ITEMBACK("itemback"),
    WHITE15("white15Dot"),

    GREEN_UP("questGreen"),
    GREEN_DOWN("questGreenPressed"),
    RED_UP("questRed"),
    RED_DOWN("questRedPressed"),
    LEVEL_GROUP_BACK("levelGroupBack"),
    MAIL("mail.2x"),
    MAIL_SMALL("mails.2x"),
    FRIENDS("friends.2x"),
    USERS("users.2x"),
    USERS1("users1.2x"),
    CHAT("chatButton.2x"),
    QUESTS("quests.2x"),

    REPAIR("shop-repair.2x"),

    ITEM_UP_GREEN("itemUpGreen"),
    ITEM_UP_BROWN("itemUpBrown"),

    GRADIENT_BOTTOM_9("gradientBottom"),
    INPUT_CHAT_9("inputChatBack"),
    GLASS_9("glass16back"),
    GLASS_PRESSED_9("glass16backPressed"),
    COMPASS("compass"),
    COMPASS_16("compass16"),
    COMPASS2("test2select"),
    COMPASS_JUMP("jumpSelect.2x"),
    PROFILE("profile.2x"),
    GRAd_BACK("gradBack.2x"),
    GRAd_BACK_START("gradBackStart.2x"),
    MESSAGE_BACK("messageBack"),
    WHITE_DOT("whiteDot"),
    MAIN_DOT("mainDot"),
    BACK_ICON("backIcon"),
    SOUND_ON("soundOn.2x"),
    SOUND_OFF("soundOff.2x"),
    EYE("eye"),
    NEW_BACK("newBack"),
    NOTIFICATION_9("notification"),
    RACE_0("race0"),
    RACE_1("race1"),
    RACE_2("race2"),

    VICTORY_1("victory1.2x"),
    VICTORY_2("victory2.2x"),
    DEFEAT("defeat.2x"),

    POTBACK("potBack"),
    POTBACK_PRESSED("potBackPressed"),
    POTBACK_SELECTED("potBackSelected"),

    HELP("help.2x"),

    ONLINE("online.2x"),
    OFFLINE("offline.2x"),

    CURSOR("cursor"),
    JUMP_BACK("jumpBack.2x"),
    JUMP_BACK_CURRENT("jumpCurrent.2x"),
    GRAD_BACK8("gradBack8"),

    CHAT_LEVEL("chatLevel.2x"),
    NAME_LEVEL("nameLevel.2x"),

    TREASURE("treasure.2x"),
    RENTA("renta.2x"),
    CAPTURE("capture.2x"),
    TOTEM("totem.2x"),

    RATING("rating"),

    ROLL("roll"),

    RACE1("race1"),
    RACE2("race2"),
    RACE1DOT("race1dot.2x"),
    RACE2DOT("race2dot.2x"),

    BUTTON_TOP_RIGHT("buttonTopOut"),
    BUTTON_TOP_RIGHT_PRESSED("buttonTopIn"),

    SELECT("select.2x"),

    UNDER("under"),

    SB("superButton.2x"),
    SB_PRESSED("superButtonPressed.2x"),
    SB_GRAY("superButtonGray.2x"),
    SB_GRAY_PRESSED("superButtonGrayPressed.2x"),
    SB_DISABLED_MASK("disabledSuper"),

    CIRCLE8("circle8"),

    STYLE_DAMAGE("styleDamage.2x"),
    STYLE_ARMOR("styleArmor.2x"),
    STYLE_DODGE("styleDodge.2x"),
    STYLE_ELITE("styleElite.2x"),
    GRAB("grab.2x"),

    SHOP("shop.2x"),

    FIGHT_BUTTON("fightButton.2x"),
    FIGHT_BUTTON_PRESSED("fightButtonPressed.2x"),
    FIGHT_BUTTON_YELLOW("fightButtonYellow.2x"),
    FIGHT_BUTTON_RED("fightButtonRed.2x"),

    FIGHT_BUTTON_OFF("fightButtonOff.2x"),
    FIGHT_BUTTON_OFF_PRESSED("fightButtonOffPressed.2x"),

    MONEY("money.2x"),
    PLATA("m_plata.2x"),
    GOLD("m_3.2x"),

    CURRENT("current.2x"),
    STEP("step.2x"),

    LOCK("lock.2x"),
    UNLOCK("unlock.2x"),

    BORDER_LINE("borderLine"),
    LEFT_GRADIENT_9("leftGradient"),
    CONTACT_FRIENDS("contact-friends.2x"),
    CONTACT_ALL("contact-all.2x"),
    CONTACT_ONLINE("contact-online.2x"),
    CONTACT_IGNORED("contact-ignored.2x"),
    CONTACT_SETTINGS("contact-settings.2x"),
    SHOP_MENU_BACK_9("shopMenuBack"),

    BOTTOM_LINE("bottomLine.2x"),
    TOP_LINE("topLine.2x"),
    BOTTOM_LINE4("bottomLine4.2x"),
    TOP_LINE4("topLine4.2x"),
    BACK8MAIN("back8main"),

    CLAN("clan.2x"),

    TOP("top.2x"),
    SILVER("m_2.2x"),
    BRONZE("m_1.2x"),

    SHOP_SHIELD("shop-shield.2x"),
    SHOP_ARMOUR("shop-armour.2x"),
    SHOP_AMULET("shop-amulet.2x"),

    SHOP_BUTTON_UP("shopButtonUp"),
    SHOP_BUTTON_DOWN("shopButtonDown"),
    SHOP_BUTTON_SELECTED("shopButtonSelected"),

    INPUT_BACK("inputBack"),

    PARAM_BACK9("paramBack"),
    PARAM_CIRCLE("paramCircle.2x"),
    PARAM_DARK9("paramDark"),

    PROFILE_BACK("profileBack"),

    MAIN_BACK("mainTileBack"),

    STROKE("stroke"),

    DROP_BACK9("dropBack"),
    DROP_BACK_PRESSED9("dropBackPressed"),

    YELLOW_GRADIENT9("yellowGradient"),
    DEFEAT_IMAGE("defeatImage.2x"),

    LITE_BACK9("liteBack"),

    GRAD079("grad07"),
    PARAM_TOP_BACK9("backParam"),

    INDICATOR_BORDER("indicatorBorder.2x"),
    INDICATOR_FILL("indicatorFill.2x"),
    INDICATOR_FILL_LEFT("indicatorFillLeft.2x"),
    INDICATOR_FILL_RIGHT("indicatorFillRight.2x"),

    WIN_STR("winStr.2x"),
    DEFEAT_STR("defeatStr.2x"),

    MD("md"),
    MD_DARK("mdDark"),

    CHAT_ICO("chatIco"),
    CHAT_ICO_DARK("chatIcoDark"),

    CLAN_ICO("clan1.2x"),
    CLAN_ICO_DARK("clan.2x"),
    CLAN_ICO_SMALL("shield.2x"),

    THREE_DOTS("threeDots.2x"),

    DARK_POPUP_BACK_9("darkPopupBack"),
    SETTINGS("settings.2x"),

    BACK_BUTTON_UP("backButtonUp"),
    BACK_BUTTON_DOWN("backButtonDown"),
    BACK_ICO("backIco"),

    BLOOD("blood.2x"),
    WAIT("wait.2x"),

    TIME("time.2x"),

    CHAT_ITEM_BACK9("chatItemBack"),
    CHAT_ITEM_BACK_RED9("chatItemBackRed"),
    CHAT_ITEM_BACK_YELLOW9("chatItemBackYellow"),
    CHAT_ITEM_BACK_GREEN9("chatItemBackGreen"),

    CURRENT_QUEST_BACK9("currentQuestBack"),
    COMPASS_CURRENT_QUEST9("compassCurrentQuest"),
    LOCATION_NOTE_BACK9("locationNoteBack"),
    FULL_UP_ICO("fullInIco"),
    FULL_DOWN_ICO("fullOutIco"),
    CHAT_TOP_BACK9("chatTopBack"),
    NAME_LINE_9("nameLine"),

    /**
     * This lone semicolon closes the constant list so the field and methods can follow; new
     * constants go above it.
     */
    ;

    /**
     * Holds the asset key, not the enum constant's identifier. For example, ITEMBACK.getName()
     * returns "itemback" while ITEMBACK.name() returns "ITEMBACK". Code that looks up assets must
     * use getName().
     */
    String name;

    UiIcon(String name) {
        this.name = name;
    }

    /**
     * Each call asks GameAssets by key; whatever it returns for a missing key is passed straight
     * to the caller.
     */
    public com.badlogic.gdx.graphics.g2d.Sprite getSprite() {
        return GameAssets.getSprite(name);
    }

    /**
     * Returns the raw NinePatch. createNinePatchDrawable wraps the same lookup for use as a
     * scene2d Drawable.
     */
    public com.badlogic.gdx.graphics.g2d.NinePatch createPatch() {
        return GameAssets.getNinePatch(name);
    }

    /**
     * Wraps the nine-patch in a new ModeImage with the given mode. createImage(int) instead lets
     * GameAssets.createScaledImage build the image from the same key.
     */
    public com.badlogic.gdx.scenes.scene2d.ui.Image createPatchImage(int mode) {
        return new ModeImage(GameAssets.getNinePatch(name), mode);
    }

    /**
     * Builds the image without a mode, through GameAssets.createAtlasImage.
     */
    public com.badlogic.gdx.scenes.scene2d.ui.Image createImage() {
        return GameAssets.createAtlasImage(name);
    }


    public com.badlogic.gdx.scenes.scene2d.ui.Image createImage(int mode) {
        return GameAssets.createScaledImage(name, mode);
    }

    /**
     * The color is applied after GameAssets builds the scaled image. The result is declared as
     * Image, although it is the ModeImage returned by createScaledImage.
     */
    public com.badlogic.gdx.scenes.scene2d.ui.Image createImage(int mode, Color color) {
        ModeImage image = GameAssets.createScaledImage(name, mode);
        image.setColor(color);
        return image;
    }

    /**
     * Same atlas image as createImage(), tinted through setColor before it is returned.
     */
    public com.badlogic.gdx.scenes.scene2d.ui.Image createImage(Color color) {
        com.badlogic.gdx.scenes.scene2d.ui.Image image = GameAssets.createAtlasImage(name);
        image.setColor(color);
        return image;
    }

    public com.badlogic.gdx.scenes.scene2d.utils.Drawable getDrawable() {
        return GameAssets.getDrawable(name);
    }

    /**
     * Builds a new TiledDrawable on each call around the drawable GameAssets returns, so the
     * region repeats to fill its bounds instead of stretching.
     */
    public com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable createTiledDrawable() {
        return new com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable(GameAssets.getDrawable(name));
    }

    /**
     * Delegates to GameAssets.getModeDrawable. The no-argument getDrawable uses
     * GameAssets.getDrawable instead, so the two can return different objects for the same key.
     */
    public com.badlogic.gdx.scenes.scene2d.utils.Drawable getDrawable(int mode) {
        return GameAssets.getModeDrawable(name, mode);
    }

    /**
     * Each call makes a new ModeNinePatchDrawable, so callers own the instance and can size it
     * without affecting other users of the key.
     */
    public ModeNinePatchDrawable createNinePatchDrawable(int mode) {
        return new ModeNinePatchDrawable(GameAssets.getNinePatch(name), mode);
    }

    public com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable createNinePatchDrawable() {
        return new com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable(GameAssets.getNinePatch(name));
    }

    public String getName() {
        return name;
    }

    /**
     * The static label factories below ignore the enum constants; they only choose a label class
     * and its defaults.
     */
    public static Rubik12Label small(String text) {
        return new Rubik12Label(text);
    }

    public static Rubik12Label small(String text, Color color) {
        return new Rubik12Label(text, color);
    }

    public static Rubik12Label small(String text, Color color, int size) {
        return new Rubik12Label(text, color, size);
    }

    /**
     * Delegates to bold(text, 4), which calls the BoldLabel constructor without a color.
     * bold(text, color) instead passes its color with the same size 4.
     */
    public static BoldLabel bold(String text) {
        return bold(text, 4);
    }

    public static BoldLabel bold(String text, Color color) {
        return new BoldLabel(text, color, 4);
    }

    public static BoldLabel bold(String text, Color color, int size) {
        return new BoldLabel(text, color, size);
    }

    public static BoldLabel bold(String text, int size) {
        return new BoldLabel(text, size);
    }

    /**
     * The chain resolves as nice(text) to nice(text, 4) to nice(text, Colors.TEXT, 4), ending in
     * new BoldLabel(text, Colors.TEXT, 4).
     */
    public static BoldLabel nice(String text) {
        return nice(text, 4);
    }

    /**
     * Identical to bold(text, color, size); both build a BoldLabel with the given values.
     */
    public static BoldLabel nice(String text, Color color, int size) {
        return new BoldLabel(text, color, size);
    }

    public static BoldLabel nice(String text, int size) {
        return nice(text, Colors.TEXT, size);
    }

    /**
     * Builds a SmallBoldLabel with an explicit color and size; smallB(text, size) passes no color.
     */
    public static SmallBoldLabel smallB(String text, Color color, int size) {
        return new SmallBoldLabel(text, color, size);
    }

    public static SmallBoldLabel smallB(String text, int size) {
        return new SmallBoldLabel(text, size);
    }

    /**
     * Resolves as header(text, 3) and then new HeaderLabel(text, Colors.HEADER, 3).
     */
    public static HeaderLabel header(String text) {
        return header(text, 3);
    }

    public static HeaderLabel header(String text, Color color, int size) {
        return new HeaderLabel(text, color, size);
    }

    public static HeaderLabel header(String text, int size) {
        return header(text, Colors.HEADER, size);
    }

    /**
     * Builds a RubikLabel from the text alone, with no color or size passed.
     */
    public static RubikLabel main(String text) {
        return new RubikLabel(text);
    }

    /**
     * The constructor always receives Color.e; the requested color is applied afterwards through
     * setColor rather than passed to the constructor.
     */
    public static RubikLabel main(String text, Color color, int size) {
        RubikLabel label = new RubikLabel(text, Color.e, size);
        label.setColor(color);
        return label;

    }
    /**
     * Same pattern as the three-argument main, using the RubikLabel constructor that takes no
     * size.
     */
    public static RubikLabel main(String text, Color color) {
        RubikLabel label = new RubikLabel(text, Color.e);
        label.setColor(color);
        return label;
    }

    /**
     * Builds a BoldTitleLabel with the given size and no color; the overload below adds a color.
     */
    public static BoldTitleLabel bold14(String text, int size) {
        return new BoldTitleLabel(text, size);
    }

    public static BoldTitleLabel bold14(String text, Color color, int size) {
        return new BoldTitleLabel(text, color, size);
    }

    /**
     * Defaults the color to Colors.TEXT.
     */
    public static WrappingLabel mini(String text) {
        return mini(text, Colors.TEXT);
    }

    /**
     * Builds a new style from FontStyle.MINI_BOLD for the given color on each call. The label
     * receives that style and the style's height, and its alignment is set to 5 before it is
     * returned.
     */
    public static WrappingLabel mini(String text, com.badlogic.gdx.graphics.Color color) {
        FontStyle style = FontStyle.MINI_BOLD;
        WrappingLabel label = new WrappingLabel(text, style.style(color), style.getHeight());
        label.setAlignment(5);
        return label;
    }

}
