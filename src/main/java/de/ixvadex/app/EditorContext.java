/*
 * Editor-wide contract that combines change notification, style-node access, page and selection
 * containers and engine access. It adds the current book and a loaded flag.
 */
package de.ixvadex.app;

import de.ixvadex.doc.product.ProductSettings;
import de.ixvadex.component.EngineComponent;
import de.ixvadex.page.container.PageContainer;
import de.ixvadex.app.listener.ChangeNotifier;
import de.ixvadex.app.model.NodeModel;
import de.ixvadex.page.selection.SelectionContainer;

public interface EditorContext 
		extends ChangeNotifier,NodeModel,PageContainer,SelectionContainer,EngineComponent
	{
	ProductSettings getBook();
	boolean isLoaded();
	}
