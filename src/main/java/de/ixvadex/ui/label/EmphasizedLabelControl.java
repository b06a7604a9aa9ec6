package de.ixvadex.ui.label;

import de.ixvadex.framework.mvc.model.Component2;

/**
 * Label variant with extra style bits set at construction.
 */
public final class EmphasizedLabelControl extends LabelControl {
    public EmphasizedLabelControl(Component2 parent) {
        super(parent);
        // ORed in so the base style bits stay intact.
        this.labelStyle |= 0x800800;

    }

}
