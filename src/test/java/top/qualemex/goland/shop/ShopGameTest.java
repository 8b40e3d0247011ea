/*
 * Shared helpers for the shop tests. They give the server-side hero behind the login used here,
 * open the shop screen after logging in, switch tabs, read the client's two balances, and find a
 * captioned control inside one panel. openShop must run before tab or within, since both search
 * the actors currently shown.
 */
package top.qualemex.goland.shop;

import static org.junit.Assert.assertTrue;


import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import server.Hero;
import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.resources.GameAssets;

/**
 * What the shop's tests share: the hero, opening the shop from the location's card, its tabs, and
 * finding a text inside one panel (the shop's captions repeat the popups' button texts).
 */
abstract class ShopGameTest extends GameTest {

    Hero hero() {
        // Hero id 1 on the server is the one played after loginAs("hero", ...), so changes made
        // through hero() show in the client.
        return server.world.heroes.get(1);
    }

    void openShop() {
        loginAs("hero", "secret");
        assertTrue(until(() -> findText("Магазин") != null, 10));
        click(findText("Магазин"));
        assertTrue(until(() -> GameAssets.screens.getCurrent() instanceof ShopScreen, 10));
    }

    void tab(ShopCategory category) {
        for (CategoryButton tab : findAll(CategoryButton.class)) {
            if (tab.category == category) click(tab);
        }
    }

    int moneyGame() {
        return AppState.connection.getSession().getLogic().getStats().moneyGame;
    }

    int platina() {
        // Platina is read from the stats' moneyReal field, while moneyGame is the in-game balance.
        return AppState.connection.getSession().getLogic().getStats().moneyReal;
    }

    /**
     * The button (or else the label) showing exactly the text inside a panel of that class.
     */
    Actor within(Class<? extends Actor> panel, String text) {
        // Each label whose text matches exactly is followed through its y0() links, remembering
        // the first Button met. When a link is of the panel class, that button is returned, or the
        // label if no button was met. A matching label outside the panel is skipped, and null
        // means no match anywhere.
        for (Label label : findAll(Label.class)) {
            if (!label.getText().toString().equals(text)) continue;
            Actor button = null;
            for (Actor up = label; up != null; up = up.y0()) {
                if (button == null && up instanceof Button) button = up;
                if (panel.isInstance(up)) return button != null ? button : label;
            }
        }
        return null;
    }

}
