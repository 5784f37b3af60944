/*
 * Base message-box bundle that getBundle falls back to when no locale file matches: eight keys
 * giving an 11-point plain SansSerif font and padded button labels.
 */
import java.awt.Font;
import java.util.ListResourceBundle;

/**
 * This class contains default information.
 */
public class LocalizedMessageBoxList extends ListResourceBundle {

	 
	public Object[][] getContents() { return contents; }

	static final Object[][] contents = {
		{ "applicationFont" ,  new Font( "SansSerif", Font.PLAIN, 11 )},	
		{ "okLabel" ,  "  OK   "},	
		{ "cancelLabel" ,  "Cancel"},	
		{ "ignoreLabel" ,  " Ignore "},	
		{ "abortLabel" ,  " Abort  "},	
		{ "yesLabel" ,  "  Yes   "},	
		{ "noLabel" ,  "   No   "},
		{ "retryLabel" ,  "  Retry "}			
	};
}
