package de.ixvadex.basic.colorpicker;

import de.ixvadex.basic.ui.Fonts;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;

/**
 * Base class of a button made of an image label and an optional text label,
 * with hover, pressed, selected and disabled states.
 */
public class ButtonBase extends Composite { 
	
	/**
	 * Image and text sit in this panel so its background can change with the button state.
	 */
	private final Composite contentPanel = new Composite( this, 0 );
	
	/**
	 * Label showing the button image.
	 */
	public ButtonImageLabel imageLabel;
	
	/**
	 * <code>textLabel</code> is the label used to show optional text.
	 * Set to null if no text is used.
	 */
	private Label textLabel;
	
	/**
	 * Stays false until construction ends, so the setBackground call made during construction does
	 * not run updateColors before the labels exist.
	 */
	private boolean initialized = false;

	/**
	 * Used to do hover effect
	 */
	private final MouseTrackListener hoverListener = new HoverListener( this );
	
	private final Color defaultForeground;

	private Color normalBackground;
	private Color parentBackground;
	
	/**
	 * Shared by all buttons; updateColors reads these fields, so they must be set before any
	 * button changes state.
	 */
	public static final ButtonColors colors = new ButtonColors();
	
	private boolean enabled = true;
	
	private boolean selected = false;
	boolean hovered = false;
	boolean pressed = false;
	
	private boolean clickable;
	private int columns = 1;
	private Image image;
	private Image disabledImage;
	private String text;
	int style;
	
	/**
	 * Constructs a new <code>ButtonBase</code> given a parent composite, an image, a text and a style.
	 * 
	 * @param parent the parent composite
	 * @param anImage the image to show
	 * @param aText the text to show
	 * @param style the button style
	 */
	public ButtonBase( Composite parent, Image anImage, String aText, int style)
	{
		this( parent, anImage, aText, true );
		this.style = style;
	}

	public ButtonBase( Composite parent, Image anImage, String aText)
	{
		this( parent, anImage, aText, true );
	}
	
	/**
	 * Constructs a new <code>ButtonBase</code> given a parent composite, an image and a text.
	 * The boolean clickable is set to initial state. 
	 * 
	 * @param parent the parent composite
	 * @param anImage the image to show
	 * @param aText the text to show
	 * @param aClickable if true button can be clicked else not
	 */
	public ButtonBase( Composite parent, Image anImage, String aText, boolean aClickable )
	{
		super( parent, SWT.NONE );			
		
		{
			clickable = aClickable;
		
			image = anImage;
			text = aText;	
			
			// Kept apart from normalBackground: setBackground changes only the latter, and the
			// panel still falls back to the parent color.
			parentBackground = parent.getBackground(); 
			normalBackground = parent.getBackground();
			
			defaultForeground = parent.getForeground();

			setBackground( parent.getBackground() );
		
			imageLabel = new ButtonImageLabel( contentPanel, SWT.CENTER, this );
		
			GridData gd = new GridData();
			gd.horizontalAlignment = SWT.CENTER;
			
			GridLayout gl = new GridLayout();
			gl.marginHeight = 0;
			gl.marginWidth = 0;
			gl.verticalSpacing = 1;
			gl.horizontalSpacing = 1;
			// columns is still 1 here; setColumns rebuilds this layout later.
			gl.numColumns = columns;
			setLayout( gl );
			
		    gl = new GridLayout();
			gl.marginHeight = 1;
			gl.marginWidth = 1;
			gl.numColumns = 1;
			contentPanel.setLayout( gl );
						
			contentPanel.setLayoutData( gd );
			
			if ( image != null )
			{
				imageLabel.setImage( image );
			}
			
			// An empty or null text creates no text label.
			setText( text );

			imageLabel.addMouseTrackListener( hoverListener );
			
			if (clickable)
			{
				// Only clickable buttons get the pressed look; a hover still shows on all of them.
				imageLabel.addMouseListener( new PressListener( this ));
			}
				
			updateColors();
			initialized = true;
		}
	}
	
	public void setMenu( Menu m )
	{
		super.setMenu( m );
		
		imageLabel.setMenu( m );
	}

	
	public final void setImage( Image anImage)
	{
		this.imageLabel.setImage( anImage );
		// The enabled image is kept so setEnabled(true) can restore it.
		this.image = anImage;
	}


	public final Image getImage()
	{
		return image;
	}
	
	
	public void setToolTipText( String aText)
	{
		imageLabel.setToolTipText( aText );
	}

	public final void setText( String theText)
	{
		text = theText;

		if ( textLabel != null)
		{
			// The old label is disposed and rebuilt, so its alignment follows the current column
			// count.
			textLabel.dispose();
			textLabel = null;
		}
		
		if ( theText == null)
		{
			return;
		}
		
		if ( theText.length() == 0)
		{
			return;
		}

		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;

		// Centered under the image in one column, left-aligned beside it in two.
		int al = columns == 1 ? SWT.CENTER : SWT.LEFT;
		
		gd.horizontalAlignment = al;
		
		textLabel = new Label( this, al|SWT.WRAP);
		
		{
			if ( Fonts.labelFont != null)
			{
				textLabel.setFont( Fonts.labelFont); 
			}
	
			textLabel.setText( theText );
			textLabel.setLayoutData( gd );
			textLabel.setBackground( normalBackground );

			layout();

		}
	}
	
