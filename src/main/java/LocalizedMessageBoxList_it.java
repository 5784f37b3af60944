/*
 * Italian resources for the same eight keys; like the French file, it holds a literal accented
 * character, so the source encoding matters.
 */
import java.awt.Font;
import java.util.ListResourceBundle;

public class LocalizedMessageBoxList_it extends ListResourceBundle {

	 
	public Object[][] getContents() { return contents; }

	static final Object[][] contents = {
		{ "applicationFont" ,  new Font( "SansSerif", Font.PLAIN, 11 )},	
		{ "okLabel" ,  "  OK   "},	
		{ "cancelLabel" ,  "Annulla"},	
		{ "ignoreLabel" ,  " Ignora "},	
		{ "abortLabel" ,  " Interrompi  "},	
		{ "yesLabel" ,  "  Sì   "},	
		{ "noLabel" ,  "   No   "},
		{ "retryLabel" ,  "  Riprova "}		
	};

}
