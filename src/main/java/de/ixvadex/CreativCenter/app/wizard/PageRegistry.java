/*
 * KeyedRegistry mapping WizardDialog's page classes to their factories; the constructor ignores
 * its argument.
 */
package de.ixvadex.CreativCenter.app.wizard;

import de.ixvadex.basic.registry.KeyedRegistry;

final class PageRegistry extends KeyedRegistry
{
    PageRegistry(WizardDialog wizardDialog)
	{
	}
}
