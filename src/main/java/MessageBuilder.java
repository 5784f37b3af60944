import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MessageBuilder
{

    ResourceBundle  m_msgBundle;       // ref to a ResourceBundle

    /**
     * The bundle is resolved once, for the default locale at construction time.
     */
    public MessageBuilder(String resourceBundleName)
		throws MissingResourceException
    {
		
		// get the resource bundle containing messages for this locale
		m_msgBundle = ResourceBundle.getBundle(resourceBundleName);
		
    }


	/*
	 * Create formatted message based on internal m_msgBundle
	 * and messageArguments. Messages for various locales are
	 * contained in the bundle.
	 */    
    public String getMessage(
	String messageKey, 
	Object[] messageArguments)
	
    {
		// create pattern/format to merge with message arguments
		String msg = m_msgBundle.getString(messageKey);	
		// MessageFormat gives single quotes and braces in the pattern special meaning. A missing
		// key throws MissingResourceException.
		return new MessageFormat(msg).format(messageArguments);
    }
       
}
