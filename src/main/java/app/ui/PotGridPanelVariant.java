package app.ui;

/** Subclass of {@link PotGridPanel} that adds nothing of its own. */
public class PotGridPanelVariant extends PotGridPanel {
    /**
     * This constructor only forwards the layer, so behaviour matches PotGridPanel exactly.
     */
    public PotGridPanelVariant(int layer) { super(layer);
    }
}
