/* Stand-in for Oracle Net's ListenerException, which can't be had: a listener that isn't in listener.ora or can't be saved. */
package oracle.net.config;

public class ListenerException extends Exception
{
  public ListenerException(String message)
  {
    super(message);
  }
}
