/*
 * Runnable that reports through the current context's message handler that values could not be
 * saved; the page argument is ignored.
 */
package de.ixvadex.CreativCenter.app.wizard;

import de.ixvadex.context.ContextHolder;

final class SaveErrorNotifier implements Runnable
{
	SaveErrorNotifier(SettingsWizardPage abstractsettingswizardpage)
	{
	}

	public final void run()
	{
		ContextHolder.current.getMessageHandler().showError("Werte konnten nicht gespeichert werden.", "Fehler");
	}
}
