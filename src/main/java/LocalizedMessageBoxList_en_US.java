/*
 * US English resources that repeat the base bundle entry for entry, so en_US locales get identical
 * labels and the same font.
 */
import java.awt.Font;
import java.util.ListResourceBundle;

public class LocalizedMessageBoxList_en_US extends ListResourceBundle {

	 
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
