/*
 * Builds the style row of the text editor: a font-settings combo, save and apply style buttons,
 * family and size combos, bold, italic and underline toggles, a color chooser, an empty label and
 * a BlurFilter node. Each action is wrapped in the item type that suits its control. The argument
 * must also be a DocumentEditorView, because the observer is built from a cast of it; the
 * RtfEditorView that EditorWindow passes is one.
 */
package de.ixvadex.CreativCenter.app.editor.ui;

import de.ixvadex.actions.text.DocumentEditorView;
import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.rtf.action.BoldAction;
import de.ixvadex.rtf.action.FontColorAction;
import de.ixvadex.rtf.action.FontFamilyAction;
import de.ixvadex.rtf.action.FontSettingsAction;
import de.ixvadex.rtf.action.FontSizeAction;
import de.ixvadex.rtf.action.ItalicAction;
import de.ixvadex.rtf.action.SaveStyleComponent;
import de.ixvadex.rtf.action.ApplyStyleComponent;
import de.ixvadex.rtf.action.UnderlineAction;
import de.ixvadex.rtf.action.RtfEditor;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.ui.binding.ComboBinding;
import de.ixvadex.ui.checkbox.CheckBoxFactory;
import de.ixvadex.ui.color.ColorChooserFactory;
import de.ixvadex.ui.widget.CompositeItem;
import de.ixvadex.layout.RowLayoutFactory;

public final class RtfToolbar extends RowLayoutFactory
{
	private static PathSettings settings = AppComponents.getInstance()
			.getCoreComponent();

	/**
	 * The order of the add calls is the left-to-right order of the controls; the empty string
	 * comes before the blur filter (remove formatting).
	 */
	protected RtfToolbar(RtfEditor styleComponent)
	{
		super(new DefaultContainer());

		// Combos go through ComboBinding, toggles through CheckBoxFactory, the color through
		// ColorChooserFactory and buttons through CompositeItem; all controls act on the same
		// editor, and every action that takes a flag gets false.
		addNode(new ComboBinding(new FontSettingsAction(styleComponent, false)));

		addNode(new CompositeItem(new SaveStyleComponent(styleComponent)));

		addNode(new CompositeItem(new ApplyStyleComponent(styleComponent, false)));

		addNode(new ComboBinding(new FontFamilyAction(styleComponent, false)));
	
		addNode(new ComboBinding(new FontSizeAction(styleComponent, false)));
		
		addNode(new CheckBoxFactory(new BoldAction(styleComponent, false)));

		addNode(new CheckBoxFactory(new ItalicAction(styleComponent, false)));

		addNode(new CheckBoxFactory(new UnderlineAction(styleComponent, false)));

		addNode(new ColorChooserFactory(new FontColorAction(styleComponent, false)));
		
		addLabel("");
		
		// The icon path is set only after the first nine controls and the label have been added,
		// just before the BlurFilter node.
		setIconPath(settings.getTextEditorIconsDir());
		addNode(new BlurFilter(styleComponent));

		// The controls follow the selection of the editor, the style list its saved styles.
		addObserver(new DocumentObserver((DocumentEditorView) styleComponent));
	}
}
