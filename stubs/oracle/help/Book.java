/*
 * Stand-in for Oracle Help for Java's Book, which can't be had: the url,
 * title and id of a help book.
 */
package oracle.help;

public class Book
{
  String m_url;
  String m_title;
  String m_id;
  boolean m_visible = true;

  Book(String url, String title, String id)
  {
    m_url = url;
    m_title = title;
    m_id = id;
  }

  public String toString()
  {
    return m_title + " (" + m_url + ")";
  }
}
