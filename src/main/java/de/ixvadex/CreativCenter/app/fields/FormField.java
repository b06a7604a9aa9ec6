/*
 * Picks the concrete editor from the definition's "type" attribute: "combo", "text", "spinner" and
 * "output" map to ComboField, TextField, SpinnerField and LabelField. For any other type only a
 * debug message is logged and no editor is created. Callers then build the control, toggle
 * visibility and enablement, validate and persist the value through this wrapper.
 */
package de.ixvadex.CreativCenter.app.fields;

import java.util.Properties;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import de.ixvadex.basic.DebugLog;

/**
 * Wraps one OptionField editor chosen by the "type" attribute and forwards every call to the
 * editor method of the same name.
 */
public final class FormField {
	private OptionField editor;

	
	/**
	 * costruttore
	 * crea l'editor secondo l'attributo "type" del nodo
	 * @param definition
	 * @param parent
	 */
	public FormField(Node definition, OptionGroup parent) {
		Node node = definition;
		NamedNodeMap atts = node.getAttributes();
		
		// The type attribute is required; when it is absent, getNamedItem returns null and
		// getNodeValue throws.
		String type = atts.getNamedItem("type").getNodeValue();
		if (type.equals("combo")) 
			editor = new ComboField(node, parent);
		else if (type.equals("text"))
			editor = new TextField(node, parent);
		else if (type.equals("spinner"))
			editor = new SpinnerField(node, parent);
		else if (type.equals("output"))
			editor = new LabelField(node, parent);
		else
			DebugLog.log("illegal argument", 0, this);
	}


	public final Control createControl(Composite parent) {
		return editor.createControl(parent);
	}


	public final void setVisible(boolean visible) {
		editor.setVisible(visible);
	}

	
	public final void setEnabled(boolean b, boolean force) {
		editor.setEnabled(b, force);
	}

	
	public final String getLabel() {
		return editor.getLabel();
	}

	
	public final void writeProperties() {
		editor.writeProperties();
	}

	
	public final String getKeyName() {
		return editor.getKeyName();
	}

	
	public final void refreshEnabled() {
		editor.refreshEnabled();
	}


	public final boolean isValid() {
		return editor.isValid();
	}


	public final int getWidth() {
		return editor.getWidth();
	}


	public final void saveTo(Properties output) {
		// Editors whose store flag is false are skipped, so their values never reach the output
		// properties.
		if (editor.store) editor.storeTo(output);
	}

}
