/*
 * Assembles the location view: a banner for the current location, the location chat, a HeroPanel,
 * a frame image and a location name label. LocationEvent drives the banner, falling back to the
 * current location's image from app state. StatusPacket refreshes the name from that same state.
 * showLocation ignores a repeat of the image already shown. A replaced banner is removed after one
 * second, and a new banner fades in only when an older one existed. release unregisters both this
 * panel and its HeroPanel.
 */
package app.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;

import events.LocationEvent;
import events.VisibilityEvent;

import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.logic.packets.StatusPacket;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.FontStyle;
import top.qualemex.goland.resources.GameAssets;
import top.qualemex.goland.resources.UiIcon;

import app.screens2.ScaleUtils;

public class LocationPanel extends WidgetGroup {
    /**
     * Starts empty, so the first real file name always differs from it and loads a banner.
     */
    String locationImage = "";
    HeroPanel heroPanel;
    Image frameImage, headerImage, backgroundImage, gradientImage;
    Label nameLabel;

    public LocationPanel() {
        x1(ScaleUtils.toPixelsInt(360), ScaleUtils.toPixelsInt(246));

        backgroundImage = UiIcon.LOCATION_NOTE_BACK9.createPatchImage(0);
        backgroundImage.x1(ScaleUtils.toPixelsInt(305), ScaleUtils.toPixelsInt(24));
        backgroundImage.t1(G0() / 2, u0() - ScaleUtils.toPixelsInt(183), Align.center | Align.top);
        K1(backgroundImage);

        gradientImage = UiIcon.GRAD079.createImage();
        K1(gradientImage);
        gradientImage.x1(ScaleUtils.toPixelsInt(200), u0());
        gradientImage.t1(G0(), 0, Align.bottomRight);
        gradientImage.A1(false);

        heroPanel = new HeroPanel();
        heroPanel.A1(false);
        heroPanel.s1(ScaleUtils.toPixelsInt(28), ScaleUtils.toPixelsInt(43));
        K1(heroPanel);

        // The chat root is shared through GameAssets, so it is sized here for this panel. The
        // actor and the chat's own resize both get the same 304 by 166 scaled values.
        K1(GameAssets.locationChat.getRoot());
        GameAssets.locationChat.getRoot().t1(ScaleUtils.toPixelsInt(28), u0() - ScaleUtils.toPixelsInt(203), Align.bottomLeft);
        GameAssets.locationChat.getRoot().x1(ScaleUtils.toPixelsInt(304), ScaleUtils.toPixelsInt(166));
        GameAssets.locationChat.resize(ScaleUtils.toPixelsInt(304), ScaleUtils.toPixelsInt(166));

        frameImage = GameAssets.createAtlasImage("location_frame.2x");
        // With touch disabled, libGDX skips the frame during hit detection.
        frameImage.setTouchable(Touchable.disabled);
        K1(frameImage);

        nameLabel = new Label(AppState.connection.getSession().getLogic().getWorld().currentLocation.getName(), FontStyle.SMALL_BOLD.style(Color.E));
        nameLabel.t1(ScaleUtils.toPixelsInt(31), u0() - ScaleUtils.toPixelsInt(38), Align.topLeft);
        K1(nameLabel);

        EventBusLogger.register2(this);
        // Calling the handler right after registering shows a banner without waiting for an event.
        // An event with no image uses the current location's image.
        onMessageEvent(new LocationEvent());
    }

    private void swapHeader(Image header, boolean anim) {
        Image base = backgroundImage;
        headerImage = header;
        // headerImage is recorded before anything else, so fadeOutHeader acts on this banner when
        // the next one arrives.
        M1(base, header);
        // The fade from alpha 0 to 1 over 0.2 s runs only when anim is true, so the first banner
        // appears without it.
        if (anim) {
            headerImage.j0();
            headerImage.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.2f)));
        }
        headerImage.t1(G0()/2, u0() - ScaleUtils.toPixelsInt(29), Align.center | Align.top);
    }

    private void fadeOutHeader() {
        if (headerImage != null)
            headerImage.addAction(Actions.sequence(Actions.delay(1), Actions.removeActor()));
    }

    private void showLocation(String file) {
        // A null file, or the file already shown, returns early. Two LocationEvents with the same
        // image therefore leave the banner untouched.
        if (file == null || locationImage.equals(file)) return;
        // hadHeader is read before fadeOutHeader and the swap. It decides whether the new banner
        // fades in while the old one waits one second and is removed.
        boolean hadHeader = headerImage != null;
        fadeOutHeader();
        locationImage = file;
        swapHeader(GameAssets.createStretchedImage(file, ScaleUtils.toPixelsInt(183),
                ScaleUtils.toPixelsInt(305), true), hadHeader);
    }

    @Override
    public float J() {
        return ScaleUtils.toPixelsInt(246);
    }

    public void release() {
        EventBusLogger.unregister2(this);
        heroPanel.release();
    }

    @Subscribe
    public void onMessageEvent(VisibilityEvent evt) {
        gradientImage.A1(evt.isVisible());
    }

    public void setHeroPanelActive(boolean active) {
        heroPanel.setActive(active);
    }

    @Override
    public float t() {
        return ScaleUtils.toPixelsInt(360);
    }

    @Subscribe
    public void onMessageEvent(LocationEvent evt) {
        showLocation(evt.getImage() != null ? evt.getImage() : AppState.connection.getSession().getLogic().getWorld().currentLocation.getImage());
    }

    @Subscribe
    public void onMessageEvent(StatusPacket packet) {
        // The name is read again from app state on each StatusPacket and the label is anchored
        // again at the same point, because the text may change.
        nameLabel.V1(AppState.connection.getSession().getLogic().getWorld().currentLocation.getName());
        nameLabel.t1(ScaleUtils.toPixelsInt(31), u0() - ScaleUtils.toPixelsInt(38), Align.topLeft);
    }
}