	public final void removeHoverListener()
	{
		imageLabel.removeMouseTrackListener( hoverListener);
	}

	/**
	 * Sets the hover state and updates the colors.
	 */
	void setHovered( boolean hover)
	{
		hovered = hover;
		updateColors();
	}

	/**
	 * Sets the pressed state and updates the colors.
	 */
	void setPressed( boolean press)
	{
		pressed = press;
		updateColors();
	}

	/**
	 * Priority goes disabled, pressed, hovered, selected, normal; the first state that matches
	 * sets the colors.
	 */
	private void updateColors()
	{

		if (!isEnabled()) 
		{
			contentPanel.setBackground( getParent().getBackground() );
			imageLabel.setBackground( getParent().getBackground());
			
			if ( textLabel != null)
			{
				textLabel.setForeground( colors.disabledForeground );
			}
			
			return;
		}


		if (pressed)
		{
			contentPanel.setBackground( colors.pressedBackground );
			
			// Gradient runs vertically, from the first color to the second at 100 percent.
			imageLabel.setBackground( colors.pressedBackgrounds, new int[] { 100}, true);

			if ( textLabel != null)
			{
				textLabel.setForeground( colors.pressedForeground );
			}

			return;
		}
	
		if ( hovered )
		{
			contentPanel.setBackground( colors.hoverBackground );
			imageLabel.setBackground( colors.hoverBackgrounds, new int[] { 100}, true);

			
			if ( textLabel != null)
			{
				textLabel.setForeground( colors.hoverForeground );
			}
			
			return;
		}
	
		if ( selected )
		{
			contentPanel.setBackground( colors.pressedBackground );
			imageLabel.setBackground( colors.pressedBackgrounds, new int[] { 100}, true);
			
			if ( textLabel != null)
			{
				textLabel.setForeground( colors.pressedForeground );
			}
			
			return;
		}

		contentPanel.setBackground( parentBackground );
		imageLabel.setBackground( normalBackground );
			
		if ( textLabel != null)
		{
			textLabel.setForeground( defaultForeground );
		}	
	}

	
	public void addMouseListener( MouseListener l)
	{
		imageLabel.addMouseListener( l );
	}
	
	public void addMouseTrackListener( MouseTrackListener l)
	{
		imageLabel.addMouseTrackListener( l );
	}
	
	
	public void setData( String name, Object aData )
	{
		imageLabel.setData( name, aData);
	}


	public void setData( Object aData )
	{
		imageLabel.setData( aData);
	}
	
	public Object getData( String name )
	{
		return imageLabel.getData( name );
	}
	
	public void setFont( Font f)
	{
		if ( textLabel != null)
		{
			textLabel.setFont( f );
		}
	}
	public Font getFont()
	{
		if ( textLabel != null)
		{
			return textLabel.getFont();
		}
		
		return null;
	}
	
	/**
	 * Also sets normalBackground, the label color used in the normal state.
	 */
	public void setBackground( Color c )
	{
		normalBackground = c;

		super.setBackground( c );
		
		if (initialized) updateColors();
	}
	
	public void setEnabled( boolean b )
	{
		imageLabel.setEnabled( b );
		
		if ( !b)
		{
			// The gray image is built once and cached; black pixels of the gray copy are made
			// transparent.
			if ( disabledImage == null && image != null )
			{
				Image img = new Image( getDisplay(), image, SWT.IMAGE_GRAY );

				ImageData id = img.getImageData();
				RGB rgb = new RGB( 0,0,0 );
				int pixel = id.palette.getPixel( rgb );
				id.transparentPixel = pixel;
				
				disabledImage = new Image( getDisplay(), id);
				img.dispose();
			}
		
			imageLabel.setImage( disabledImage );
			// A disabled button loses its selected state and does not get it back when enabled
			// again.
			selected = false;
		}
		else
		{
			imageLabel.setImage( image );
		}
		
		this.enabled = b;

		updateColors();
	}
	
	public final void setSelected( boolean selection)
	{
		this.selected = selection;
		updateColors();
	}
	
	public final boolean isSelected() 
	{
		return selected;
	}
	
	public boolean isEnabled() 
	{
		return enabled;
	}

	/**
	 * SWT.VERTICAL lays out image and text in one column,
	 * SWT.HORIZONTAL in two.
	 */
	public final void setColumns( int aStyle)
	{		
		// Any other value keeps the current column count but still rebuilds the layout and text.
		if ( aStyle == SWT.VERTICAL)
		{
			columns = 1;
		}
		else if ( aStyle == SWT.HORIZONTAL)
		{
			columns = 2;
		}
		
		GridLayout gl = new GridLayout();
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		gl.verticalSpacing = 1;
		gl.horizontalSpacing = 1;
		gl.numColumns = columns;
		setLayout( gl );
		setText( text );
	}
	public Color getBackground() {
		return super.getBackground();
	}

	public final void setDisabledImage( Image img)
	{
		disabledImage = img;
	}
}
