/*
 * Label variant that ORs extra style bits into labelStyle, so labels built afterwards carry them.
 */
package de.ixvadex.ui.label;

import de.ixvadex.framework.mvc.model.ModelComponent;

public final class EmphasizedLabelControl extends LabelControl {
    public EmphasizedLabelControl(ModelComponent parent) {
        super(parent);
        this.labelStyle |= 0x800800;

    }

}
