package de.ixvadex.ui.label;

import de.ixvadex.core.mvc.view.controls.model.ComponentContext;

/**
 * Label variant with extra style bits set at construction.
 */
public final class EmphasizedLabelControl extends LabelControl {
    public EmphasizedLabelControl(ComponentContext parent) {
        super(parent);
        // ORed in so the base style bits stay intact.
        this.labelStyle |= 0x800800;

    }

}
