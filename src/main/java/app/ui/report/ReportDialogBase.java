/*
 * Provides a framed report panel: the panel's own table gets a backdrop, and an inner table with a
 * title bar is placed at a computed top offset. Subclasses call build to hand that inner table to
 * buildBody. The panel stays registered on the event bus until onDispose.
 */
package app.ui.report;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

import events.ChatLayoutEvent;
import app.screens2.ScaleUtils;
import ui.BasePanel;

import org.greenrobot.eventbus.Subscribe;

import top.qualemex.goland.logic.AppState;
import top.qualemex.goland.resources.EventBusLogger;
import top.qualemex.goland.resources.UiIcon;

public abstract class ReportDialogBase extends BasePanel {
    /**
     * Shadows BasePanel's field: super.content is the outer panel table, while this one is the
     * inner card that buildBody fills.
     */
    Table content;

    public ReportDialogBase() {
        super(4);
        super.content.R2(UiIcon.BLACK04.createNinePatchDrawable());

        content = new Table();
        content.R2(UiIcon.ITEM_BACK.createNinePatchDrawable(1));
        addEmptyCell().o().K();
        // Worked case: an outer u0 of 800 and an inner u0 of 500 give (800 - 500) / 2 = 150. If
        // AppState.intValue is 200, then 200 is used instead.
        addCell(this.content).D(ScaleUtils.toPixelsInt(16.0F)).F(ScaleUtils.toPixelsInt(16.0F)).C(new Value() {
            @Override
            public float get(Actor actor) {
                // Center the content vertically, but never closer to the top than the minimum offset
                return Math.max(AppState.intValue.get(), (ReportDialogBase.super.content.u0() - ReportDialogBase.this.content.u0()) / 2.0f);
            }
        }).p();
        content.N2(ScaleUtils.toPixelsInt(16.0F)).O2(ScaleUtils.toPixelsInt(16.0F));
        content.o2(createTitleBar()).H(-ScaleUtils.toPixelsInt(14.0F)).B(ScaleUtils.toPixelsInt(2.0F)).K();
        EventBusLogger.register2(this);
    }

    private Actor createTitleBar() {
        // getTitle runs here, during the base constructor and before subclass fields are assigned,
        // so implementations must not read those fields.
        Container cn = new Container(UiIcon.smallB(getTitle(), 2));
        cn.o2(UiIcon.ITEM_DARK_UP.createNinePatchDrawable(1));
        cn.x2(ScaleUtils.toPixelsInt(16.0F)).D2(ScaleUtils.toPixelsInt(2.0F)).A2(ScaleUtils.toPixelsInt(2.0F));
        return cn;
    }

    @Override
    public void onDispose() {
        EventBusLogger.unregister2(this);
    }

    protected abstract void buildBody(Table table);

    protected abstract String getTitle();

    @Subscribe
    public void onMessageEvent(ChatLayoutEvent event) {
        // Any ChatLayoutEvent triggers this, whatever its contents.
        super.content.h();
    }

    /**
     * Subclasses call this themselves after assigning their own fields.
     */
    protected void build() {
        buildBody(content);
    }
}
