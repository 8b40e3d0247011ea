package top.qualemex.goland.start;

import ui.BasePanel;

public class RegisterScreen extends BasePanel {

    RegisterPanel registerPanel;

    /**
     * Delegates to registerPanel.back(), which unregisters the panel from the event bus.
     */
    @Override
    public void a() {
        registerPanel.back();
    }

    public RegisterScreen() {
        p2(registerPanel = new RegisterPanel());
    }
}
