/* Stand-in for Oracle Net's NLException, which can't be had: a malformed name-value string. */
package oracle.net.nl;

public class NLException extends Exception
{
  public NLException(String message)
  {
    super(message);
  }
}
