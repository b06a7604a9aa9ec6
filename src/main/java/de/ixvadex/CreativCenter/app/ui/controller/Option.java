/*
 * Interface that adds nothing to OptionElement and only tags the types that implement it.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

import de.ixvadex.framework.core.option.OptionElement;

public abstract interface Option extends OptionElement
{
}
