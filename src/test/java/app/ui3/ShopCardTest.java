/*
 * Clicking the village's "Магазин" card must make a ShopScreen the current screen.
 */
package app.ui3;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import top.qualemex.goland.GameTest;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.shop.ShopScreen;

/**
 * The village's shop card opens the shop.
 */
public class ShopCardTest extends GameTest {

    @Test
    public void theShopCardOpensTheShop() {
        loginAs("hero", "secret");
        assertTrue(until(() -> findText("Магазин") != null, 10));

        click(findText("Магазин"));

        // The shop is checked on GameAssets.screens rather than pages, because it replaces the
        // whole screen.
        assertTrue("the shop screen", until(() -> GameAssets.screens.getCurrent() instanceof ShopScreen, 10));
    }
}
