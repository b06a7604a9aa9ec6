package de.ixvadex.CreativCenter.app.ui.controller;

/**
 * Marks the controller that the editors report their changes to; MainController is the only one.
 */
interface ContrastFilter
{
}
