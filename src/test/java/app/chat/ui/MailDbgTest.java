package app.chat.ui;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.ui3.MailButton;
import top.qualemex.goland.logic.AppState;

public class MailDbgTest extends MailBase {
    void dump(Actor a, String indent) {
        System.out.println("DBG " + indent + a.getClass().getName() + " vis=" + a.T0() + (a instanceof Label ? " '" + ((Label) a).getText() + "'" : ""));
        if (a instanceof Group) for (Actor c : ((Group) a).getChildren()) dump(c, indent + "  ");
    }

    @Test
    public void dbg() {
        enterGame();
        System.out.println("DBG news=" + AppState.connection.getSession().getLogic().getEquipment().news + " size=" + AppState.connection.getSession().getLogic().getMainLoop().size() + " buttons=" + findAll(MailButton.class).size());
        dump(find(MailButton.class), "");
        click(find(MailButton.class));
        until(() -> find(MailPanel.class) != null, 10);
        System.out.println("DBG panel=" + find(MailPanel.class) + " sdt=" + find(SwipeDismissTable.class));
        lay(find(SwipeDismissTable.class));
        until(() -> false, 2);
        System.out.println("DBG items=" + findAll(ConversationItem.class).size() + " last=" + find(SwipeDismissTable.class).getLastVisibleIndex());
        dump(find(SwipeDismissTable.class), "");
    }
}
