/*
 * German message-box resources for the same eight keys as the base bundle; spaces inside the
 * labels are part of the text and widen each button.
 */
import java.awt.Font;
import java.util.ListResourceBundle;

public class LocalizedMessageBoxList_de extends ListResourceBundle {

	 
	public Object[][] getContents() { return contents; }

	static final Object[][] contents = {
		{ "applicationFont" ,  new Font( "SansSerif", Font.PLAIN, 11 )},	
		{ "okLabel" ,  "  OK   "},	
		{ "cancelLabel" ,  "Abbrechen"},	
		{ "ignoreLabel" ,  " Ignorieren "},	
		{ "abortLabel" ,  " Abbruch  "},	
		{ "yesLabel" ,  "  Ja   "},	
		{ "noLabel" ,  "   Nein   "},
		{ "retryLabel" ,  "  Wiederholen "}

	};

}
