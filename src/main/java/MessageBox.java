/*
 * Builds a dialog, modal unless the full constructor says otherwise, that shows a wrapped message,
 * an optional 50x50 icon and one of seven button sets, with labels and font taken from the
 * LocalizedMessageBoxList bundle for the default locale. The full constructor sizes itself from
 * the message's measured width and newline count, gives every component absolute bounds, and
 * centres on the SetWindow window if one is set. A click, or Enter on a focused button, reaches
 * actionPerformed, which records that button's id and disposes the dialog. Callers read the
 * outcome with GetButtonPressed.
 */
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

import oracle.ewt.multiLineLabel.MultiLineLabel;

/**
 * Modal message dialog with an optional icon and a choice of button sets.
 */

public class MessageBox extends Dialog
	implements WindowListener,ActionListener,KeyListener,FocusListener
{
	// button types
	public final static int OK_CANCEL = 0;
	/**
	 * The constructor's if-chain turns m_type into buttons; a value outside 0 to 6 creates none,
	 * so the dialog can then only be closed from its window frame, which records CANCEL_BUTTON.
	 */
	public final static int OK = 1;
	public final static int IGNORE_ABORT = 2;
	public final static int YES_NO = 3;
	public final static int RETRY_ABORT = 4;
	public final static int RETRY_IGNORE = 5;
	public final static int CANCEL = 6;

	/**
	 * Pixel sizes for the hand-placed layout: the icon canvas sits at (PADDING,
	 * TEXT_SPACE_AFTER_TITLE_BAR), the dialog is WIDTH wide, and MAX_TEXT_WIDTH is the line width
	 * assumed when estimating how many lines the message wraps into.
	 */
	public final static int IMAGE_WIDTH = 50, IMAGE_HEIGHT = 50;
	public final static int WIDTH = 480;
	public final static int PADDING = 20;
	public final static int MAX_TEXT_WIDTH = 370;
	public final static int TEXT_SPACE_BEFORE_BUTTONS = 40;
	public final static int TEXT_SPACE_AFTER_TITLE_BAR = 40;
	public final static int BUTTON_HEIGHT = 24;
	public final static int BUTTON_WIDTH = 66;
	public final static int BUTTON_SPACE= 40;

	// ids of the pressed button
	public final static int OK_BUTTON = 0;
	public final static int CANCEL_BUTTON = 1;
	public final static int IGNORE_BUTTON = 2;
	public final static int ABORT_BUTTON = 3;
	public final static int YES_BUTTON = 4;
	public final static int NO_BUTTON = 5;
	public final static int RETRY_BUTTON = 6;

	/**
	 * Only the buttons for m_type are created; the rest stay null, and actionPerformed's identity
	 * tests never match them because an event source is non-null.
	 */
	protected Button m_okButton;
	protected Button m_cancelButton;
	protected Button m_ignoreButton;
	protected Button m_abortButton;
	protected Button m_yesButton;
	protected Button m_noButton;
	protected Button m_retryButton;
	
	/**
	 * Starts as OK_BUTTON, so a dialog disposed without any handler running reports OK;
	 * windowClosing overwrites it with CANCEL_BUTTON.
	 */
	protected int m_buttonPressed = OK_BUTTON;



	public static final String DEFAULT_ICON = "warning.gif";
	public static final String SEVERE_ICON = "bellring.gif";

	 private MultiLineLabel  m_messageLabel;
	 private int m_type;
	 private AlertImagePanel m_imagePanel;
	 private Frame m_parentframe;
	 /**
	  * Cleared only when the icon argument equals NoImage; when false, m_imagePanel is never
	  * created.
	  */
	 protected boolean		m_bHasImage = true;


	/**
	 * Shared by all instances: new dialogs centre on it, and the closing handlers re-show and
	 * raise it; if it is null, neither happens.
	 */
	protected static Window m_theWindow = null;

	protected static  String	m_imagePath = "";		

	/**
	 * Builds only an empty modal dialog, with no buttons, label, image panel or listeners, so
	 * SetIcon would hit a null panel.
	 */
	public MessageBox(Frame p_parentframe, String p_sTitle)
	{
		super(p_parentframe, p_sTitle, true);
	}

	public MessageBox(Frame p_parentframe, String p_sTitle, String p_sMessage
			 , int p_nType)
	{
		this(p_parentframe, p_sTitle, p_sMessage, p_nType
			, RETRY_ABORT, DEFAULT_ICON, true);
	}

	public MessageBox(Frame p_parentframe, String p_sTitle, String p_sMessage
			, int p_nType, int fDefaultButton )
	{
		this(p_parentframe, p_sTitle, p_sMessage, p_nType
			, fDefaultButton, DEFAULT_ICON, true);
	}	

	public MessageBox(Frame p_parentframe, String p_sTitle, String p_sMessage
			 , int p_nType, String p_sIconFile)
	{
		this(p_parentframe, p_sTitle, p_sMessage, p_nType
			, RETRY_ABORT, p_sIconFile, true);
	}
	public MessageBox(Frame p_parentframe, String p_sTitle, String p_sMessage
			, int p_nType, int fDefaultButton, String p_sIconFile)
	{
		this(p_parentframe, p_sTitle, p_sMessage, p_nType, fDefaultButton
			, p_sIconFile, true);
	}	

	/**
	 * p_sMessage and p_sIconFile are both dereferenced, so neither may be null; p_sIconFile names
	 * a file under Images/16/ or is the literal NoImage.
	 */
	public MessageBox( Frame p_parentframe, String p_sTitle
			, String p_sMessage, int p_nType, int fDefaultButton
			, String p_sIconFile, boolean p_bModal)
	{
		super(p_parentframe, p_sTitle, p_bModal);

		if (p_sIconFile.compareTo("NoImage") == 0)
			m_bHasImage = false;

		m_parentframe = p_parentframe;

		// allocate the sizes needed for all the elements
		// based on the size of the text
		int nHeight;



			// setup language Bundle
		ResourceBundle messageBoxResources = ResourceBundle.getBundle("LocalizedMessageBoxList");

		// The bundle follows the default locale, so a German default yields
		// LocalizedMessageBoxList_de; a missing key throws MissingResourceException. The bundle
		// font is used only when the dialog has none of its own.
		if (this.getFont() == null) {
			this.setFont((Font) messageBoxResources.getObject("applicationFont"));
		}
		
		// Estimates wrapped lines as measured width / 370 + 1 and converts them to pixels: a
		// message 800 px wide gives 800 / 370 = 2, plus 1 = 3 lines, which is 42 px at a 14 px
		// line height.
		int nTextHeight = getFontMetrics(getFont()).stringWidth(p_sMessage)
			 / MAX_TEXT_WIDTH + 1 ;
		nTextHeight *= getFontMetrics(getFont()).getHeight()	;
		int nNumOfCR = 0;
		for (int j = 0; j < p_sMessage.length(); j++)
		{
			if ( p_sMessage.charAt(j) == '\n')
				nNumOfCR++;
		}
		// Newlines add height only beyond the first: three '\n' characters add (3 - 1) * 14 = 28,
		// taking the example to 70 px; zero or one newline adds nothing.
		if ( nNumOfCR > 1)
			nTextHeight += (nNumOfCR - 1) * getFontMetrics(getFont()).getHeight();

		// setup position/size
		// layout heights include title bar height !?!?
		nHeight = nTextHeight + TEXT_SPACE_BEFORE_BUTTONS
			+ TEXT_SPACE_AFTER_TITLE_BAR	
			+ BUTTON_HEIGHT + 10;

		//select larger of icon height and dialog height
		if (nHeight < IMAGE_HEIGHT)
			nHeight = IMAGE_HEIGHT;
		
		m_type = p_nType;

		setSize(WIDTH, nHeight);
		final Panel buttonPanel = new Panel();	

		// The example dialog is 70 + 40 + 40 + 24 + 10 = 184 px tall, so the full-width button row
		// starts at 184 - 24 - 10 = 150 and ends 10 px above the bottom edge.
		buttonPanel.setBounds(0, nHeight - BUTTON_HEIGHT
				/* - button top margin */ - 10
				, WIDTH, BUTTON_HEIGHT);

		if ( m_bHasImage)
			// create image Canvas
			m_imagePanel = new AlertImagePanel( PADDING
				,TEXT_SPACE_AFTER_TITLE_BAR, IMAGE_WIDTH, IMAGE_HEIGHT );

		// setup buttons according to message type
		// create grid bag manager to resize dialog
		GridBagLayout gridbag = new GridBagLayout();
	    GridBagConstraints c = new GridBagConstraints();
		buttonPanel.setLayout(gridbag);

		// check which combination needed
		if (m_type == OK_CANCEL)
		{
			// create OK button
			m_okButton = new Button (messageBoxResources.getString("okLabel"));
			// Two-button layout: the first button goes in column 1 and the second in column 3.
			// Column 2 holds nothing and takes no width, so the 10 px insets form a 20 px gap, and
			// with all weights at zero the pair is centred in the panel.
			AddComponent( m_okButton, buttonPanel, gridbag, c
				, GridBagConstraints.HORIZONTAL
				, GridBagConstraints.EAST, 1,0, 1, 1, 0.0, 0.0
				, new Insets(0,0,0,10) );
			// create cancel button
			m_cancelButton = new Button(messageBoxResources.getString("cancelLabel"));
			AddComponent( m_cancelButton, buttonPanel, gridbag, c
				, GridBagConstraints.HORIZONTAL
				, GridBagConstraints.WEST, 3,0, 1, 1, 0.0, 0.0
				, new Insets(0,10,0,0) );
			m_cancelButton.addActionListener(this);
			m_cancelButton.addKeyListener(this);
			m_okButton.addActionListener(this);
			m_okButton.addKeyListener(this);
		}
		else if (m_type == IGNORE_ABORT)
		{
			// create ignore button
			m_ignoreButton = new Button (messageBoxResources.getString("ignoreLabel"));
			AddComponent( m_ignoreButton, buttonPanel, gridbag, c
				, GridBagConstraints.HORIZONTAL
				, GridBagConstraints.EAST, 1,0, 1, 1, 0.0, 0.0
				, new Insets(0,0,0,10) );
			m_ignoreButton.addActionListener(this);
			m_ignoreButton.addKeyListener(this);
			// create abort button
			m_abortButton = new Button(messageBoxResources.getString("abortLabel"));
			AddComponent( m_abortButton, buttonPanel, gridbag, c
				, GridBagConstraints.HORIZONTAL
				, GridBagConstraints.WEST, 3,0, 1, 1, 0.0, 0.0
				, new Insets(0,10,0,0) );
			m_abortButton.addActionListener(this);
			m_abortButton.addKeyListener(this);
		}
		else if (m_type == OK)
		{
			// create OK button
			m_okButton = new Button (messageBoxResources.getString("okLabel"));
			AddComponent( m_okButton, buttonPanel, gridbag, c
				, GridBagConstraints.HORIZONTAL
				, GridBagConstraints.CENTER, 1,0, 1, 1, 0.0, 0.0
				, new Insets(0,0,0,0) );
			m_okButton.addActionListener(this);
			m_okButton.addKeyListener(this);
		}
		else if (m_type == YES_NO)
		{
			// create Yes button
			m_yesButton = new Button(messageBoxResources.getString("yesLabel"));
			// fDefaultButton matters only here, by equality with RETRY_ABORT; both branches put
			// Yes in column 1 and No in column 3, so only the order in which they are added to the
			// panel differs.
			m_noButton = new Button(messageBoxResources.getString("noLabel"));
			// put default on left
			if ( fDefaultButton == RETRY_ABORT)
			{
				AddComponent( m_yesButton, buttonPanel, gridbag, c
					, GridBagConstraints.HORIZONTAL
					, GridBagConstraints.EAST, 1,0, 1, 1, 0.0, 0.0
					, new Insets(0,0,0,10) );
				AddComponent( m_noButton, buttonPanel, gridbag, c
					, GridBagConstraints.HORIZONTAL
					, GridBagConstraints.WEST, 3,0, 1, 1, 0.0, 0.0
					, new Insets(0,10,0,0) );
			}
			else
			{
				AddComponent( m_noButton, buttonPanel, gridbag, c
					, GridBagConstraints.HORIZONTAL
					, GridBagConstraints.WEST, 3,0, 1, 1, 0.0, 0.0
					, new Insets(0,10,0,0) );				
				AddComponent( m_yesButton, buttonPanel, gridbag, c
					, GridBagConstraints.HORIZONTAL
					, GridBagConstraints.EAST, 1,0, 1, 1, 0.0, 0.0
					, new Insets(0,0,0,10) );
			}
			m_yesButton.addActionListener(this);
			m_yesButton.addKeyListener(this);
			m_noButton.addActionListener(this);
			m_noButton.addKeyListener(this);
		}
		else if (m_type == RETRY_ABORT)
		{
			// create Retry button
			m_retryButton = new Button(messageBoxResources.getString("retryLabel"));
			AddComponent( m_retryButton, buttonPanel, gridbag, c
				, GridBagConstraints.HORIZONTAL
				, GridBagConstraints.EAST, 1,0, 1, 1, 0.0, 0.0
				, new Insets(0,0,0,10) );
			m_retryButton.addActionListener(this);
			m_retryButton.addKeyListener(this);
			// create abort button
			m_abortButton = new Button(messageBoxResources.getString("abortLabel"));
			AddComponent( m_abortButton, buttonPanel, gridbag, c
				, GridBagConstraints.HORIZONTAL
				, GridBagConstraints.WEST, 3,0, 1, 1, 0.0, 0.0
				, new Insets(0,10,0,0) );
			m_abortButton.addActionListener(this);
			m_abortButton.addKeyListener(this);
		}
		else if (m_type == RETRY_IGNORE)
		{
			// create Retry button
			m_retryButton = new Button(messageBoxResources.getString("retryLabel"));
			AddComponent( m_retryButton, buttonPanel, gridbag, c
				, GridBagConstraints.HORIZONTAL
				, GridBagConstraints.EAST, 1,0, 1, 1, 0.0, 0.0
				, new Insets(0,0,0,10) );
			m_retryButton.addActionListener(this);
			m_retryButton.addKeyListener(this);
			// create ignore button
			m_ignoreButton = new Button(messageBoxResources.getString("ignoreLabel"));
			AddComponent( m_ignoreButton, buttonPanel, gridbag, c
				, GridBagConstraints.HORIZONTAL
				, GridBagConstraints.WEST, 3,0, 1, 1, 0.0, 0.0
				, new Insets(0,10,0,0) );
			m_ignoreButton.addActionListener(this);
			m_ignoreButton.addKeyListener(this);
		}
		else if (m_type == CANCEL)
		{
			// create cancel button
			m_cancelButton = new Button(messageBoxResources.getString("cancelLabel"));
			AddComponent( m_cancelButton, buttonPanel, gridbag, c
				,GridBagConstraints.HORIZONTAL
				, GridBagConstraints.CENTER, 1,0, 1, 1, 0.0, 0.0
				, new Insets(0,0,0,0) );
			m_cancelButton.addActionListener(this);
			m_cancelButton.addKeyListener(this);
		}

		// create message text
		m_messageLabel = new MultiLineLabel(UniWordWrapper.getTextWrapper(), p_sMessage);
			
		// Starts at x = 90, clear of the icon's right edge at 20 + 50 = 70, and at 380 wide ends
		// at 470 of the 480 px dialog; its height is the estimated text height plus 20 px.
		m_messageLabel.setBounds(90
				, TEXT_SPACE_AFTER_TITLE_BAR, 380
				, nTextHeight + 20);
			
		// add the components to the dialog
		add(buttonPanel);
		add(m_messageLabel);
		if ( m_bHasImage )
		{
			add(m_imagePanel);
			// draw the image
			m_imagePanel.SetImage("Images/16/" + p_sIconFile);
		}
		// turn off layout manager to be able to set bounds of dialog
		setLayout(null);

		// register for window events
		addWindowListener(this);
		addFocusListener(this);

		// With no layout manager, the hand-set bounds would not follow a new size, so resizing is
		// turned off.
		setResizable(false);


		// Example: an 800 by 600 window at (100, 50) and a 480 by 184 dialog give a location of
		// (100 + 160, 50 + 208) = (260, 258); a dialog larger than the window gets a negative
		// offset.
		if (m_theWindow != null )
		{
			// start out relative to parent window
			Dimension windowDim = m_theWindow.getSize();
			Dimension dialogDim = getSize();
			Point parentPoint = m_theWindow.getLocation();
			setLocation(
				parentPoint.x + (windowDim.width - dialogDim.width) / 2,
				parentPoint.y + (windowDim.height - dialogDim.height) / 2);

		}
	}

	// set the window to position the box relative to if need be
	public static void SetWindow(Window window)
	{
		// Only dialogs constructed after this call are centred on the window; the value stays in
		// place until it is replaced.
		m_theWindow = window;
	}

	// wake up a thread waiting on this dialog
	synchronized public void wakeUp()
	{
		// notify needs this dialog's monitor, hence synchronized; it wakes one thread that called
		// wait() on this object.
		notify();
	}

	// **** FocusListener interfaces ****
	public void focusLost(FocusEvent e)
	{
	}

	public void focusGained(FocusEvent e)
	{
	}

	// **** WindowListener interfaces ****
	public void windowOpened(WindowEvent e)
	{
	}

	public void windowClosed(WindowEvent e)
	{
	}

	public void windowIconified(WindowEvent e)
	{
	}

	public void windowDeiconified(WindowEvent e)
	{
	}

	public void windowActivated(WindowEvent e)
	{
		// do nothing
	}

	public void windowDeactivated(WindowEvent e) 
	{
		// grab focus if a different window becomes active
		if ( isVisible() && isShowing())
			requestFocus();
	}

	public void windowClosing(WindowEvent e) 
	{	
		// closing the window counts as Cancel
		m_buttonPressed = CANCEL_BUTTON;
		// Disposing first removes the dialog before the parent window is shown, enabled, raised
		// and focused; the button handlers use the same order.
		if (m_theWindow != null)
		{
			dispose();
		
			m_theWindow.setVisible(true);
			m_theWindow.setEnabled(true);
			m_theWindow.toFront();
			m_theWindow.requestFocus();
			
		}
		else
		{
			dispose();
		}
	}


	// **** ActionListener interfaces ****
	public void actionPerformed(ActionEvent e)
	{
		// get the pressed button
		final Object o = e.getSource();

		if (o == m_okButton)
		{
			m_buttonPressed = OK_BUTTON;

			// Unlike the other buttons, OK restores the parent window only when that window is
			// already showing; otherwise it just disposes.
			if (m_theWindow != null && 
				m_theWindow.isShowing())
			{
				dispose();

				// make the window active again
				m_theWindow.setVisible(true);
				m_theWindow.setEnabled(true);
				m_theWindow.toFront();
				m_theWindow.requestFocus();				
			}
			else
			{
				dispose();
			}
		}
		else if (o == m_cancelButton)
		{
			m_buttonPressed = CANCEL_BUTTON;
			if (m_theWindow != null)
			{
				dispose();
				// make the window active again
				m_theWindow.setVisible(true);
				m_theWindow.setEnabled(true);
				m_theWindow.toFront();
				m_theWindow.requestFocus();
				
			}
			else
			{
				dispose();
			}
		}
		else if (o == m_ignoreButton)
		{
			m_buttonPressed = IGNORE_BUTTON;

			if (m_theWindow != null)
			{
				dispose();
				// make the window active again
				m_theWindow.setVisible(true);
				m_theWindow.setEnabled(true);
				m_theWindow.toFront();
				m_theWindow.requestFocus();			
			}
			else
			{
				dispose();
			}

		}
		else if (o == m_retryButton)
		{
			m_buttonPressed = RETRY_BUTTON;

			if (m_theWindow != null)
			{
				dispose();
					// make the window active again
				m_theWindow.setVisible(true);
				m_theWindow.setEnabled(true);
				m_theWindow.toFront();
				m_theWindow.requestFocus();
			}
			else
			{
				dispose();
			}
		}
		else if (o == m_abortButton)
		{
			m_buttonPressed = ABORT_BUTTON;
			if (m_theWindow != null)
			{
				dispose();
				// make the window active again
				m_theWindow.setVisible(true);
				m_theWindow.setEnabled(true);
				m_theWindow.toFront();
				m_theWindow.requestFocus();				
			}
			else
			{

				dispose();
			}
		}
		else if (o == m_yesButton)
		{
			m_buttonPressed = YES_BUTTON;
			if (m_theWindow != null)
			{
				dispose();
				// make the window active again
				m_theWindow.setVisible(true);
				m_theWindow.setEnabled(true);
				m_theWindow.toFront();
				m_theWindow.requestFocus();
			}
			else
			{
				dispose();
			}
		}
		else if (o == m_noButton)
		{
			m_buttonPressed = NO_BUTTON;
			if (m_theWindow != null)
			{
				dispose();
				// make the window active again
				m_theWindow.setVisible(true);
				m_theWindow.setEnabled(true);
				m_theWindow.toFront();
				m_theWindow.requestFocus();				
			}
			else
			{
				dispose();
			}
		}
	}

	/**
	 * Meaningful once the dialog has closed, which for a modal dialog means after its show call
	 * returns; yields one of the *_BUTTON ids.
	 */
	public int GetButtonPressed()
	{
		return m_buttonPressed;
	}

	protected void AddComponent( Component comp, Container container
		, GridBagLayout gridLayout, GridBagConstraints gridcons
		, int fill, int anchor, int gridx, int gridy, int gridwidth, int gridheight
		, double weightX, double weightY, Insets currentInsets )
	{
	
	    gridcons.fill = fill;
		gridcons.anchor = anchor;
	    gridcons.gridx = gridx;
        gridcons.gridy = gridy;
        gridcons.gridwidth = gridwidth;
        gridcons.gridheight = gridheight;
        gridcons.weightx = weightX;
        gridcons.weighty = weightY;
		gridcons.insets = currentInsets;
        // setConstraints stores a copy of gridcons, so reusing the one object for the next button
        // does not move components already registered.
        gridLayout.setConstraints(comp, gridcons);
        container.add(comp);	
	}

	// draw an icon i.e image passed into the AlertMessageBox
	public void SetIcon(String sFilePath)
	{
		// Needs an image panel: with NoImage or the two-argument constructor m_imagePanel is null
		// and this throws NullPointerException. The path is used as given, without the Images/16/
		// prefix.
		m_imagePanel.SetImage(sFilePath);
	}

	public void keyPressed(KeyEvent e) {}
	public void keyReleased(KeyEvent e) {}
	/**
	 * Enter typed on a focused button becomes an action event for that button, so it records the
	 * choice and closes just like a click.
	 */
	public void keyTyped(KeyEvent e)
	{
		// Enter on a focused button acts like a click
		if (e.getKeyChar() == '\n' || e.getKeyChar() == '\r')
		{
			// The cast holds because this listener is added only to Button instances; the label
			// becomes the action command, which actionPerformed ignores.
			Button b = (Button)e.getComponent();
			actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED,b.getLabel()));
		}

		
	}
}
