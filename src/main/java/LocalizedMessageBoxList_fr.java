/*
 * French resources for the same eight keys; the retry label holds a literal accented character, so
 * the source must be compiled with a matching encoding.
 */
import java.awt.Font;
import java.util.ListResourceBundle;

public class LocalizedMessageBoxList_fr extends ListResourceBundle {

	 
	public Object[][] getContents() { return contents; }

	static final Object[][] contents = {
		{ "applicationFont" ,  new Font( "SansSerif", Font.PLAIN, 11 )},	
		{ "okLabel" ,  "  OK   "},	
		{ "cancelLabel" ,  "Annuler"},	
		{ "ignoreLabel" ,  " Passer outre "},	
		{ "abortLabel" ,  " Abandonner  "},	
		{ "yesLabel" ,  "  Oui   "},
		{ "noLabel" ,  "   Non   "},
		{ "retryLabel" ,  "  Réessayer "}	
	};

}
