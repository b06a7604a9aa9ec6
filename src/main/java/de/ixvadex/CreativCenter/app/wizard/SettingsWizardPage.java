/*
 * Settings page whose controls come from XML: the constructor finds the dialog element named
 * Settings in the archive file and turns each child group element into an OptionGroup bound to the
 * system Properties. applyTitle places those groups in a two-column grid spaced by values read
 * from the same element. isFirst is the commit step: it checks every group, saves their state,
 * reloads system properties and UI settings, notifies UI listeners and closes the context. When
 * validation or saving fails it posts a message box asynchronously and returns false.
 */
package de.ixvadex.CreativCenter.app.wizard;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.AppProperties;
import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.CreativCenter.app.fields.OptionGroup;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.xml.XPathQuery;
import de.ixvadex.basic.ui.SwtUtil;
import de.ixvadex.doc.UiSettings;
import de.ixvadex.doc.order.OrderArchive;
import de.ixvadex.settings.PathSettings;

import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SettingsWizardPage extends DialogBase
{
 
	/**
	 * <code>config</code>
	 *  Configuration
	 */
	private static PathSettings config;
	
	/** 
	 * dialogFile
	 */
	private String dialogFile;
	
	/** 
	 * dialogName
	 */
	private String dialogName;
	
	/** 
	 * settings
	 */
	private Properties properties;
	
	/** 
	 * groups
	 */
	private ArrayList groups = new ArrayList();
	
	/** 
	 * horizontalSpacing
	 */
	private int horizontalSpacing;
	
	/** 
	 * verticalSpacing
	 */
	private int verticalSpacing;
	
	/** 
	 * margin
	 */
	private int margin;
	
	/** 
	 * border
	 */
	private int border;
	/**
	 * Taken from MainController at construction; isFirst uses it to notify UI listeners after a
	 * successful save.
	 */
	private final MainController model;
	/**
	 * Theme colors handed to every OptionGroup; loaded once in the static initializer together
	 * with config.
	 */
	private static final ThemeColors resources;

	static
	{
		config = AppComponents.getInstance().getCoreComponent();
		resources = AppComponents.getInstance().getThemeColors();
	}

	public SettingsWizardPage(Composite composite, WizardDialog wizardDialog, Boolean last)
	{
		super(composite, wizardDialog, last);
		this.model = MainController.getInstance();
		dialogFile = OrderArchive.archiveFile("custom.xml", "custom.dll");
		dialogName = "Settings";
		// The inherited name is what WizardDialog.buildLayout uses to pick the header image.
		name = dialogName;
		properties = AppProperties.getSystemProperties();
		title = "Einstellungen";
		
		// On failure the page stays usable with no groups: applyTitle builds an empty grid and
		// isFirst finds nothing invalid and nothing to save.
		if (!loadLayout())
		{
			DebugLog.log("loadDialogERROR", 1, this);
			return;
		}
	}
	
	/**
	 * Load layout for dialog
	 * @return loaded 
	 */
	private boolean loadLayout()
	{
		XPathQuery xmlService = XPathQuery.getInstance();
		String path = "/wizard/dialog[@name='" + dialogName + "']";
		
		// Exactly one matching dialog element is required; zero or several are logged with the
		// query and reported as failure.
		NodeList list = xmlService.selectNodes(path, dialogFile);
		int length = list.getLength();
		if (length != 1)
		{
			DebugLog.log(path, 1, this);
			return false;
		}

		Node groupNode = list.item(0);
		NamedNodeMap namedMap = groupNode.getAttributes();
		// Each attribute must exist and hold an integer; a missing one gives a
		// NullPointerException and a non-number a NumberFormatException, both leaving the
		// constructor.
		horizontalSpacing = Integer.parseInt(namedMap.getNamedItem("spacingH").getNodeValue());
		verticalSpacing = Integer.parseInt(namedMap.getNamedItem("spacingV").getNodeValue());
		margin = Integer.parseInt(namedMap.getNamedItem("margin").getNodeValue());
		border = Integer.parseInt(namedMap.getNamedItem("border").getNodeValue());

		// Only direct children named group become OptionGroups, in document order; for example
		// children [text, group, text, group, text] give length 5 and two groups.
		list = groupNode.getChildNodes();
		length = list.getLength();

		for (int loop = 0; loop < length; loop++)
		{
			groupNode = list.item(loop);

			if (groupNode.getNodeName().equals("group"))
			{
				// The same Properties object is passed for both property arguments.
				OptionGroup group = new OptionGroup(groupNode, border, margin, horizontalSpacing, verticalSpacing,
						properties, properties, null, resources);
				groups.add(group);
			}
		}
		return true;
	}
	
	/**
	 * Build Title for dialog
	 */
	@Override
	protected final void applyTitle()
	{
		super.applyTitle();
		// Margin applies to both height and width, and groups are built in the order loadLayout
		// found them.
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = horizontalSpacing;
		layout.verticalSpacing = verticalSpacing;
		layout.marginHeight = margin;
		layout.marginWidth = margin;
		layout.numColumns = 2;

		getComposite().setLayout(layout);

		int size = groups.size();
		for (int i = 0; i < size; ++i)
		{
			OptionGroup optionGroup = (OptionGroup) groups.get(i);
			optionGroup.build(getComposite());
		}

		getComposite().layout();
	}
	
	/**
	 * Empty because this page creates its controls in applyTitle, which WizardDialog.buildLayout
	 * calls just before this.
	 */
	@Override
	protected final void buildContent()
	{
	}
	
	@Override
	public final boolean validate()
	{
		// Always false, so WizardDialog.updateButtons keeps the next button disabled on this page.
		return false;
	}
	
	@Override
	public final Class getStartClass()
	{
		return null;
	}
	
	@Override
	public final Class getResultClass()
	{
		return null;
	}
	
	@Override
	public final boolean isFirst()
	{
		// Checking stops at the first invalid group; no state is saved unless every group is
		// valid.
		int size = groups.size();
		boolean valid = true;
		for (int loop = 0; loop < size; loop++)
		{
			OptionGroup group = (OptionGroup) groups.get(loop);
			if (!group.isValid())
			{
				valid = false;
				break;	
			}
		}
		
		if (!valid)
		{
			// asyncExec queues the hint on the UI thread and returns at once, so isFirst reports
			// false before the box appears.
			SwtUtil.getDisplay().asyncExec(new FillFieldsHint(this));
			return false;
		}
		
		// All groups are saved before the reload below, so a failed reload still leaves their
		// state written.
		int save = groups.size();
		for (int loop = 0; loop < save; ++loop)
		{
			OptionGroup group = (OptionGroup) groups.get(loop);
			group.saveState();
		}
		
		boolean saved = true;
		// The boolean result of this call alone decides whether the save counts as successful.
		boolean systemSaved = AppProperties.loadSystemProperties();

		if (!systemSaved)
			saved = false;
		else
		{
			UiSettings uiSettings;
			uiSettings = UiSettings.getInstance();
			// UI settings are refreshed from the same Properties object the groups were bound to.
			uiSettings.loadProperties(properties);
			System.out.println("notifyUIObs");
			model.notifyUIListeners();
		}

		if (!saved)
		{
			SwtUtil.getDisplay().asyncExec(new SaveErrorNotifier(this));
			return false;
		}
		// The inherited context is closed only after validation and saving both succeeded.
		context.close();
		return true;
	}
	
	@Override
	public final boolean isLast()
	{
		// true keeps all three wizard buttons visible, and isSkippable returning true enables the
		// finish button.
		return true;
	}
	
	@Override
	public final boolean isSkippable()
	{
		return true;
	}
	
	@Override
	public final void release()
	{
	}
	
}
