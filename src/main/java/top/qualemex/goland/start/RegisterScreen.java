/*
 * Hosts a RegisterPanel and calls its back() on dispose, taking it off the event bus.
 */
package top.qualemex.goland.start;

import ui.BasePanel;

public class RegisterScreen extends BasePanel {

    RegisterPanel registerPanel;

    @Override
    public void onDispose() {
        registerPanel.back();
    }

    public RegisterScreen() {
        addCell(registerPanel = new RegisterPanel());
    }
}
