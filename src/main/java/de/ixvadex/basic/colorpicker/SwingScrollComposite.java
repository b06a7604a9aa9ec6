/*
 * Hosts a Swing component inside an SWT composite through an embedded AWT frame, wrapping it in a
 * JScrollPane whose own scroll bars are hidden. SWT sliders are created only when the style asks
 * for them, and they stand in for those bars. A slider selection moves the pane through the sync
 * listeners, and ScrollBarSync copies each change of a hidden Swing bar back onto its slider.
 * Dispose closes the AWT frame after the composite.
 */
package de.ixvadex.basic.colorpicker;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.BoundedRangeModel;
import javax.swing.JApplet;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;

import org.eclipse.swt.SWT;
import org.eclipse.swt.awt.SWT_AWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Slider;

/**
 * Embeds a Swing component in a scroll pane and scrolls it with optional SWT sliders.
 */
public class SwingScrollComposite extends Composite {
	/**
	 * Composite for the AWT components to be added into
	 */
	private Composite awtHost = null;

	/**
	 * Optional Slider for horizontal synchronization.
	 */
	protected Slider horizontalSlider = null;

	/**
	 * Optional Slider for vertical synchronization
	 */
	protected Slider verticalSlider = null;

	/**
	 * Your committed Swing component wrapped in a scroll pane.
	 */
	protected JScrollPane scrollPane = null;

	private Frame awtFrame;

	/**
	 * 
	 * @param parent
	 *            parent composite
	 * @param aStyle
	 *            style
	 * @param aComponent
	 *            the Swing component
	 */
	public SwingScrollComposite(Composite parent, int aStyle, Component aComponent) {
		
		// HORIZONTAL, VERTICAL and EMBEDDED are stripped from the outer composite's style, so here
		// they only choose which sliders to create; only the inner host is embedded.
		super(parent, aStyle & (~( SWT.HORIZONTAL|SWT.VERTICAL|SWT.EMBEDDED)));
		
		boolean wantHorizontal = (aStyle & SWT.HORIZONTAL) != 0;
		boolean wantVertical = (aStyle & SWT.VERTICAL) != 0;

		// A second column is needed only for the vertical slider beside the host, and the
		// horizontal slider then falls into the next row.
		GridLayout grid = new GridLayout(wantVertical ? 2 : 1, false);
		grid.horizontalSpacing = 0;
		grid.verticalSpacing = 0;
		grid.marginWidth = 1;
		grid.marginHeight = 1;
		super.setLayout(grid);

		awtHost = new Composite(this, SWT.EMBEDDED | SWT.NO_BACKGROUND);
		awtHost.setLayoutData(new GridData(GridData.FILL_BOTH));
		awtFrame = SWT_AWT.new_Frame(awtHost);
		final JApplet applet = new JApplet();
		awtFrame.add(applet);
		
		Border b = BorderFactory
		.createEmptyBorder();
		
		scrollPane = new JScrollPane(aComponent);
		// Swing's bars are hidden, but their models still track the view, so the SWT sliders can
		// mirror them.
		scrollPane
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane
				.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		scrollPane.setDoubleBuffered(true);
		
		scrollPane.setBorder(b);
		
		applet.add(scrollPane);

		if (wantVertical) {
			verticalSlider = new Slider(this, SWT.VERTICAL);
			GridData gdSlider = new GridData( GridData.FILL_VERTICAL | GridData.HORIZONTAL_ALIGN_CENTER);

			verticalSlider.setLayoutData( gdSlider);

			BoundedRangeModel brm = scrollPane.getVerticalScrollBar().getModel();

			// The slider starts from the bar model's range and extent at construction, and later
			// changes arrive through ScrollBarSync.
			verticalSlider.setMinimum(brm.getMinimum());
			verticalSlider.setMaximum(brm.getMaximum());
			verticalSlider.setThumb(brm.getExtent());
			verticalSlider.addSelectionListener(new VerticalSyncListener(this));
			
			// Each adjustment of the Swing bar is copied onto this slider on the SWT thread.
			scrollPane.getVerticalScrollBar().addAdjustmentListener( new ScrollBarSync( verticalSlider));
		}

		if (wantHorizontal) {
			horizontalSlider = new Slider(this, SWT.HORIZONTAL);
			GridData gdSlider = new GridData( GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL);

			horizontalSlider.setLayoutData( gdSlider);
			
			BoundedRangeModel brm = scrollPane.getHorizontalScrollBar().getModel();
			horizontalSlider.setMinimum(brm.getMinimum());
			horizontalSlider.setMaximum(brm.getMaximum());
			horizontalSlider.setThumb(brm.getExtent());
			horizontalSlider.addSelectionListener(new HorizontalSyncListener( this));
			
			scrollPane.getHorizontalScrollBar().addAdjustmentListener( new ScrollBarSync( horizontalSlider));
		}
	}
	
	public void dispose()
	{
		// The composite is disposed first, then the AWT frame that SWT_AWT created inside awtHost.
		super.dispose();
		
		awtFrame.dispose();
	}
	
	
}
