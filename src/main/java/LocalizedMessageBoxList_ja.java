/*
 * Japanese resources for the same eight keys; OK, yes and no stay in Latin letters without leading
 * padding, while the other labels use non-ASCII text.
 */
import java.awt.Font;
import java.util.ListResourceBundle;

public class LocalizedMessageBoxList_ja extends ListResourceBundle {

	 
	public Object[][] getContents() { return contents; }
	
	static final Object[][] contents = {
		{ "applicationFont" ,  new Font( "SansSerif", Font.PLAIN, 11 )},	
		{ "okLabel" ,  "OK   "},	
		{ "cancelLabel" ,  "ｷｬﾝｾﾙ"},	
		{ "ignoreLabel" ,  "無視 "},	
		{ "abortLabel" ,  "中止 "},	
		{ "yesLabel" ,  "Yes   "},	
		{ "noLabel" ,  "No   "},
		{ "retryLabel" ,  "再試行 "}		
	};
}
