/*
 * Command interface with a single execute() method and no result.
 */
package de.ixvadex.CreativCenter.app.ui.controller;

public abstract interface Action
{
	public abstract void execute();
}
