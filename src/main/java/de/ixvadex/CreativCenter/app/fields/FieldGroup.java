/*
 * Builds a form panel from an XML element: the constructor reads the spacing, margin and border
 * attributes and creates an OptionGroup for each child whose node name equals OptionGroup.TAG.
 * build() must run afterwards to give the composite a two-column grid and let each group add its
 * controls in document order. save() pushes every group's pending edits and then its values into
 * inputValues, while isValid() fails as soon as one group is invalid. The output and input
 * property sets, change handler and colour host are kept in package-visible fields for the groups
 * to reach.
 */
package de.ixvadex.CreativCenter.app.fields;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import de.ixvadex.CreativCenter.app.ThemeColors;
import de.ixvadex.basic.ui.BaseComposite;

public final class FieldGroup extends BaseComposite {
	public final int spacingV;
	public final int spacingH;
	public final int margin;
	public final int border;
	private ArrayList fields = new ArrayList();
	Properties outputValues;
	Properties inputValues;
	RefreshListener changeHandler;
	ThemeColors host;


	/**
	 * constructor
	 * liest die abstände aus den attributen und erzeugt für jeden
	 * OptionGroup-kindknoten eine OptionGroup
	 */
	public FieldGroup(
		Node primary,
		Composite group,
		Properties outputValues,
		Properties inputValues,
		RefreshListener changeHandler,
		ThemeColors host
	) {
		super(group);
		this.outputValues = outputValues;
		this.inputValues = inputValues;
		this.changeHandler = changeHandler;
		
		//attribute
		NamedNodeMap atts = primary.getAttributes();
		// All four attributes are required and must be integers; a missing one makes getNamedItem
		// return null and getNodeValue throw, and a non-number throws NumberFormatException.
		this.spacingH = Integer.parseInt(atts.getNamedItem("spacingH").getNodeValue());
		this.spacingV = Integer.parseInt(atts.getNamedItem("spacingV").getNodeValue());
		this.margin = Integer.parseInt(atts.getNamedItem("margin").getNodeValue());
		this.border = Integer.parseInt(atts.getNamedItem("border").getNodeValue());
		
		this.host = host;
		
		NodeList children = primary.getChildNodes();
		int l = children.getLength();
		for (int f = 0; f < l; ++f) {
			Node child = children.item(f);
			// Any other child, including whitespace text nodes between elements, is ignored.
			if (child.getNodeName().equals(OptionGroup.TAG)) {
				OptionGroup group2 = new OptionGroup(child, this);
				fields.add(group2);
			} 
		}

	}
	
	
	public final void build() {
		//layout
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = spacingH;
		layout.verticalSpacing = spacingV;
		layout.marginHeight = margin;
		layout.marginWidth = margin;
		// The margin value is used for both the horizontal and the vertical margin, and the grid
		// has exactly two columns.
		layout.numColumns = 2;
		getComposite().setLayout(layout);
		
		//iteriere die OptionGroups
		int l = fields.size();
		for (int g = 0; g < l; ++g) {
  		OptionGroup group = (OptionGroup) fields.get(g);
  		group.build(getComposite());
		}
	}
	
	
	/**
	 * übernimmt die offenen änderungen jeder OptionGroup und schreibt sie in inputValues
	 */
	public final boolean save() {
    // For each group saveState runs before storeTo, so that pending edits are already applied when
    // the values are copied into inputValues.
    final Iterator iterator = fields.iterator();
    while (iterator.hasNext()) {
    	OptionGroup group = (OptionGroup) iterator.next();
    	//speichere pending-änderungen
    	group.saveState();
    	//lies alles zurück in den property-set
    	group.storeTo(inputValues);
    }
    
    // The result is always true; problems are reported only through isValid.
    return true;
    
	}


	public final boolean isValid() {
		int l = fields.size();
		for (int f = 0; f < l; ++f) {
			OptionGroup group = (OptionGroup) fields.get(f);
  		if (!group.isValid()) return false;
		}
		return true;
	}


}
