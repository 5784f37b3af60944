/*
 * Finds a locale-specific help directory under the working directory and makes a Book from it.
 * Other calls are forwarded to one Help viewer. showTopic opens topics in the default book, set by
 * setDefaultBook or by addBook with isDefault.
 */
import java.io.File;
import java.util.Locale;

import oracle.help.Book;
import oracle.help.Help;

public class OJHelpManager 
{
  Help  _help;
  Book  _defaultBook;
  
  private static final String DOC_DIR = "doc";
  private static final String HELP_DIR = "help";
    
  Locale _locale;

  public OJHelpManager (Help htmlViewer)
  {
    _help = htmlViewer;
    _locale = null;
  }

  // Create a book using locale-sensitive settings
  public Book createBook(String title, String id) 
    {
      // The JVM default is taken only on first use; setLocale still changes later calls.
      if (_locale == null)
        _locale = Locale.getDefault();
      String path = System.getProperty("user.dir");
      path.toLowerCase();
      String jlib = "jlib";
      // A working directory ending in "jlib" loses it and the character before it, so "/app/jlib"
      // becomes "/app".
      int offset = path.lastIndexOf(jlib);
      if (offset != -1 && offset == (path.length() - jlib.length()))
        path = path.substring(0, offset-1); 
      // For en_US it tries "doc/help_en_US", then "doc/help_en", then "doc/help", and returns null
      // if none of them is a directory.
      String helpPath = path + File.separator + DOC_DIR +
          File.separator + HELP_DIR + "_" + _locale.getLanguage() +
          "_" + _locale.getCountry();
      File helpFile = new File(helpPath);
      if (helpFile.isDirectory() == false)
      {
        helpPath = path + File.separator + DOC_DIR +
            File.separator + HELP_DIR + "_" + _locale.getLanguage();
        helpFile = new File(helpPath);
        if (helpFile.isDirectory() == false)
        {
          helpPath = path + File.separator + DOC_DIR +
              File.separator + HELP_DIR;
          helpFile = new File(helpPath);
          if (helpFile.isDirectory() == false)
            return null;
        }
          
      }
      String helpDir;
      // A path such as "C:\app\doc\help" gets "file:/" in front, while one starting with "/" gets
      // just "file:".
      if (helpPath.startsWith("/"))
        helpDir = "file:"+helpPath;
      else
        helpDir = "file:/"+helpPath;
      return Help.createBook(helpDir, title, id);
    }

  public void setDefaultBook(Book book) 
    {
      _defaultBook = book;
    }

  public void addBook(Book book, boolean isDefault)
    {
      _help.addBook(book);
      if (isDefault) 
        _defaultBook = book;
    }

  public void removeBook(Book book)
    {
    _help.removeBook(book);
    }

  public void setBookVisible(Book book, boolean visible)
  {
    _help.setBookVisible(book, visible);
  }

  public void showTopic(String topic)
    {
    _help.showTopic(_defaultBook, topic);
    }

  public void showContents()
    {
    _help.showContents();
    }

  public void showIndex()
    {
    _help.showIndex();
    }

  public void showSearch()
    {
    _help.showSearch();
    }

  public void dispose()
    {
      _help.dispose();
    }

  public void setLocale (Locale locale)
    {
      _locale = locale;
    }

  protected Help getHelpObject()
    {
      return _help;
    }
}
