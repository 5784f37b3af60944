/*
 * Spanish resources for the same eight keys; the yes label writes its accented character as a
 * Unicode escape, and the font matches the base bundle.
 */
import java.awt.Font;
import java.util.ListResourceBundle;

public class LocalizedMessageBoxList_es extends ListResourceBundle {

	 
	public Object[][] getContents() { return contents; }

	static final Object[][] contents = {
		{ "applicationFont" ,  new Font( "SansSerif", Font.PLAIN, 11 )},	
		{ "okLabel" ,  "  Aceptar   "},	
		{ "cancelLabel" ,  "Cancelar"},	
		{ "ignoreLabel" ,  " Ignorar "},	
		{ "abortLabel" ,  " Abortar "},	
		{ "yesLabel" ,  "  S\u00ed   "},	
		{ "noLabel" ,  "   No   "},
		{ "retryLabel" ,  "  Reintentar "}			
	};
}
