/*
 * Stand-in for Oracle Help for Java's Help, a help viewer that is not rebuilt
 * here: it keeps the viewer's books and prints one line of what a viewer
 * would show.
 */
package oracle.help;

import java.util.Vector;

public class Help
{
  private Vector m_books = new Vector();

  public static Book createBook(String url, String title, String id)
  {
    return new Book(url, title, id);
  }

  public void addBook(Book book)
  {
    m_books.addElement(book);
  }

  public void removeBook(Book book)
  {
    m_books.removeElement(book);
  }

  public void setBookVisible(Book book, boolean visible)
  {
    book.m_visible = visible;
  }

  public void showTopic(Book book, String topic)
  {
    System.out.println("Help: topic " + topic + " of " + book);
  }

  public void showContents()
  {
    System.out.println("Help: contents of " + m_books);
  }

  public void showIndex()
  {
    System.out.println("Help: index of " + m_books);
  }

  public void showSearch()
  {
    System.out.println("Help: search in " + m_books);
  }

  public void dispose()
  {
    m_books.removeAllElements();
  }
}
