/*
 * Runnable that shows a hint box asking the user to fill in all fields correctly; its constructor
 * ignores the page argument.
 */
package de.ixvadex.CreativCenter.app.wizard;

import de.ixvadex.ui.MessageBoxes;

final class FillFieldsHint implements Runnable
{
	FillFieldsHint(SettingsWizardPage abstractsettingswizardpage)
	{
	}

	public final void run()
	{
		MessageBoxes.showMessageBox("Bitte f\u00fcllen Sie alle Felder korrekt aus", "Hinweis", 2);
	}
}
