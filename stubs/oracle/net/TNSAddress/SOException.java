/* Stand-in for Oracle Net's SOException, which can't be had: a string that is not the address or description it should be. */
package oracle.net.TNSAddress;

public class SOException extends Exception
{
  public SOException(String message)
  {
    super(message);
  }
}
