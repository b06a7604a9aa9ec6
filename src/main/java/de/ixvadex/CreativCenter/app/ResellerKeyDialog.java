/*
 * Input dialog for the reseller key. Its validate accepts exactly the strings that
 * ResellerKey.isValidKey accepts, so null is rejected too.
 */
package de.ixvadex.CreativCenter.app;

import de.ixvadex.basic.ui.InputDialog;

import org.eclipse.swt.widgets.Shell;

final class ResellerKeyDialog extends InputDialog {
    private ResellerKey owner;

    public ResellerKeyDialog(ResellerKey owner, Shell parent, String question, String title,
            String value) {
        super(parent, question, title, value);
        this.owner = owner;
    }

    @Override
    protected final boolean validate(String sid) {
        return ResellerKey.isValidKey(sid);
    }
}
